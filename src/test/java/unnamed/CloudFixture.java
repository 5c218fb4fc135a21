package unnamed;

import android.content.Context;

import com.amazon.aws.tasks.AbstractServiceQueue;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test setup for the cloud screens: an empty local cloud in a fresh folder, tasks run on the
 * calling thread, stored videos and comments, and a signed-in user.
 */
public final class CloudFixture {
    public static final long MINUTE = 60000L;
    private static final long NOW = 1700000000000L;

    public static void reset(File cloudDir) throws Exception {
        System.setProperty(LocalCloud.DIR_PROPERTY, cloudDir.getPath());
        set(UserSession.class, null, "instance", null);
        set(LimitsManager.class, null, "instance", null);
        set(AbstractServiceQueue.class, null, "runningCount", 0);
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
    }

    static void set(Class<?> owner, Object target, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Stores the user (with the moderator role if asked) and signs the session in as the login
     * does once the user is read.
     */
    public static UserSession signIn(Context context, String deviceId, String name, boolean moderator) throws Exception {
        UserRecords.saveUser(context, UserAccount.create(context, deviceId, name));
        if (moderator) {
            put("vciUsers", deviceId, "access", "moderator");
        }
        UserSession session = UserSession.getInstance();
        session.setUserType(AppVersion.FREE);
        set(UserSession.class, session, "context", context);
        set(UserSession.class, session, "deviceId", deviceId);
        session.readAccount(null);
        set(UserSession.class, session, "loggedIn", true);
        return session;
    }

    static void put(String domain, String item, String name, String value) {
        Attribute attr = new Attribute();
        attr.name = name;
        attr.value = value;
        attr.replace = true;
        List<Attribute> attrs = new ArrayList<Attribute>();
        attrs.add(attr);
        SimpleDbClientHolder.getClient().putAttributes(new ItemAttributes(domain, item, attrs));
    }

    /**
     * A video of another device posted minutesAgo before a fixed time.
     */
    public static VideoInfo video(String device, String caption, int minutesAgo, long size, long downloads, int score,
            boolean checked, String... tags) {
        VideoInfo video = VideoInfo.create(device, caption, "user " + device, "key-" + caption + ".mp4", size, null,
                caption.hashCode() & 0xffff);
        video.posted = NOW - minutesAgo * MINUTE;
        video.downloaded = downloads;
        if (score > 0) {
            video.addScore(score);
        }
        video.setChecked(checked);
        video.setTags(tags.length > 0 ? tags : null);
        VideoRecords.insertVideo(video);
        return video;
    }

    public static Comment comment(VideoInfo video, String device, int score, String text) {
        Comment comment = Comment.create(video.getId(), device, "user " + device, score, text);
        CommentStore.createItem(comment);
        video.addScore(score);
        VideoRecords.updateScore(video);
        return comment;
    }

    public static DbItemVideo read(VideoInfo video) {
        ArrayList items = new VideoRecords().beginSelect("select * from vciVideos where itemName() = '" + video.getId() + "'");
        return (DbItemVideo) items.get(0);
    }
}
