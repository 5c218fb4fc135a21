/*
 * Checks round trips through VideoStorage: a temporary file is uploaded, downloaded back and
 * compared byte for byte, and the progress handler must end at the file's length. It also checks
 * public and private access, deletion, key prefixes by media kind, and uploads of missing or empty
 * files.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Date;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * VideoStorage and FileTransfer on the local S3 stand-in, in a fresh folder for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoStorageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The last cumulative byte count reported, as the services' progress handlers read it. */
    private long progress;

    /**
     * Bound to the main looper, so its messages arrive only when the test idles the looper, which
     * the test does before reading progress.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            progress = msg.getData().getLong("progress_update");
        }
    };

    @Before
    public void freshStore() throws IOException {
        // The folder sits under the temporary rule's root, so it is deleted after each test.
        System.setProperty(LocalCloud.DIR_PROPERTY, tmp.newFolder("cloud").getPath());
    }

    @After
    public void clearStore() {
        // Cleared so that later tests do not inherit a folder the rule has already deleted.
        System.clearProperty(LocalCloud.DIR_PROPERTY);
    }

    /**
     * Closes the stream even when reading fails.
     */
    private static byte[] read(InputStream in) throws IOException {
        try {
            return in.readAllBytes();
        } finally {
            in.close();
        }
    }

    private File file(String name, byte[] content) throws IOException {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), content);
        return file;
    }

    @Test
    public void uploadReadBackMakePublicAndPrivateThenDelete() throws Exception {
        byte[] content = new byte[20000];
        // Seed 1 gives the same 20000 bytes on every run.
        new Random(1).nextBytes(content);
        String key = VideoStorage.uploadFile(MediaKind.VIDEO, file("clip one.mp4", content).getPath(), handler);
        shadowOf(Looper.getMainLooper()).idle();
        // Video keys carry the file name after a dash, with the space kept, and no folder;
        // thumbnails, by contrast, go under "thumbnails/".
        assertTrue(key, key.endsWith("-clip one.mp4") && !key.contains("/"));
        assertEquals(content.length, progress);

        File local = new File(tmp.getRoot(), "down.mp4");
        // Reset so that the download's own total is checked, not the upload's.
        progress = 0;
        assertTrue(VideoStorage.downloadFile(key, local.getPath(), handler));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(content.length, progress);
        assertArrayEquals(content, read(new FileInputStream(local)));

        // Stream preview: public, opened by its URL without the signature, then private again.
        VideoStorage.makePublic(key);
        String url = VideoStorage.getVideoUrl(key, new Date(System.currentTimeMillis() + 900000L)).toString();
        // Cutting the query at "?Signature" leaves the bare object URL, which may open only while
        // the object is public.
        url = url.substring(0, url.indexOf("?Signature"));
        assertArrayEquals(content, read(new URL(url).openStream()));
        VideoStorage.makePrivate(key);
        try {
            new URL(url).openStream();
            fail("still public");
        } catch (FileNotFoundException expected) {
        }

        VideoStorage.deleteVideo(key);
        try {
            // Downloading a deleted key must throw. The file written by the earlier download must
            // also be gone afterwards.
            VideoStorage.downloadFile(key, local.getPath(), handler);
            fail("not deleted");
        } catch (RuntimeException expected) {
        }
        assertFalse(local.exists());
    }

    @Test
    public void thumbnailsGoUnderTheirFolderAndUnreadableFilesAreNotUploaded() throws Exception {
        byte[] content = {1, 2, 3};
        String key = VideoStorage.uploadFile(MediaKind.THUMBANILS, file("frame.vci", content).getPath(), handler);
        assertTrue(key, key.startsWith("thumbnails/") && key.endsWith("-frame.vci"));
        File local = new File(tmp.getRoot(), "frame.jpg");
        assertTrue(VideoStorage.downloadFile(key, local.getPath(), handler));
        assertArrayEquals(content, read(new FileInputStream(local)));

        // A file that does not exist yields no key.
        assertNull(VideoStorage.uploadFile(MediaKind.VIDEO, new File(tmp.getRoot(), "missing.mp4").getPath(), handler));
        // An empty object never counts as downloaded.
        String empty = VideoStorage.uploadFile(MediaKind.VIDEO, file("empty.mp4", new byte[0]).getPath(), handler);
        assertFalse(VideoStorage.downloadFile(empty, local.getPath(), handler));
    }
}
