/*
 * Maps text-entry names to int identifiers through public static final fields and nothing else;
 * callers read a field and pass the number to whatever lookup they use. Every value is written in
 * decimal and lies between 2131427328 (0x7f0b0000, abs__action_bar_home_description) and
 * 2131427581 (0x7f0b00fd, loading). As compile-time constants the fields are inlined into the
 * classes that read them, so a changed value reaches those classes only when they are recompiled.
 * Fields are declared in topic groups, but value order often differs from declaration order, so a
 * neighbour's number says nothing about a field's own.
 */
package unnamed;

public final class StringRes {

	/**
	 * ADS_PUBLISHER_ID is the base plus 10. It sits between
	 * abs__shareactionprovider_share_with_application (2131427337) and aws_storage_album
	 * (2131427339).
	 */
	public static final int ADS_PUBLISHER_ID = 2131427338;
	/**
	 * pkey1 and pkey2 hold the consecutive values 2131427431 and 2131427432.
	 */
	public static final int pkey1 = 2131427431;
	public static final int pkey2 = 2131427432;

	/**
	 * Each other-app entry is an Info/PackageName pair with consecutive values: CT uses 2131427433
	 * and 2131427434, and NIF uses 2131427435 and 2131427436.
	 */
	public static final int pref_otherAppCTInfo = 2131427433;
	public static final int pref_CTPackageName = 2131427434;

	public static final int pref_otherAppNIFInfo = 2131427435;
	public static final int pref_NIFPackageName = 2131427436;

	/**
	 * empty_distlayName (2131427549) stands apart from the preference block; by value it falls
	 * between msg_preview (2131427548) and title_videoContact (2131427550).
	 */
	public static final int empty_distlayName = 2131427549;
	/**
	 * Every triple with Title, Msg and Def is numbered Title, then Msg, then Def, whatever order
	 * the fields are declared in. Here that gives Title 2131427437, Msg 2131427438 and Def
	 * 2131427439.
	 */
	public static final int pref_isActiveDef = 2131427439;
	public static final int pref_isActiveTitle = 2131427437;
	public static final int pref_isActiveMsg = 2131427438;
	/**
	 * pref_useFloatView uses 2131427442 to 2131427444. Just below it are pref_group_detectCaller
	 * (2131427440) and show_in_incoming_call_window (2131427441), which is declared at the end of
	 * the class.
	 */
	public static final int pref_useFloatViewDef = 2131427444;
	public static final int pref_useFloatViewTitle = 2131427442;
	public static final int pref_useFloatViewMsg = 2131427443;

	/**
	 * Field names are what callers compile against; renaming any of them, however it is spelled,
	 * breaks every class that reads it.
	 */
	public static final int pref_checkStandartIncCallDef = 2131427447;
	public static final int pref_checkStandartIncCallTitle = 2131427445;
	public static final int pref_checkStandartIncCallMsg = 2131427446;
	/**
	 * The opening-delay screen has only a Title and a Msg, 2131427448 and 2131427449, with no Def
	 * entry.
	 */
	public static final int pref_openingDelayScreenTitle = 2131427448;
	public static final int pref_openingDelayScreenMsg = 2131427449;

	/**
	 * Declared Title, Def, Msg but valued 2131427450, 2131427452, 2131427451, following the Title,
	 * Msg, Def numbering rule.
	 */
	public static final int pref_ansverGestureTitle = 2131427450;
	public static final int pref_ansverGestureDef = 2131427452;
	public static final int pref_ansverGestureMsg = 2131427451;

	public static final int pref_ansverHomeButtonTitle = 2131427453;
	public static final int pref_ansverHomeButtonDef = 2131427455;
	public static final int pref_ansverHomeButtonMsg = 2131427454;

	public static final int pref_showContactPhotoTitle = 2131427456;
	public static final int pref_showContactPhotoDef = 2131427458;
	public static final int pref_showContactPhotoMsg = 2131427457;

	public static final int pref_videoNoSoundTitle = 2131427459;
	public static final int pref_videoNoSoundDef = 2131427461;
	public static final int pref_videoNoSoundMsg = 2131427460;

	public static final int pref_ringtoneNoSoundTitle = 2131427462;
	public static final int pref_ringtoneNoSoundDef = 2131427464;
	public static final int pref_ringtoneNoSoundMsg = 2131427463;

	public static final int pref_maxMusicVolumeTitle = 2131427465;
	public static final int pref_maxMusicVolumeDef = 2131427467;
	public static final int pref_maxMusicVolumeMsg = 2131427466;

	/**
	 * Background colour has only Title 2131427473 and Msg 2131427474. The values 2131427468 to
	 * 2131427472 just before it belong to the video-for-any group and the private-number Msg and
	 * Def declared further down.
	 */
	public static final int pref_backgroundColorTitle = 2131427473;
	public static final int pref_backgroundColorMsg = 2131427474;

	/**
	 * tactileOnClick uses 2131427475 to 2131427477. Next come the feedback, about, sound and
	 * ringer-view entries at 2131427478 to 2131427483, then the showContact triples.
	 */
	public static final int pref_tactileOnClickTitle = 2131427475;
	public static final int pref_tactileOnClickDef = 2131427477;
	public static final int pref_tactileOnClickMsg = 2131427476;

	/**
	 * callInticator is declared first in this run yet holds its highest values, 2131427493 to
	 * 2131427495, right after networkOperator (2131427490 to 2131427492).
	 */
	public static final int pref_callInticatorTitile = 2131427493;
	public static final int pref_callInticatorDef = 2131427495;
	public static final int pref_callInticatorMsg = 2131427494;

	public static final int pref_showContactNameTitile = 2131427484;
	public static final int pref_showContactNameDef = 2131427486;
	public static final int pref_showContactNameMsg = 2131427485;

	public static final int pref_showContactPhoneTitile = 2131427487;
	public static final int pref_showContactPhoneDef = 2131427489;
	public static final int pref_showContactPhoneMsg = 2131427488;

	public static final int pref_networkOperatorTitile = 2131427490;
	public static final int pref_networkOperatorDef = 2131427492;
	public static final int pref_networkOperatorMsg = 2131427491;

	/**
	 * visibleButtons (2131427496 to 2131427498) is followed by pref_group_fullScreenVideo
	 * (2131427499). Then come useSliderOnLand (2131427500 to 2131427502) and flipInfoLayout
	 * (2131427503 to 2131427505), the reverse of their declaration order.
	 */
	public static final int pref_visibleButtonsTitile = 2131427496;
	public static final int pref_visibleButtonsDef = 2131427498;
	public static final int pref_visibleButtonsMsg = 2131427497;

	public static final int pref_flipInfoLayoutTitile = 2131427503;
	public static final int pref_flipInfoLayoutDef = 2131427505;
	public static final int pref_flipInfoLayoutMsg = 2131427504;

	public static final int pref_useSliderOnLandTitile = 2131427500;
	public static final int pref_useSliderOnLandDef = 2131427502;
	public static final int pref_useSliderOnLandMsg = 2131427501;

	/**
	 * pref_group_spech (2131427506) is numbered just before the spech triple, and spechLanguage
	 * continues at 2131427510 to 2131427512.
	 */
	public static final int pref_spechTitile = 2131427507;
	public static final int pref_spechDef = 2131427509;
	public static final int pref_spechMsg = 2131427508;

	public static final int pref_spechLanguageTitle = 2131427510;
	public static final int pref_spechLanguageDef = 2131427512;
	public static final int pref_spechLanguageMsg = 2131427511;

	/**
	 * pref_videoPrivateNumTitle (2131427517) is far from its Msg and ShowPortraitDef (2131427471
	 * and 2131427472), so no one of these can be computed from another.
	 */
	public static final int pref_videoPrivateNumTitle = 2131427517;
	public static final int pref_videoPrivateNumMsg = 2131427471;
	public static final int pref_videoPrivateNumShowPortraitDef = 2131427472;

	/**
	 * The video-for-any entries have no Title of their own; together with
	 * pref_group_VideoForAnyContact they take 2131427468 to 2131427470.
	 */
	public static final int pref_videoForAnyMsg = 2131427469;
	public static final int pref_videoForAnyShowPortraitDef = 2131427470;

	/**
	 * Contact-display labels run 2131427570 to 2131427574 in the order unknown, private_num,
	 * photo, name, phone, so photo is numbered before name although it is declared after it.
	 */
	public static final int unknown = 2131427570;
	public static final int private_num = 2131427571;
	public static final int name = 2131427573;
	public static final int phone = 2131427574;
	public static final int photo = 2131427572;
	public static final int contact_not_phone_number = 2131427578;

	/**
	 * These two messages and set_as_videotone take 2131427575 to 2131427577, just below
	 * contact_not_phone_number (2131427578), which is declared above them.
	 */
	public static final int msg_notFoundSelectVideoActivity = 2131427575;
	public static final int msg_notExtractFilePath = 2131427576;

	public static final int set_as_videotone = 2131427577;
	public static final int set_the_video_to_other_contacts = 2131427515;

	public static final int find_contact = 2131427540;

	/**
	 * answer, decline, incCall and find_contact run 2131427537 to 2131427540. The slide hints and
	 * slide labels sit lower, at 2131427518 to 2131427521.
	 */
	public static final int incCall = 2131427539;
	public static final int answer = 2131427537;

	public static final int decline = 2131427538;
	public static final int slide_to_answer_hint = 2131427518;
	public static final int slide_to_decline_hint = 2131427519;
	public static final int slide_to_answer = 2131427520;
	public static final int slide_to_decline = 2131427521;

	/**
	 * app_name (2131427522) is numbered before app_name_no_ver (2131427523). app_description,
	 * app_version_type and app_paid_pakage continue the run to 2131427526.
	 */
	public static final int app_name_no_ver = 2131427523;
	public static final int app_name = 2131427522;
	public static final int app_description = 2131427524;

	public static final int additionally = 2131427516;
	public static final int ad_linkToProgram = 2131427427;

	public static final int play_random_descr = 2131427514;
	public static final int random_video = 2131427513;

	/**
	 * buy_button (2131427430) ends the run that starts at developer_email (2131427422), which is
	 * declared further down next to btnOk and btnCancel.
	 */
	public static final int buy_button = 2131427430;

	/**
	 * loading holds the highest value in the class, 2131427581.
	 */
	public static final int loading = 2131427581;

	/**
	 * pref_group_feedback (2131427478) is numbered before pref_about (2131427479) and
	 * pref_group_sound (2131427480). global_sound_msg (2131427481) sits between those and the
	 * ringer-view pair.
	 */
	public static final int pref_about = 2131427479;
	public static final int pref_group_sound = 2131427480;
	public static final int pref_group_feedback = 2131427478;

	public static final int pref_group_ringerView = 2131427482;
	public static final int pref_group_ringerViewSum = 2131427483;

	public static final int global_sound_msg = 2131427481;

	/**
	 * abs__shareactionprovider_share_with_application (2131427337) is the last of the ten abs__
	 * values, which start at the class minimum 2131427328.
	 */
	public static final int abs__shareactionprovider_share_with_application = 2131427337;

	public static final int pref_group_detectCaller = 2131427440;
	public static final int pref_group_VideoForAnyContact = 2131427468;
	public static final int pref_group_fullScreenVideo = 2131427499;
	public static final int pref_group_spech = 2131427506;

	/**
	 * 2131427328 is 0x7f0b0000, the lowest value here. Every other field is this base plus a small
	 * offset; for example, loading is the base plus 253.
	 */
	public static final int abs__action_bar_home_description = 2131427328;
	public static final int abs__action_bar_up_description = 2131427329;
	public static final int abs__action_menu_overflow_description = 2131427330;
	public static final int abs__action_mode_done = 2131427331;
	public static final int abs__activity_chooser_view_see_all = 2131427332;
	public static final int abs__activity_chooser_view_dialog_title_default = 2131427333;

	/**
	 * By value the three share entries run share_with 2131427334, choose_application 2131427335,
	 * then shareactionprovider_share_with 2131427336, not in declared order.
	 */
	public static final int abs__share_action_provider_share_with = 2131427334;
	public static final int abs__shareactionprovider_share_with = 2131427336;
	public static final int abs__activitychooserview_choose_application = 2131427335;

	/**
	 * ab_info, ab_copyright, ad_linkToProgram, ad_howToUsee and application_corrupted fill
	 * 2131427425 to 2131427429 in that order of value.
	 */
	public static final int ab_info = 2131427425;
	public static final int ad_howToUsee = 2131427428;
	public static final int application_corrupted = 2131427429;

	public static final int ab_copyright = 2131427426;
	public static final int developer_email = 2131427422;
	public static final int btnOk = 2131427423;
	public static final int btnCancel = 2131427424;

	public static final int menu_settings = 2131427527;
	public static final int menu_shareVideo = 2131427528;

	/**
	 * The five qa_ entries run without gaps from 2131427529 to 2131427533, right after
	 * menu_settings and menu_shareVideo (2131427527 and 2131427528).
	 */
	public static final int qa_selectVideoFile = 2131427529;
	public static final int qa_createVideoFile = 2131427530;
	public static final int qa_deleteVideoFile = 2131427531;
	public static final int qa_previewVideoFile = 2131427532;
	public static final int qa_vcOptions = 2131427533;

	/**
	 * The insert and create error messages continue at 2131427534 to 2131427536. The update error
	 * is separate, at 2131427579.
	 */
	public static final int msg_err_insertDB = 2131427534;
	public static final int msg_err_insertDBLimit = 2131427535;
	public static final int msg_err_createVC = 2131427536;

	public static final int app_version_type = 2131427525;
	public static final int app_paid_pakage = 2131427526;

	public static final int title_videoContact = 2131427550;
	public static final int msg_delVideoContact = 2131427551;
	public static final int msg_selectVideoForAll = 2131427552;

	/**
	 * uriNotFile (2131427545) is numbered before notFindByNumber (2131427546), and
	 * playingVideoFile and msg_preview follow it.
	 */
	public static final int msg_err_notFindByNumber = 2131427546;
	public static final int msg_err_uriNotFile = 2131427545;
	public static final int msg_err_playingVideoFile = 2131427547;

	public static final int msg_preview = 2131427548;
	public static final int msg_set_useFloatView = 2131427580;
	public static final int btnSet = 2131427564;
	public static final int btnClear = 2131427565;

	public static final int sayName_hint = 2131427569;

	/**
	 * The colour dialog entries are numbered dialog_color_picker 2131427553, then apply 2131427554
	 * and default 2131427555, even though the picker is declared later.
	 */
	public static final int dialog_color_apply = 2131427554;
	public static final int dialog_color_default = 2131427555;

	/**
	 * The previewAnyContact entries run 2131427556 to 2131427559. msg_preview_waitRotate
	 * (2131427560) and the vcOption labels (2131427561 to 2131427563) follow.
	 */
	public static final int previewAnyContact_phoneNumber = 2131427556;
	public static final int previewAnyContact_phoneLabel = 2131427557;
	public static final int previewAnyContact_name = 2131427558;
	public static final int msg_previewAnyContact_checkPosotion = 2131427559;

	public static final int dialog_color_picker = 2131427553;
	public static final int msg_preview_waitRotate = 2131427560;

	public static final int vcOption_labelStartVideo = 2131427561;
	public static final int vcOption_labelStadtardRingTone = 2131427562;
	public static final int vcOption_labelVideoRingTone = 2131427563;

	/**
	 * tss_android_market_redirect (2131427566) is numbered before tss_no_available (2131427567),
	 * and spechLanNotAvailable and sayName_hint follow at 2131427568 and 2131427569.
	 */
	public static final int tss_no_available = 2131427567;
	public static final int tss_android_market_redirect = 2131427566;

	public static final int spechLanNotAvailable = 2131427568;

	/**
	 * The fiter_vcontact entries run without gaps from 2131427541 to 2131427544, just after
	 * find_contact.
	 */
	public static final int fiter_vcontact_title = 2131427541;
	public static final int fiter_vcontact_all = 2131427542;
	public static final int fiter_vcontact_vccontact = 2131427543;
	public static final int fiter_vcontact_starred = 2131427544;

	public static final int msg_err_updateDB = 2131427579;
	/**
	 * The aws_action entries run 2131427384 to 2131427391. The aws block as a whole spans
	 * 2131427339 (aws_storage_album) to 2131427421 (aws_loading), with declaration order mixed
	 * throughout.
	 */
	public static final int aws_action_preview = 2131427384;
	public static final int aws_action_download = 2131427385;
	public static final int aws_action_rateit = 2131427386;
	public static final int aws_action_check = 2131427387;
	public static final int aws_action_delete = 2131427388;
	public static final int aws_action_addAdv = 2131427389;
	public static final int aws_action_setTags = 2131427390;
	public static final int aws_action_blockUser = 2131427391;

	public static final int aws_title_updateRingtone = 2131427392;
	public static final int aws_title_updateAdv = 2131427393;

	/**
	 * aws_msg_NotUpdateVideoRingtone (2131427398) is declared after existVideo and title_ringtone
	 * but numbered between updateCheked (2131427397) and existVideo (2131427399).
	 */
	public static final int aws_title_rateit = 2131427396;
	public static final int aws_msg_updateCheked = 2131427397;
	public static final int aws_msg_existVideo = 2131427399;
	public static final int aws_title_ringtone = 2131427400;
	public static final int aws_msg_NotUpdateVideoRingtone = 2131427398;
	public static final int aws_msg_doBeginDownLoad = 2131427401;
	public static final int aws_msg_doBeginDelete = 2131427402;

	/**
	 * The block-user title and success message take 2131427410 and 2131427411;
	 * aws_title_sendToShare (2131427409) sits just below them.
	 */
	public static final int aws_title_blockUser = 2131427410;
	public static final int aws_msg_succesBlockUser = 2131427411;
	public static final int aws_title_customFilter = 2131427412;
	public static final int aws_msg_video_already = 2131427413;

	/**
	 * The widget captions run 2131427414 to 2131427419, with the three top and new entries first
	 * and the three empty placeholders after.
	 */
	public static final int aws_windget_topDownloads = 2131427414;
	public static final int aws_windget_topRates = 2131427415;
	public static final int aws_windget_newAdded = 2131427416;

	public static final int aws_windget_emptyTopInfo = 2131427417;
	public static final int aws_windget_emptyCaption = 2131427418;
	public static final int aws_windget_emptySize = 2131427419;
	public static final int aws_hint_filterCaptionLike = 2131427420;
	public static final int aws_loading = 2131427421;
	public static final int aws_title_sendToShare = 2131427409;

	/**
	 * deviceId0 and version_app0 are 2131427408 and 2131427407, the reverse of their declared
	 * order. aws_hintUserName is far lower, at 2131427348.
	 */
	public static final int aws_deviceId0 = 2131427408;
	public static final int aws_version_app0 = 2131427407;
	public static final int aws_hintUserName = 2131427348;

	public static final int aws_msg_textToFriend = 2131427406;
	public static final int aws_msg_deletComment = 2131427403;

	public static final int aws_title_tellFriend = 2131427405;
	public static final int aws_msg_errorDeletComment = 2131427404;

	/**
	 * The video-list and comment titles start the main aws run at 2131427340. The buttons and
	 * hints continue it up to aws_tagsPromt (2131427354).
	 */
	public static final int aws_title_videolist = 2131427340;
	public static final int aws_title_comments = 2131427341;
	public static final int aws_menu_upload = 2131427342;

	public static final int aws_menu_showLimit = 2131427343;
	public static final int aws_btnUpload = 2131427344;
	public static final int aws_btnAgree = 2131427345;
	public static final int aws_btnSorted = 2131427346;
	public static final int aws_btnDownload = 2131427347;
	public static final int aws_hintYourComment = 2131427349;
	public static final int aws_hintVideoName = 2131427350;
	public static final int aws_titleUploadVideo = 2131427351;
	public static final int aws_titleLogin = 2131427352;
	public static final int aws_titleTags = 2131427353;
	public static final int aws_tagsPromt = 2131427354;

	public static final int aws_hint_advText = 2131427394;
	public static final int aws_hint_advLink = 2131427395;

	public static final int aws_limit_promt = 2131427377;
	public static final int aws_limit_month = 2131427378;
	public static final int aws_limit_downloadCount = 2131427380;
	public static final int aws_limit_uploadCount = 2131427379;
	public static final int aws_limit_fileSize = 2131427381;
	public static final int aws_warning_copyright = 2131427382;

	public static final int aws_storage_album = 2131427339;

	public static final int aws_notif_download = 2131427375;
	public static final int aws_uploadFileSize = 2131427355;

	public static final int aws_sorted_title = 2131427383;

	/**
	 * Upload tray entries are numbered in reverse of their declaration: start 2131427367, success
	 * 2131427368, error 2131427369, save 2131427370. The download tray entries at 2131427372 to
	 * 2131427374 follow their declared order.
	 */
	public static final int aws_tray_saveToSimpleDB = 2131427370;
	public static final int aws_tray_upload_error = 2131427369;
	public static final int aws_tray_upload_succes = 2131427368;
	public static final int aws_tray_upload_start = 2131427367;

	/**
	 * General aws messages run 2131427356 to 2131427366 in declared order, except aws_notif_upload
	 * (2131427371), which is declared among them.
	 */
	public static final int aws_msg_wait = 2131427356;
	public static final int aws_msg_logging = 2131427357;
	public static final int aws_msg_logging_error = 2131427358;
	public static final int aws_msg_exchange_block = 2131427359;
	public static final int aws_msg_user_block = 2131427360;
	public static final int aws_msg_user_block_comment = 2131427361;
	public static final int aws_msg_user_reg = 2131427362;
	public static final int aws_msg_errorSelectVideo = 2131427363;
	public static final int aws_msg_NoInputNameVideo = 2131427364;
	public static final int aws_notif_upload = 2131427371;
	public static final int aws_msg_QueueFyll = 2131427365;
	public static final int aws_msg_NotOnline = 2131427366;
	public static final int aws_tray_download_start = 2131427372;
	public static final int aws_tray_download_succes = 2131427373;
	public static final int aws_tray_download_error = 2131427374;
	public static final int aws_tray_delete_error = 2131427376;

	/**
	 * show_in_incoming_call_window is declared last but numbered 2131427441, between
	 * pref_group_detectCaller and the useFloatView triple.
	 */
	public static final int show_in_incoming_call_window = 2131427441;
}
