package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The records code (VideoRecords, CommentStore, UserRecords, LimitsManager, QueryBuilder, VideoQuery)
 * on the local SimpleDB stand-in, which starts from its seed in a fresh folder for each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordsTest {
    private static final long DAY = 24L * 3600 * 1000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshStore() throws Exception {
        CloudFixture.reset(RuntimeEnvironment.getApplication(), tmp);
    }

    @After
    public void clearStore() {
        System.clearProperty(LocalCloud.DIR_PROPERTY);
    }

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

    /** Four videos, one of them not yet checked by a moderator. */
    private void insertCatalogue() {
        insert("d1", "Cat Song", 1000 * DAY, 30, 5, 4, true, "funny", "music");
        insert("d2", "Dog", 1001 * DAY, 10, 9, 2, true, "funny");
        insert("d1", "Bird", 1002 * DAY, 20, 1, 5, true, "music");
        insert("d3", "Unchecked", 1003 * DAY, 5, 50, 5, false, "music");
    }

    private static List<String> captions(List<?> videos) {
        List<String> captions = new ArrayList<String>();
        for (Object video : videos) {
            captions.add(((DbItemVideo) video).getCaption());
        }
        return captions;
    }

    private static List<String> select(String query) {
        return captions(new VideoRecords().beginSelect(query));
    }

    @Test
    public void insertedVideosAreListedInEachSortOrderAndPaged() {
        insertCatalogue();
        SortOrder[] orders = {SortOrder.BY_POSTED, SortOrder.BY_DOWNLOADED, SortOrder.BY_SCORE, SortOrder.BY_SIZE};
        String[][] expected = {{"Bird", "Dog", "Cat Song"}, {"Dog", "Cat Song", "Bird"}, {"Bird", "Cat Song", "Dog"},
                {"Dog", "Bird", "Cat Song"}};
        for (int i = 0; i < orders.length; i++) {
            VideoRecords records = new VideoRecords();
            List<String> listed = captions(records.beginSelect(QueryBuilder.selectVideos(false, orders[i], 2)));
            assertEquals(2, listed.size());
            assertTrue(records.hasMoreItems());
            listed.addAll(captions(records.nextItems()));
            assertFalse(records.hasMoreItems());
            assertNull(records.nextItems());
            assertEquals(orders[i].name(), Arrays.asList(expected[i]), listed);
        }
        // Premium users see unchecked videos too.
        assertEquals(Arrays.asList("Unchecked", "Bird", "Dog", "Cat Song"),
                select(QueryBuilder.selectVideos(true, SortOrder.BY_POSTED, 10)));

        DbItemVideo cat = (DbItemVideo) new VideoRecords().beginSelect(QueryBuilder.selectVideos(false, SortOrder.BY_SIZE, 10)).get(2);
        assertEquals("funny, music", cat.getTagsString());
        assertEquals(30, cat.getSize());
        assertEquals(4, cat.getScoreSum());
        assertEquals(1, cat.getScoreCount());
        assertEquals(1000 * DAY, cat.getPosted());
        assertTrue(cat.isChecked());
        assertTrue(VideoRecords.existsVideo("Cat Song".length()));
        assertFalse(VideoRecords.existsVideo(12345));

        // Moderators list the unchecked videos; approval replaces the stored value, so it leaves the list.
        String atCheck = QueryBuilder.selectCheckVideos(SortOrder.AT_CHEK);
        DbItemVideo unchecked = (DbItemVideo) new VideoRecords().beginSelect(atCheck).get(0);
        assertEquals("Unchecked", unchecked.getCaption());
        unchecked.setChecked(true);
        VideoRecords.setChecked(unchecked);
        assertEquals(0, select(atCheck).size());
    }

    @Test
    public void customFilterFindsVideosByCaptionTextAndTags() {
        insertCatalogue();
        final List<String> queries = new ArrayList<String>();
        VideoQuery filter = new VideoQuery(UserSession.getInstance(), SortOrder.CUSTOM_FILTER, 10, new QueryCallback() {
            @Override
            public void onText(String text) {
                queries.add(text);
            }
        });
        // The filters as TagFilterDialog builds them; an empty one asks for the default list.
        filter.onFilterChosen("caption_lowcase like '%song%'");
        filter.onFilterChosen("tag in('music')");
        filter.onFilterChosen("every(tag) in('funny','sad')");
        filter.onFilterChosen("caption_lowcase like '%o%' AND tag in('funny')");
        filter.onFilterChosen("");

        assertEquals(Arrays.asList("Cat Song"), select(queries.get(0)));
        assertEquals(Arrays.asList("Bird", "Cat Song"), select(queries.get(1)));
        assertEquals(Arrays.asList("Dog"), select(queries.get(2)));
        assertEquals(Arrays.asList("Dog", "Cat Song"), select(queries.get(3)));
        assertEquals(Arrays.asList("Bird", "Dog", "Cat Song"), select(queries.get(4)));
    }

    @Test
    public void commentsAreListedAndDeletedWhilePaging() {
        insert("d1", "Cat Song", 1000 * DAY, 30, 5, 4, true);
        DbItemVideo video = (DbItemVideo) new VideoRecords().beginSelect(QueryBuilder.selectVideos(false, SortOrder.BY_POSTED, 1)).get(0);
        for (int i = 0; i < 23; i++) {
            CommentStore.createItem(Comment.create(video.getId(), "d" + i, "user" + i, i % 5 + 1, "comment " + i));
        }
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
        assertEquals(first.getUser(), "user" + first.getComment().substring(8));

        CommentStore.deleteItems(video);
        assertEquals(0, new CommentStore().beginSelectItems(QueryBuilder.selectComments(video, 10)).size());
        VideoInfo other = VideoInfo.create("d1", "x", "Ann", "url", 1, null, 0);
        assertEquals(0, new CommentStore().beginSelectItems(QueryBuilder.selectComments(other, 10)).size());
    }

    @Test
    public void uploadsAndDownloadsAreCountedPerDeviceLifetimeOrMonth() {
        Calendar thisMonth = Calendar.getInstance();
        thisMonth.set(Calendar.DAY_OF_MONTH, 2);
        thisMonth.set(Calendar.HOUR_OF_DAY, 12);
        insert("d1", "new", thisMonth.getTimeInMillis(), 1, 0, 0, true);
        insert("d1", "old", thisMonth.getTimeInMillis() - 400 * DAY, 1, 0, 0, true);
        insert("d2", "other", thisMonth.getTimeInMillis(), 1, 0, 0, true);
        assertEquals(2, VideoRecords.countUploads(AppVersion.FREE, "d1"));
        assertEquals(1, VideoRecords.countUploads(AppVersion.PAID, "d1"));

        UserRecords.saveUser(context, UserAccount.create(context, "d1", "Ann"));
        UserRecords.saveDeviceRecord("d1");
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
        assertTrue(limits.isStopAll());
        limits.readLimits(AppVersion.FREE);
        assertEquals(5, limits.getUploadLimit());
        assertEquals(20, limits.getDownloadLimit());
        assertEquals(10485760, limits.getMaxSize());
        assertFalse(limits.isStopAll());
        limits.readLimits(AppVersion.PAID);
        assertEquals(30, limits.getUploadLimit());

        limits.checkVersion(context, AppVersion2.getInstance(context));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("invSingApp", false));
    }

    @Test
    public void aSelectTheStoreDoesNotKnowFailsLoudly() {
        String[] unknown = {"select * from vciVideos where caption = 'a' or caption = 'b'",
                "select * from vciVideos where posted is not null AND () order by posted desc LIMIT 10",
                "select * from vciVideos order by posted desc"};
        for (String query : unknown) {
            try {
                new VideoRecords().beginSelect(query);
                fail(query);
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().contains("unsupported select"));
            }
        }
    }
}
