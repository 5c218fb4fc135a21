package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.amazon.aws.tasks.AbstractServiceQueue;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

/**
 * Test setup for the cloud screens: as a test rule, an empty local cloud in a fresh folder with tasks
 * run on the calling thread; then the phone's stored user, stored videos and comments.
 */
public final class CloudFixture extends TemporaryFolder {
    private static final long MINUTE = 60000L;
    /**
     * A fixed clock, so posted times do not depend on when the test runs.
     */
    private static final long NOW = 1700000000000L;

    public final Application app = RuntimeEnvironment.getApplication();

    @Override
    protected void before() throws Throwable {
        // The folder must exist first, because resetCloud points the cloud at its root.
        super.before();
        UserSessionTest.resetCloud(app, this);
        // The queue's running count is static. Resetting it to 0 stops a count left by an earlier
        // test from carrying over.
        Field running = AbstractServiceQueue.class.getDeclaredField("runningCount");
        running.setAccessible(true);
        running.setInt(null, 0);
    }

    @Override
    protected void after() {
        // Without this, the next test would find the property still set to this test's deleted
        // folder.
        System.clearProperty(LocalCloud.DIR_PROPERTY);
        super.after();
    }

    /**
     * Makes deviceId this phone's id and stores its user (with the given access role, if any); the
     * screens sign it in through UserSession.login.
     */
    public static void storeUser(Application app, String deviceId, String name, String access) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(deviceId);
        UserRecords.saveUser(app, UserAccount.create(app, deviceId, name));
        if (access != null) {
            UserSessionTest.put("vciUsers", deviceId, "access", access);
        }
    }

    /**
     * A video of another device posted minutesAgo before a fixed time.
     */
    public static VideoInfo video(String device, String caption, int minutesAgo, long size, long downloads, int score,
            boolean checked, String... tags) {
        // The checksum comes from the caption's hash, masked to the range 0 to 65535.
        VideoInfo video = VideoInfo.create(device, caption, "user " + device, "key-" + caption + ".mp4", size, null,
                caption.hashCode() & 0xffff);
        // For example, 30 minutes ago is NOW - 1 800 000 ms.
        video.posted = NOW - minutesAgo * MINUTE;
        video.downloaded = downloads;
        if (score > 0) {
            video.addScore(score);
        }
        video.setChecked(checked);
        // No tags are stored as null, not as an empty array.
        video.setTags(tags.length > 0 ? tags : null);
        VideoRecords.insertVideo(video);
        return video;
    }

    public static Comment comment(VideoInfo video, String device, int score, String text) {
        Comment comment = Comment.create(video.getId(), device, "user " + device, score, text);
        CommentStore.createItem(comment);
        // A comment's score also counts toward its video, so the video's stored score is updated
        // as well.
        video.addScore(score);
        VideoRecords.updateScore(video);
        return comment;
    }

    public static DbItemVideo read(VideoInfo video) {
        ArrayList items = new VideoRecords().beginSelect("select * from vciVideos where itemName() = '" + video.getId() + "'");
        // Expects the video to be stored. With no match, get(0) throws.
        return (DbItemVideo) items.get(0);
    }
}
