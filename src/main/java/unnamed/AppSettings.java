/*
 * Reads the app's stored preferences, with defaults taken from resources, into one snapshot object
 * whose getters the rest of the app queries. It also offers static helpers that write single keys
 * back. The constructor does all the loading and getInstance runs it on every call, so a caller
 * sees values as stored at that moment and must call again to see later writes. The writers use
 * PreferenceManager's default preferences, which is the same packageName_preferences file the
 * constructor opens by name, so what they write shows up in the next snapshot. No method changes
 * the instance fields after construction.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import org.mitarex.avesha.vcicore.ui.PrivateNumContactPreference;

/**
 * Loads the general settings of the application from {@link SharedPreferences}.
 */
public class AppSettings {
    private static final String TAG = AppSettings.class.getSimpleName();
    /**
     * Holds the most recent snapshot; the constructor assigns it and getInstance resets it before
     * every build.
     */
    private static AppSettings instance = null;
    private boolean isActive;
    // all images (contact photos) settings
    private boolean showContactPhoto;
    private boolean showContactName;
    private boolean showContactPhone;
    // my additional settings
    private int titleColor;
    /**
     * Like titleColor, headerColor and headerSubColor, this is not read from storage: the
     * constructor always sets it to the platform white color.
     */
    private int subtitleColor;
    private boolean showOperatorName;
    private boolean showHeaderIcCallRight;
    private int headerColor;
    private int headerSubColor;
    // screen settings
    private boolean randomAnyContactVideo;
    /**
     * Stored under key_uriAllVideo; an empty string when the key is absent.
     */
    private String uriAllVideo;
    /**
     * Read from key_startpos, 0 when absent.
     */
    private int startPos;
    private boolean showPortraitVideo;
    /**
     * Key names come from PrivateNumContactPreference; the defaults are an empty string here and 0
     * for privateNumStartPos.
     */
    private String privateNumVideo;
    private int privateNumStartPos;
    private boolean showPortraitPrivateNumVideo;
    private boolean videoNoSound;
    private boolean ringtoneNoSound;
    private boolean maxMusicVolume;
    private int ringerBgrColor;
    private boolean tactileOnClick;
    private boolean useGesture;
    private boolean answerOnHomeButton;
    private boolean visibleButtons;
    private boolean useSliderOnLand;
    /**
     * In milliseconds; 1500 when nothing is stored, and in this class it is written back only
     * through saveDelayScreenMs.
     */
    private int delayScreenMs;
    private boolean useDetectCaller;
    private boolean flipInfoLayout;
    private boolean invSingApp;
    /**
     * Epoch milliseconds from key invSingApp_dt; when the key is absent the load time is used, so
     * a missing value reads as now.
     */
    private long invSingAppTime;
    private boolean useFloatVideoView;


    /**
     * Конструктор. Загрузает все предпочтения.
     *
     * @param context
     */
    private AppSettings(Context context) {
        AppPaths.prepare();
        final Resources resources = context.getResources();
        // Opening packageName_preferences by name matches the file getDefaultSharedPreferences
        // uses in the writers below. MODE_MULTI_PROCESS makes the platform check the file again on
        // this call, so writes from another process are picked up.
        final SharedPreferences sp = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
        {
            // Boolean.parseBoolean gives true only for the text true in any letter case, so a
            // default resource of yes or 1 loads as false; every resource-backed boolean below
            // follows this rule.
            this.isActive = sp.getBoolean("isActive", Boolean.parseBoolean(resources.getString(StringRes.pref_isActiveDef)));
            AppPaths.prepare();
        }

        // all images (contact photos) settings
        this.showContactPhoto = sp.getBoolean("showContactPhoto", Boolean.parseBoolean(resources.getString(StringRes.pref_showContactPhotoDef)));
        this.showContactName = sp.getBoolean("showContactName", Boolean.parseBoolean(resources.getString(StringRes.pref_showContactNameDef)));
        this.showContactPhone = sp.getBoolean("showContactPhone", Boolean.parseBoolean(resources.getString(StringRes.pref_showContactPhoneDef)));
        // my additional settings
        this.titleColor = resources.getColor(android.R.color.white);
        this.subtitleColor = resources.getColor(android.R.color.white);
        this.showOperatorName = sp.getBoolean("showOperatorName", Boolean.parseBoolean(resources.getString(StringRes.pref_networkOperatorDef)));
        this.showHeaderIcCallRight = sp.getBoolean("showHeaderIcCallRight", Boolean.parseBoolean(resources.getString(StringRes.pref_callInticatorDef)));
        this.headerColor = resources.getColor(android.R.color.white);
        this.headerSubColor = resources.getColor(android.R.color.white);
        // screen settings
        this.randomAnyContactVideo = sp.getBoolean("randomAnyContactVideo", false);
        this.uriAllVideo = sp.getString("key_uriAllVideo", "");
        this.startPos = sp.getInt("key_startpos", 0);
        this.showPortraitVideo = sp.getBoolean("isShowPortraitVideoAnyContacts", Boolean.parseBoolean(resources.getString(StringRes.pref_videoForAnyShowPortraitDef)));
        // Получение видео для неопознанных номеров
        this.privateNumVideo = sp.getString(PrivateNumContactPreference.uriKey, "");
        this.privateNumStartPos = sp.getInt(PrivateNumContactPreference.startPosKey, 0);
        this.showPortraitPrivateNumVideo = sp.getBoolean("isShowPortraitPrivateNumVideo", Boolean.parseBoolean(resources.getString(StringRes.pref_videoPrivateNumShowPortraitDef)));
        // The storage key is videoNotSound while the field is videoNoSound; a writer must use the
        // key spelling for the value to load here.
        this.videoNoSound = sp.getBoolean("videoNotSound", Boolean.parseBoolean(resources.getString(StringRes.pref_videoNoSoundDef)));
        this.ringtoneNoSound = sp.getBoolean("ringtoneNoSound", Boolean.parseBoolean(resources.getString(StringRes.pref_ringtoneNoSoundDef)));
        this.maxMusicVolume = sp.getBoolean("maxMusicVolume", Boolean.parseBoolean(resources.getString(StringRes.pref_maxMusicVolumeDef)));
        // The default is read with getInteger, so the resource must be an integer resource, not a
        // color resource.
        this.ringerBgrColor = sp.getInt("ringerBgrColor", context.getResources().getInteger(IntegerRes.ringer_bgr));
        this.tactileOnClick = sp.getBoolean("tactileOnClick", Boolean.parseBoolean(resources.getString(StringRes.pref_tactileOnClickDef)));
        // The key starts with a capital U, and preference keys are case-sensitive.
        this.useGesture = sp.getBoolean("UseGesture", Boolean.parseBoolean(resources.getString(StringRes.pref_ansverGestureDef)));
        this.answerOnHomeButton = sp.getBoolean("answerOnHomeButton", Boolean.parseBoolean(resources.getString(StringRes.pref_ansverHomeButtonDef)));
        this.visibleButtons = sp.getBoolean("visibleButtons", Boolean.parseBoolean(resources.getString(StringRes.pref_visibleButtonsDef)));
        this.useSliderOnLand = sp.getBoolean("useSliderOnLand", Boolean.parseBoolean(resources.getString(StringRes.pref_useSliderOnLandDef)));
        this.delayScreenMs = sp.getInt("delayScreenMs", 1500);
        this.useDetectCaller = sp.getBoolean("useDetectCaller", Boolean.parseBoolean(resources.getString(StringRes.pref_checkStandartIncCallDef)));
        this.flipInfoLayout = sp.getBoolean("flipInfoLayout", Boolean.parseBoolean(resources.getString(StringRes.pref_flipInfoLayoutDef)));
        this.invSingApp = sp.getBoolean("invSingApp", false);
        this.invSingAppTime = sp.getLong("invSingApp_dt", System.currentTimeMillis());
        this.useFloatVideoView = sp.getBoolean("useFloatVideoView", Boolean.parseBoolean(resources.getString(StringRes.pref_useFloatViewDef)));
        // Assigned last, after every field is set.
        instance = this;
    }

    /**
     * Возвращаем инстанцию AppSettings для получения хранимых предпочтений.
     *
     * @param context - Context of activity
     * @return AppSettings for the current context
     */
    public static synchronized AppSettings getInstance(Context context) {
        if (instance != null)
            instance = null;
        // Because instance was just cleared, this always builds a new object and re-reads every
        // key; synchronized serializes concurrent builds that write the shared instance field.
        return instance == null ? new AppSettings(context) : instance;
    }

    /**
     * commit writes synchronously and returns whether it succeeded; snapshots built before the
     * call keep the old delay.
     */
    public static void saveDelayScreenMs(Context ctx, int value) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("delayScreenMs", value);
        editor.commit();
    }

    /**
     * Reads the key with the same resource default the constructor uses, then stores the negation.
     * Example: with nothing stored and a default resource of true, the first call stores false and
     * the next call stores true.
     */
    private static void toggleBoolean(Context ctx, String key, int valDefRes) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final boolean val = prefs.getBoolean(key, Boolean.parseBoolean(ctx.getResources().getString(valDefRes)));
        final SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean(key, !val);
        prefEditor.commit();
    }

    /**
     * Same key the constructor loads into showPortraitVideo.
     */
    public static void toggleShowPortraitVideoAnyContacts(Context ctx) {
        toggleBoolean(ctx, "isShowPortraitVideoAnyContacts", StringRes.pref_videoForAnyShowPortraitDef);
    }

    /**
     * Same key the constructor loads into showPortraitPrivateNumVideo.
     */
    public static void toggleShowPortraitPrivateNumVideo(Context ctx) {
        toggleBoolean(ctx, "isShowPortraitPrivateNumVideo", StringRes.pref_videoPrivateNumShowPortraitDef);
    }

    /**
     * The flag and its timestamp go in one commit so they are saved together; the constructor
     * reads them into invSingApp and invSingAppTime.
     */
    public static void setInvSingApp(Context ctx) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean("invSingApp", true);
        prefEditor.putLong("invSingApp_dt", System.currentTimeMillis());
        prefEditor.commit();
    }

    /**
     * Only ever stores true; AppVersion2.onUpdate calls it on API levels above 10.
     */
    public static void setUseFloatVideoView(Context ctx) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        final SharedPreferences.Editor prefEditor = prefs.edit();
        prefEditor.putBoolean("useFloatVideoView", true);
        prefEditor.commit();
    }

    public final boolean isUseDetectCaller() {
        return useDetectCaller;
    }

    public final boolean isUseFloatVideoView() {
        return useFloatVideoView;
    }

    public final boolean isActive() {
        return isActive;
    }

    public final boolean isShowContactPhoto() {
        return showContactPhoto;
    }


    public final boolean isShowContactName() {
        return showContactName;
    }


    public final boolean isShowContactPhone() {
        return showContactPhone;
    }


    public final int getTitleColor() {
        return titleColor;
    }


    public final int getSubtitleColor() {
        return subtitleColor;
    }


    public final boolean isShowOperatorName() {
        return showOperatorName;
    }


    public final boolean isShowHeaderIcCallRight() {
        return showHeaderIcCallRight;
    }


    public final boolean isVideoNoSound() {
        return videoNoSound;
    }


    public final boolean isRingtoneNoSound() {
        return ringtoneNoSound;
    }


    public final boolean isMaxMusicVolume() {
        return maxMusicVolume;
    }


    public final boolean isRandomAnyContactVideo() {
        return randomAnyContactVideo;
    }


    public final String getUriAllVideo() {
        return uriAllVideo;
    }


    public final int getStartPos() {
        return startPos;
    }


    public final boolean isShowPortraitVideo() {
        return showPortraitVideo;
    }


    public final String getPrivateNumVideo() {
        return privateNumVideo;
    }


    public final int getPrivateNumStartPos() {
        return privateNumStartPos;
    }


    public final boolean isShowPortraitPrivateNumVideo() {
        return showPortraitPrivateNumVideo;
    }


    public final int getRingerBgrColor() {
        return ringerBgrColor;
    }


    public final boolean isTactileOnClick() {
        return tactileOnClick;
    }


    public final boolean isUseGesture() {
        return useGesture;
    }


    public final boolean isAnswerOnHomeButton() {
        return answerOnHomeButton;
    }


    public final boolean isVisibleButtons() {
        return visibleButtons;
    }


    public final boolean isUseSliderOnLand() {
        return useSliderOnLand;
    }


    public final boolean isFlipInfoLayout() {
        return flipInfoLayout;
    }


    public final int getDelayScreenMs() {
        return delayScreenMs;
    }
}
