/*
 * Gives 140 names int constants that cover every integer from 2131099648 to 2131099787 exactly
 * once, so each value belongs to one name. The fields are listed alphabetically with uppercase
 * before lowercase, but the values follow a different order. As compile-time constants, their
 * values are copied into readers when those are compiled, so readers must be rebuilt after any
 * change.
 */
package unnamed;

public final class IdRes {
    /**
     * Listed first only because uppercase sorts before lowercase. Its value is 2131099648 + 72, so
     * list position tells nothing about value here.
     */
    public static final int LinearLayout01 = 2131099720;
    /**
     * The 29 abs__ names share two value runs: six in 2131099658 to 2131099663 and twenty-three in
     * 2131099675 to 2131099697.
     */
    public static final int abs__action_bar = 2131099693;
    public static final int abs__action_bar_container = 2131099692;
    public static final int abs__action_bar_subtitle = 2131099676;
    public static final int abs__action_bar_title = 2131099675;
    public static final int abs__action_context_bar = 2131099694;
    public static final int abs__action_menu_divider = 2131099660;
    public static final int abs__action_menu_presenter = 2131099661;
    public static final int abs__action_mode_bar = 2131099697;
    public static final int abs__action_mode_bar_stub = 2131099696;
    public static final int abs__action_mode_close_button = 2131099679;
    public static final int abs__activity_chooser_view_content = 2131099680;
    public static final int abs__checkbox = 2131099689;
    public static final int abs__content = 2131099688;
    public static final int abs__default_activity_button = 2131099683;
    public static final int abs__expand_activities_button = 2131099681;
    /**
     * Start of the lower abs__ run; abs__up follows at 2131099659, even though the two are far
     * apart in the list.
     */
    public static final int abs__home = 2131099658;
    public static final int abs__icon = 2131099685;
    public static final int abs__image = 2131099682;
    public static final int abs__imageButton = 2131099677;
    public static final int abs__list_item = 2131099684;
    public static final int abs__progress_circular = 2131099662;
    public static final int abs__progress_horizontal = 2131099663;
    public static final int abs__radio = 2131099691;
    public static final int abs__shortcut = 2131099690;
    public static final int abs__split_action_bar = 2131099695;
    public static final int abs__textButton = 2131099678;
    public static final int abs__title = 2131099686;
    public static final int abs__titleDivider = 2131099687;
    public static final int abs__up = 2131099659;
    public static final int ads_banner = 2131099672;
    public static final int arrow_down = 2131099765;
    public static final int arrow_up = 2131099764;
    public static final int badge = 2131099782;
    public static final int btnAnsver = 2131099773;
    public static final int btnCancel = 2131099705;
    /**
     * Highest value: 2131099648 + 139 = 2131099787, which matches 140 fields with no gaps or
     * repeats.
     */
    public static final int btnCheckLeaks = 2131099787;
    public static final int btnOk = 2131099704;
    public static final int btnRotateVideo = 2131099770;
    public static final int btnRunApp = 2131099786;
    public static final int btnUpload = 2131099714;
    public static final int cbSoundStandart = 2131099744;
    public static final int cbSoundVideoRingtone = 2131099745;
    public static final int color_picker_view = 2131099739;
    public static final int comment = 2131099671;
    public static final int contactCardLayout = 2131099768;
    public static final int disableHome = 2131099657;
    public static final int etAdvLink = 2131099701;
    public static final int etAdvText = 2131099700;
    public static final int etCaption = 2131099702;
    public static final int etComment = 2131099707;
    public static final int etSayName = 2131099743;
    public static final int etUserName = 2131099712;
    public static final int flMain = 2131099766;
    public static final int flPhoto = 2131099735;
    public static final int headerInCallLayout = 2131099767;
    public static final int homeAsUp = 2131099654;
    /**
     * Shares its simple name with DrawableRes.icon (2130837633), so uses that meet both need the
     * class name in front.
     */
    public static final int icon = 2131099760;
    public static final int inCallTouchUi = 2131099771;
    public static final int incomingCallWidget = 2131099756;
    public static final int ivAdvIcon = 2131099698;
    public static final int ivAnswer = 2131099774;
    public static final int ivDecline = 2131099775;
    public static final int ivPhoto = 2131099736;
    public static final int ivRatingBag = 2131099734;
    public static final int ivStopStartPlay = 2131099752;
    public static final int ivVideoFrame = 2131099730;
    public static final int linearLayout1 = 2131099785;
    public static final int listMode = 2131099650;
    public static final int llAwsWidget = 2131099732;
    public static final int llBottomControls = 2131099778;
    public static final int llButtons = 2131099772;
    public static final int llContactInfo = 2131099779;
    public static final int llRingOptions = 2131099742;
    public static final int llTopLine = 2131099776;
    /**
     * The six menu_ names form one run, 2131099664 to 2131099669. menu_share_video holds the
     * lowest of them despite sorting last among the six.
     */
    public static final int menu_download = 2131099667;
    public static final int menu_preferences = 2131099665;
    public static final int menu_search = 2131099666;
    public static final int menu_share_video = 2131099664;
    public static final int menu_show_limit = 2131099669;
    public static final int menu_upload = 2131099668;
    public static final int new_color_panel = 2131099741;
    /**
     * Second lowest value. The ten lowest, 2131099648 to 2131099657, belong to wrap_content,
     * normal, listMode, tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and
     * disableHome, in that order.
     */
    public static final int normal = 2131099649;
    public static final int old_color_panel = 2131099740;
    public static final int pbLoading = 2131099718;
    public static final int photo = 2131099759;
    public static final int photoFrame = 2131099713;
    public static final int progressNowLoading = 2131099731;
    public static final int rbScore = 2131099706;
    public static final int rbScoreSum = 2131099726;
    public static final int root_content = 2131099670;
    public static final int sbarDelayOption = 2131099758;
    public static final int sbarStartPos = 2131099750;
    public static final int scroller = 2131099762;
    public static final int showCustom = 2131099656;
    public static final int showHome = 2131099653;
    public static final int showTitle = 2131099655;
    public static final int status_icon = 2131099715;
    /**
     * The status_ trio is icon 2131099667, text 2131099668, progress 2131099669, which differs
     * from their list order.
     */
    public static final int status_progress = 2131099717;
    public static final int status_text = 2131099716;
    public static final int tabMode = 2131099651;
    public static final int tbShowContactName = 2131099747;
    public static final int tbShowContactPhone = 2131099748;
    public static final int tbShowContactPhoto = 2131099746;
    /**
     * A separate constant from abs__title (2131099686); the two are not interchangeable.
     */
    public static final int title = 2131099761;
    public static final int tracks = 2131099763;
    public static final int tvAboutInfo = 2131099674;
    public static final int tvAdv = 2131099728;
    public static final int tvCaption = 2131099725;
    public static final int tvComment = 2131099722;
    public static final int tvContactName = 2131099737;
    public static final int tvCurrentDalay = 2131099757;
    public static final int tvDebug = 2131099784;
    public static final int tvDecription = 2131099781;
    public static final int tvDownloadCount = 2131099710;
    public static final int tvDownloaded = 2131099723;
    public static final int tvEndPos = 2131099751;
    public static final int tvFileSize = 2131099711;
    public static final int tvInCallHeaderRight = 2131099754;
    public static final int tvInMonth = 2131099708;
    public static final int tvIncNumber = 2131099738;
    public static final int tvInfo = 2131099699;
    public static final int tvIsPreview = 2131099755;
    public static final int tvIspreviewWindow = 2131099777;
    public static final int tvLoading = 2131099719;
    public static final int tvNetworkOperatorName = 2131099753;
    public static final int tvScoreCount = 2131099727;
    public static final int tvStartPos = 2131099749;
    public static final int tvTags = 2131099703;
    public static final int tvTelNumber = 2131099783;
    public static final int tvTopCaption = 2131099733;
    public static final int tvUploadCount = 2131099709;
    public static final int tvUser = 2131099721;
    public static final int tvVersionName = 2131099673;
    public static final int useLogo = 2131099652;
    public static final int vClickHandler = 2131099780;
    public static final int vTouch = 2131099769;
    public static final int videoFrame = 2131099724;
    public static final int videoView = 2131099729;
    /**
     * Lowest value in the class even though it is listed last.
     */
    public static final int wrap_content = 2131099648;
}
