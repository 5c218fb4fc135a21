/*
 * Each test writes videos, comments, users or device records through the records code and reads
 * them back through that same code or through QueryBuilder's queries. A test passes only when both
 * sides agree on domains, attribute names and value formats. The CloudFixture rule gives every
 * test its own empty folder and cleared singletons, so no test sees another's data.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The records code (VideoRecords, CommentStore, UserRecords, LimitsManager, QueryBuilder)
 * on the local SimpleDB stand-in, which starts from its seed in a fresh folder for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordsTest {
    /**
     * One day in milliseconds, 86,400,000. DAY is a long, so products such as 1000 * DAY are
     * computed in long arithmetic and cannot overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Rule
    public CloudFixture cloud = new CloudFixture();

    /**
     * Field initializers run in declaration order, so this must stay below the cloud rule; placed
     * above it, cloud would still be null here and construction would throw.
     */
    private final Context context = cloud.app;

    /**
     * The checksum given to VideoInfo.create is the caption's length, so "Cat Song" is found as 8.
     * Unlike CloudFixture.video, this passes an empty tags array on as it is instead of turning it
     * into null.
     */
    private static VideoInfo insert(String device, String caption, long posted, long size, long downloaded, int score,
            boolean checked, String... tags) {
        VideoInfo video = VideoInfo.create(device, caption, "user " + device, "key-" + caption, size, null, caption.length());
        video.posted = posted;
        video.downloaded = downloaded;
        video.addScore(score);
        video.setChecked(checked);
        video.setTags(tags);
        VideoRecords.insertVideo(video);
        return video;
    }

    @Test
    public void storedChecksumsAreFoundAndApprovalTakesAVideoOffTheAtCheckList() {
        insert("d1", "Cat Song", 1000 * DAY, 30, 5, 4, true, "funny", "music");
        insert("d3", "Unchecked", 1003 * DAY, 5, 50, 5, false, "music");
        assertTrue(VideoRecords.existsVideo("Cat Song".length()));
        // The two inserted videos have checksums 8 and 9, from their captions, so 12345 must be
        // reported absent.
        assertFalse(VideoRecords.existsVideo(12345));

        // Moderators list the unchecked videos; approval replaces the stored value, so it leaves the list.
        String atCheck = QueryBuilder.selectCheckVideos(SortOrder.AT_CHEK);
        DbItemVideo unchecked = (DbItemVideo) new VideoRecords().beginSelect(atCheck).get(0);
        assertEquals("Unchecked", unchecked.getCaption());
        unchecked.setChecked(true);
        VideoRecords.setChecked(unchecked);
        assertEquals(0, new VideoRecords().beginSelect(atCheck).size());
    }

    @Test
    public void commentsAreListedAndDeletedWhilePaging() {
        insert("d1", "Cat Song", 1000 * DAY, 30, 5, 4, true);
        DbItemVideo video = (DbItemVideo) new VideoRecords().beginSelect(QueryBuilder.selectVideos(false, SortOrder.BY_POSTED, 1)).get(0);
        // 23 comments read with a page size of 10 come back as pages of 10, 10 and 3, which is why
        // three pages are expected. Scores cycle through 1 to 5.
        for (int i = 0; i < 23; i++) {
            CommentStore.createItem(Comment.create(video.getId(), "d" + i, "user" + i, i % 5 + 1, "comment " + i));
        }
        // A comment on another video id must stay out of the listing, so the count is 23 rather
        // than 24.
        CommentStore.createItem(Comment.create("other video", "d1", "Ann", 3, "elsewhere"));

        CommentStore reader = new CommentStore();
        List<Comment> listed = new ArrayList<Comment>();
        int pages = 0;
        for (List<Comment> page = reader.beginSelectItems(QueryBuilder.selectComments(video, 10)); page != null;
                page = reader.nextSelectItems()) {
            listed.addAll(page);
            pages++;
        }
        assertEquals(23, listed.size());
        assertEquals(3, pages);
        Comment first = listed.get(0);
        assertEquals(video.getId(), first.getVideoId());
        assertTrue(first.getComment().startsWith("comment "));
        // substring(8) drops "comment " and leaves the loop index, so each listed comment must
        // carry the user made with the same index.
        assertEquals(first.getUser(), "user" + first.getComment().substring(8));

        CommentStore.deleteItems(video);
        assertEquals(0, new CommentStore().beginSelectItems(QueryBuilder.selectComments(video, 10)).size());
        VideoInfo other = VideoInfo.create("d1", "x", "Ann", "url", 1, null, 0);
        assertEquals(0, new CommentStore().beginSelectItems(QueryBuilder.selectComments(other, 10)).size());
    }

    @Test
    public void uploadsAndDownloadsAreCountedPerDeviceLifetimeOrMonth() {
        Calendar thisMonth = Calendar.getInstance();
        // Day 2 at noon keeps "new" inside the current month, and "old" lies 400 days earlier.
        // FREE, which counts the device's lifetime, must see 2 uploads; PAID, which counts the
        // month, must see 1. d2's upload never counts for d1.
        thisMonth.set(Calendar.DAY_OF_MONTH, 2);
        thisMonth.set(Calendar.HOUR_OF_DAY, 12);
        insert("d1", "new", thisMonth.getTimeInMillis(), 1, 0, 0, true);
        insert("d1", "old", thisMonth.getTimeInMillis() - 400 * DAY, 1, 0, 0, true);
        insert("d2", "other", thisMonth.getTimeInMillis(), 1, 0, 0, true);
        assertEquals(2, VideoRecords.countUploads(AppVersion.FREE, "d1"));
        assertEquals(1, VideoRecords.countUploads(AppVersion.PAID, "d1"));

        UserRecords.saveUser(context, UserAccount.create(context, "d1", "Ann"));
        UserRecords.saveDeviceRecord("d1");
        // Two device records for d1 and one for d2 must give d1 a download count of 2, so repeats
        // add up and devices are kept apart.
        UserRecords.saveDeviceRecord("d1");
        UserRecords.saveDeviceRecord("d2");
        UserAccount user = UserRecords.readUser(context, AppVersion.FREE, "d1");
        assertEquals("Ann", user.getName());
        assertArrayEquals(new String[] {"user"}, user.getAccessNames());
        assertEquals(2, user.getCountDownload());
    }

    @Test
    public void readLimitsReadsTheSeededRecordsAndAcceptsNoSignature() {
        LimitsManager limits = LimitsManager.getInstance();
        // A fresh instance must report stop-all until readLimits has read the seeded record.
        assertTrue(limits.isStopAll());
        limits.readLimits(AppVersion.FREE);
        assertEquals(5, limits.getUploadLimit());
        assertEquals(20, limits.getDownloadLimit());
        // 10485760 is 10 * 1024 * 1024 bytes.
        assertEquals(10485760, limits.getMaxSize());
        assertFalse(limits.isStopAll());
        limits.readLimits(AppVersion.PAID);
        assertEquals(30, limits.getUploadLimit());

        limits.checkVersion(context, AppVersion2.getInstance(context));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("invSingApp", false));
    }
}
