/*
 * Maps each string resource name used by the app to a fixed int id. Callers pass that id to
 * Android lookup calls such as Context.getString or TextView.setText, which return the text for
 * the device's current locale. The class holds only public static final int constants, so there is
 * no state, no method and no call order to respect. Every value here starts with 0x7f0b and only
 * the low 16 bits differ, from 0x0000 up to 0x00fd. That keeps these ids apart from the style ids
 * in the sibling class, which all start with 0x7f0c.
 */
package com.nineoldandroids;

/**
 * Fields are listed in name order, not id order, so a field's position in the list says nothing
 * about its number. For example, ab_copyright is 0x7f0b0062, while the field listed right after
 * it, ab_info, has the lower value 0x7f0b0061.
 */
public final class R$string {
    /**
     * Each field is static final with a constant initializer, so the Java compiler copies the
     * number into every class that reads it rather than reading the field at run time. If a value
     * here changes and its users are not recompiled, they keep the old number. The lookup then
     * returns a different string or throws Resources.NotFoundException.
     */
    public static final int ADS_PUBLISHER_ID=0x7f0b000a;
    public static final int ab_copyright=0x7f0b0062;
    public static final int ab_info=0x7f0b0061;
    /**
     * The abs__ group holds the lowest entries, 0x0000 to 0x0009, but not in the order listed. For
     * example, abs__activity_chooser_view_see_all (0x0004) appears after the dialog title entry
     * (0x0005), so sorting these fields by id gives a different order than the one shown.
     */
    public static final int abs__action_bar_home_description=0x7f0b0000;
    public static final int abs__action_bar_up_description=0x7f0b0001;
    public static final int abs__action_menu_overflow_description=0x7f0b0002;
    public static final int abs__action_mode_done=0x7f0b0003;
    public static final int abs__activity_chooser_view_dialog_title_default=0x7f0b0005;
    public static final int abs__activity_chooser_view_see_all=0x7f0b0004;
    public static final int abs__activitychooserview_choose_application=0x7f0b0007;
    public static final int abs__share_action_provider_share_with=0x7f0b0006;
    public static final int abs__shareactionprovider_share_with=0x7f0b0008;
    public static final int abs__shareactionprovider_share_with_application=0x7f0b0009;
    public static final int ad_howToUsee=0x7f0b0064;
    public static final int ad_linkToProgram=0x7f0b0063;
    public static final int additionally=0x7f0b00bc;
    public static final int answer=0x7f0b00d1;
    public static final int app_description=0x7f0b00c4;
    public static final int app_name=0x7f0b00c2;
    public static final int app_name_no_ver=0x7f0b00c3;
    public static final int app_paid_pakage=0x7f0b00c6;
    public static final int app_version_type=0x7f0b00c5;
    public static final int application_corrupted=0x7f0b0065;
    /**
     * These ids are constant expressions, so they can serve directly as case labels in a switch
     * over a resource id. Two fields with the same value would make such a switch fail to compile
     * with a duplicate label error.
     */
    public static final int aws_action_addAdv=0x7f0b003d;
    public static final int aws_action_blockUser=0x7f0b003f;
    public static final int aws_action_check=0x7f0b003b;
    public static final int aws_action_delete=0x7f0b003c;
    public static final int aws_action_download=0x7f0b0039;
    public static final int aws_action_preview=0x7f0b0038;
    public static final int aws_action_rateit=0x7f0b003a;
    public static final int aws_action_setTags=0x7f0b003e;
    /**
     * The aws_btn entries fill 0x0010 to 0x0013, but the listed order Agree, Download, Sorted,
     * Upload maps to 0x11, 0x13, 0x12 and 0x10. Neighbouring names do not imply neighbouring ids,
     * so code must name each field rather than step from one id to another.
     */
    public static final int aws_btnAgree=0x7f0b0011;
    public static final int aws_btnDownload=0x7f0b0013;
    public static final int aws_btnSorted=0x7f0b0012;
    public static final int aws_btnUpload=0x7f0b0010;
    public static final int aws_deviceId0=0x7f0b0050;
    public static final int aws_hintUserName=0x7f0b0014;
    public static final int aws_hintVideoName=0x7f0b0016;
    public static final int aws_hintYourComment=0x7f0b0015;
    public static final int aws_hint_advLink=0x7f0b0043;
    public static final int aws_hint_advText=0x7f0b0042;
    public static final int aws_hint_filterCaptionLike=0x7f0b005c;
    public static final int aws_limit_downloadCount=0x7f0b0034;
    public static final int aws_limit_fileSize=0x7f0b0035;
    public static final int aws_limit_month=0x7f0b0032;
    public static final int aws_limit_promt=0x7f0b0031;
    public static final int aws_limit_uploadCount=0x7f0b0033;
    public static final int aws_loading=0x7f0b005d;
    public static final int aws_menu_showLimit=0x7f0b000f;
    public static final int aws_menu_upload=0x7f0b000e;
    public static final int aws_msg_NoInputNameVideo=0x7f0b0024;
    public static final int aws_msg_NotOnline=0x7f0b0026;
    public static final int aws_msg_NotUpdateVideoRingtone=0x7f0b0046;
    public static final int aws_msg_QueueFyll=0x7f0b0025;
    public static final int aws_msg_deletComment=0x7f0b004b;
    public static final int aws_msg_doBeginDelete=0x7f0b004a;
    public static final int aws_msg_doBeginDownLoad=0x7f0b0049;
    public static final int aws_msg_errorDeletComment=0x7f0b004c;
    public static final int aws_msg_errorSelectVideo=0x7f0b0023;
    public static final int aws_msg_exchange_block=0x7f0b001f;
    public static final int aws_msg_existVideo=0x7f0b0047;
    public static final int aws_msg_logging=0x7f0b001d;
    public static final int aws_msg_logging_error=0x7f0b001e;
    public static final int aws_msg_succesBlockUser=0x7f0b0053;
    public static final int aws_msg_textToFriend=0x7f0b004e;
    public static final int aws_msg_updateCheked=0x7f0b0045;
    public static final int aws_msg_user_block=0x7f0b0020;
    public static final int aws_msg_user_block_comment=0x7f0b0021;
    public static final int aws_msg_user_reg=0x7f0b0022;
    public static final int aws_msg_video_already=0x7f0b0055;
    public static final int aws_msg_wait=0x7f0b001c;
    public static final int aws_notif_download=0x7f0b002f;
    public static final int aws_notif_upload=0x7f0b002b;
    public static final int aws_sorted_title=0x7f0b0037;
    public static final int aws_storage_album=0x7f0b000b;
    public static final int aws_tagsPromt=0x7f0b001a;
    public static final int aws_titleLogin=0x7f0b0018;
    public static final int aws_titleTags=0x7f0b0019;
    public static final int aws_titleUploadVideo=0x7f0b0017;
    public static final int aws_title_blockUser=0x7f0b0052;
    public static final int aws_title_comments=0x7f0b000d;
    public static final int aws_title_customFilter=0x7f0b0054;
    public static final int aws_title_rateit=0x7f0b0044;
    public static final int aws_title_ringtone=0x7f0b0048;
    public static final int aws_title_sendToShare=0x7f0b0051;
    public static final int aws_title_tellFriend=0x7f0b004d;
    public static final int aws_title_updateAdv=0x7f0b0041;
    public static final int aws_title_updateRingtone=0x7f0b0040;
    public static final int aws_title_videolist=0x7f0b000c;
    public static final int aws_tray_delete_error=0x7f0b0030;
    public static final int aws_tray_download_error=0x7f0b002e;
    public static final int aws_tray_download_start=0x7f0b002c;
    public static final int aws_tray_download_succes=0x7f0b002d;
    public static final int aws_tray_saveToSimpleDB=0x7f0b002a;
    public static final int aws_tray_upload_error=0x7f0b0029;
    public static final int aws_tray_upload_start=0x7f0b0027;
    public static final int aws_tray_upload_succes=0x7f0b0028;
    public static final int aws_uploadFileSize=0x7f0b001b;
    public static final int aws_version_app0=0x7f0b004f;
    public static final int aws_warning_copyright=0x7f0b0036;
    public static final int aws_windget_emptyCaption=0x7f0b005a;
    public static final int aws_windget_emptySize=0x7f0b005b;
    public static final int aws_windget_emptyTopInfo=0x7f0b0059;
    public static final int aws_windget_newAdded=0x7f0b0058;
    public static final int aws_windget_topDownloads=0x7f0b0056;
    public static final int aws_windget_topRates=0x7f0b0057;
    /**
     * The btn fields are not grouped numerically. btnOk (0x005f) and btnCancel (0x0060) sit
     * together, while btnSet (0x00ec) and btnClear (0x00ed) are far higher. Any code that picks a
     * button label by adding an offset to one of these ids would land on an unrelated string.
     */
    public static final int btnCancel=0x7f0b0060;
    public static final int btnClear=0x7f0b00ed;
    public static final int btnOk=0x7f0b005f;
    public static final int btnSet=0x7f0b00ec;
    public static final int buy_button=0x7f0b0066;
    public static final int contact_not_phone_number=0x7f0b00fa;
    public static final int decline=0x7f0b00d2;
    public static final int developer_email=0x7f0b005e;
    public static final int dialog_color_apply=0x7f0b00e2;
    public static final int dialog_color_default=0x7f0b00e3;
    public static final int dialog_color_picker=0x7f0b00e1;
    public static final int empty_distlayName=0x7f0b00dd;
    public static final int find_contact=0x7f0b00d4;
    public static final int fiter_vcontact_all=0x7f0b00d6;
    public static final int fiter_vcontact_starred=0x7f0b00d8;
    public static final int fiter_vcontact_title=0x7f0b00d5;
    public static final int fiter_vcontact_vccontact=0x7f0b00d7;
    public static final int global_sound_msg=0x7f0b0099;
    public static final int incCall=0x7f0b00d3;
    /**
     * loading (0x00fd) and aws_loading (0x005d) are separate entries with separate ids. Which of
     * the two a screen passes decides which text it shows, even if both read the same in some
     * locale.
     */
    public static final int loading=0x7f0b00fd;
    public static final int menu_settings=0x7f0b00c7;
    public static final int menu_shareVideo=0x7f0b00c8;
    public static final int msg_delVideoContact=0x7f0b00df;
    public static final int msg_err_createVC=0x7f0b00d0;
    public static final int msg_err_insertDB=0x7f0b00ce;
    public static final int msg_err_insertDBLimit=0x7f0b00cf;
    public static final int msg_err_notFindByNumber=0x7f0b00da;
    public static final int msg_err_playingVideoFile=0x7f0b00db;
    public static final int msg_err_updateDB=0x7f0b00fb;
    public static final int msg_err_uriNotFile=0x7f0b00d9;
    public static final int msg_notExtractFilePath=0x7f0b00f8;
    public static final int msg_notFoundSelectVideoActivity=0x7f0b00f7;
    public static final int msg_preview=0x7f0b00dc;
    public static final int msg_previewAnyContact_checkPosotion=0x7f0b00e7;
    public static final int msg_preview_waitRotate=0x7f0b00e8;
    public static final int msg_selectVideoForAll=0x7f0b00e0;
    public static final int msg_set_useFloatView=0x7f0b00fc;
    public static final int name=0x7f0b00f5;
    public static final int phone=0x7f0b00f6;
    public static final int photo=0x7f0b00f4;
    public static final int pkey1=0x7f0b0067;
    public static final int pkey2=0x7f0b0068;
    public static final int play_random_descr=0x7f0b00ba;
    public static final int pref_CTPackageName=0x7f0b006a;
    public static final int pref_NIFPackageName=0x7f0b006c;
    public static final int pref_about=0x7f0b0097;
    /**
     * Within most pref_ groups, the Title, Msg and Def ids are consecutive and ascend in that
     * order, though name order lists Def first. For example, pref_ansverGesture runs Title 0x7a,
     * Msg 0x7b, Def 0x7c, and pref_isActive runs 0x6d, 0x6e, 0x6f.
     */
    public static final int pref_ansverGestureDef=0x7f0b007c;
    public static final int pref_ansverGestureMsg=0x7f0b007b;
    public static final int pref_ansverGestureTitle=0x7f0b007a;
    public static final int pref_ansverHomeButtonDef=0x7f0b007f;
    public static final int pref_ansverHomeButtonMsg=0x7f0b007e;
    public static final int pref_ansverHomeButtonTitle=0x7f0b007d;
    public static final int pref_backgroundColorMsg=0x7f0b0092;
    public static final int pref_backgroundColorTitle=0x7f0b0091;
    public static final int pref_callInticatorDef=0x7f0b00a7;
    public static final int pref_callInticatorMsg=0x7f0b00a6;
    public static final int pref_callInticatorTitile=0x7f0b00a5;
    public static final int pref_checkStandartIncCallDef=0x7f0b0077;
    public static final int pref_checkStandartIncCallMsg=0x7f0b0076;
    public static final int pref_checkStandartIncCallTitle=0x7f0b0075;
    public static final int pref_flipInfoLayoutDef=0x7f0b00b1;
    public static final int pref_flipInfoLayoutMsg=0x7f0b00b0;
    public static final int pref_flipInfoLayoutTitile=0x7f0b00af;
    public static final int pref_group_VideoForAnyContact=0x7f0b008c;
    public static final int pref_group_detectCaller=0x7f0b0070;
    public static final int pref_group_feedback=0x7f0b0096;
    public static final int pref_group_fullScreenVideo=0x7f0b00ab;
    public static final int pref_group_ringerView=0x7f0b009a;
    public static final int pref_group_ringerViewSum=0x7f0b009b;
    public static final int pref_group_sound=0x7f0b0098;
    public static final int pref_group_spech=0x7f0b00b2;
    public static final int pref_isActiveDef=0x7f0b006f;
    public static final int pref_isActiveMsg=0x7f0b006e;
    public static final int pref_isActiveTitle=0x7f0b006d;
    public static final int pref_maxMusicVolumeDef=0x7f0b008b;
    public static final int pref_maxMusicVolumeMsg=0x7f0b008a;
    public static final int pref_maxMusicVolumeTitle=0x7f0b0089;
    public static final int pref_networkOperatorDef=0x7f0b00a4;
    public static final int pref_networkOperatorMsg=0x7f0b00a3;
    public static final int pref_networkOperatorTitile=0x7f0b00a2;
    public static final int pref_openingDelayScreenMsg=0x7f0b0079;
    public static final int pref_openingDelayScreenTitle=0x7f0b0078;
    public static final int pref_otherAppCTInfo=0x7f0b0069;
    public static final int pref_otherAppNIFInfo=0x7f0b006b;
    public static final int pref_ringtoneNoSoundDef=0x7f0b0088;
    public static final int pref_ringtoneNoSoundMsg=0x7f0b0087;
    public static final int pref_ringtoneNoSoundTitle=0x7f0b0086;
    public static final int pref_showContactNameDef=0x7f0b009e;
    public static final int pref_showContactNameMsg=0x7f0b009d;
    public static final int pref_showContactNameTitile=0x7f0b009c;
    public static final int pref_showContactPhoneDef=0x7f0b00a1;
    public static final int pref_showContactPhoneMsg=0x7f0b00a0;
    public static final int pref_showContactPhoneTitile=0x7f0b009f;
    public static final int pref_showContactPhotoDef=0x7f0b0082;
    public static final int pref_showContactPhotoMsg=0x7f0b0081;
    public static final int pref_showContactPhotoTitle=0x7f0b0080;
    public static final int pref_spechDef=0x7f0b00b5;
    public static final int pref_spechLanguageDef=0x7f0b00b8;
    public static final int pref_spechLanguageMsg=0x7f0b00b7;
    public static final int pref_spechLanguageTitle=0x7f0b00b6;
    public static final int pref_spechMsg=0x7f0b00b4;
    public static final int pref_spechTitile=0x7f0b00b3;
    public static final int pref_tactileOnClickDef=0x7f0b0095;
    public static final int pref_tactileOnClickMsg=0x7f0b0094;
    public static final int pref_tactileOnClickTitle=0x7f0b0093;
    public static final int pref_useFloatViewDef=0x7f0b0074;
    public static final int pref_useFloatViewMsg=0x7f0b0073;
    public static final int pref_useFloatViewTitle=0x7f0b0072;
    public static final int pref_useSliderOnLandDef=0x7f0b00ae;
    public static final int pref_useSliderOnLandMsg=0x7f0b00ad;
    public static final int pref_useSliderOnLandTitile=0x7f0b00ac;
    /**
     * pref_videoForAnyMsg (0x8d) and pref_videoForAnyShowPortraitDef (0x8e) have no matching Title
     * field in this class. Code that expects a full Title, Msg, Def set for every pref_ prefix
     * would find nothing to pair with these two.
     */
    public static final int pref_videoForAnyMsg=0x7f0b008d;
    public static final int pref_videoForAnyShowPortraitDef=0x7f0b008e;
    public static final int pref_videoNoSoundDef=0x7f0b0085;
    public static final int pref_videoNoSoundMsg=0x7f0b0084;
    public static final int pref_videoNoSoundTitle=0x7f0b0083;
    public static final int pref_videoPrivateNumMsg=0x7f0b008f;
    public static final int pref_videoPrivateNumShowPortraitDef=0x7f0b0090;
    /**
     * This Title breaks the consecutive pattern: its Msg is 0x8f and its Def 0x90, but the Title
     * is 0xbd. Computing a Msg id as Title + 1 here gives 0xbe, which is slide_to_answer_hint. Ids
     * must therefore always be read from their own fields.
     */
    public static final int pref_videoPrivateNumTitle=0x7f0b00bd;
    public static final int pref_visibleButtonsDef=0x7f0b00aa;
    public static final int pref_visibleButtonsMsg=0x7f0b00a9;
    public static final int pref_visibleButtonsTitile=0x7f0b00a8;
    public static final int previewAnyContact_name=0x7f0b00e6;
    public static final int previewAnyContact_phoneLabel=0x7f0b00e5;
    public static final int previewAnyContact_phoneNumber=0x7f0b00e4;
    public static final int private_num=0x7f0b00f3;
    public static final int qa_createVideoFile=0x7f0b00ca;
    public static final int qa_deleteVideoFile=0x7f0b00cb;
    public static final int qa_previewVideoFile=0x7f0b00cc;
    public static final int qa_selectVideoFile=0x7f0b00c9;
    public static final int qa_vcOptions=0x7f0b00cd;
    public static final int random_video=0x7f0b00b9;
    public static final int sayName_hint=0x7f0b00f1;
    public static final int set_as_videotone=0x7f0b00f9;
    public static final int set_the_video_to_other_contacts=0x7f0b00bb;
    public static final int show_in_incoming_call_window=0x7f0b0071;
    public static final int slide_to_answer=0x7f0b00c0;
    public static final int slide_to_answer_hint=0x7f0b00be;
    public static final int slide_to_decline=0x7f0b00c1;
    public static final int slide_to_decline_hint=0x7f0b00bf;
    public static final int spechLanNotAvailable=0x7f0b00f0;
    public static final int title_videoContact=0x7f0b00de;
    public static final int tss_android_market_redirect=0x7f0b00ee;
    public static final int tss_no_available=0x7f0b00ef;
    public static final int unknown=0x7f0b00f2;
    public static final int vcOption_labelStadtardRingTone=0x7f0b00ea;
    public static final int vcOption_labelStartVideo=0x7f0b00e9;
    /**
     * The last listed field (0x00eb) is not the largest value in the class; loading at 0x00fd is.
     * A new id chosen as "last line plus one" would be 0x00ec, which is already btnSet.
     */
    public static final int vcOption_labelVideoRingTone=0x7f0b00eb;
}
