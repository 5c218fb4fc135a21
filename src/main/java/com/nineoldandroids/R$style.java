/*
 * Maps each style and theme resource name to a fixed int id. The id goes wherever the Android
 * platform takes a style id, such as Activity.setTheme, a Dialog constructor that takes a theme,
 * or PopupWindow.setAnimationStyle. Only public static final int constants live here, with no
 * state and no call order. Every value starts with 0x7f0c, and the low 16 bits run from 0x0000
 * (Widget) to 0x006e (Theme_VideoCallerId_Dialog).
 */
package com.nineoldandroids;

/**
 * Field names follow the standard Android build convention of replacing each dot in a style name
 * with an underscore. So Animations_PopUpMenu_Left stands for a style written
 * Animations.PopUpMenu.Left, and a name's prefix matches its parent style's field name.
 */
public final class R$style {
    public static final int Animations=0x7f0c005c;
    public static final int Animations_PopDownMenu=0x7f0c005d;
    public static final int Animations_PopDownMenu_Center=0x7f0c005e;
    public static final int Animations_PopDownMenu_Left=0x7f0c005f;
    /**
     * Name order puts Reflect before Right, but the ids run the other way: Right is 0x60 and
     * Reflect 0x61 here, and in the PopUp group Right is 0x65 and Reflect 0x66. Code that picks an
     * animation by offset from the group's base id would need the numeric order, not the listed
     * one.
     */
    public static final int Animations_PopDownMenu_Reflect=0x7f0c0061;
    public static final int Animations_PopDownMenu_Right=0x7f0c0060;
    public static final int Animations_PopUpMenu=0x7f0c0062;
    public static final int Animations_PopUpMenu_Center=0x7f0c0063;
    public static final int Animations_PopUpMenu_Left=0x7f0c0064;
    public static final int Animations_PopUpMenu_Reflect=0x7f0c0066;
    public static final int Animations_PopUpMenu_Right=0x7f0c0065;
    /**
     * As with the string ids, these static final constants are copied into every class that uses
     * them at compile time. A changed value only reaches callers that are recompiled with this
     * class.
     */
    public static final int Button=0x7f0c0068;
    public static final int DialogWindowTitle_Sherlock=0x7f0c0033;
    public static final int DialogWindowTitle_Sherlock_Light=0x7f0c0034;
    public static final int ListRow=0x7f0c0067;
    public static final int NoTitileActivity=0x7f0c006c;
    public static final int Sherlock___TextAppearance_Small=0x7f0c0047;
    public static final int Sherlock___Theme=0x7f0c004a;
    public static final int Sherlock___Theme_DarkActionBar=0x7f0c004c;
    public static final int Sherlock___Theme_Dialog=0x7f0c004d;
    public static final int Sherlock___Theme_Light=0x7f0c004b;
    public static final int Sherlock___Widget_ActionBar=0x7f0c0001;
    public static final int Sherlock___Widget_ActionMode=0x7f0c0016;
    public static final int Sherlock___Widget_ActivityChooserView=0x7f0c001e;
    public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0c0029;
    public static final int Sherlock___Widget_Holo_ListView=0x7f0c0026;
    public static final int Sherlock___Widget_Holo_Spinner=0x7f0c0023;
    public static final int TextAppearance_Sherlock_DialogWindowTitle=0x7f0c0045;
    public static final int TextAppearance_Sherlock_Light_DialogWindowTitle=0x7f0c0046;
    public static final int TextAppearance_Sherlock_Light_Small=0x7f0c0049;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0c0040;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0c0042;
    public static final int TextAppearance_Sherlock_Small=0x7f0c0048;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0c0035;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0c0038;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0c0039;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0c0036;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0c0037;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0c003c;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0c003d;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0c003a;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0c003b;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0c0044;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0c003e;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0c003f;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0c0041;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0c0043;
    /**
     * The two sliding-tab text styles sit next to each other, but Normal (0x5a) comes before
     * Active (0x5b) numerically while the list shows Active first.
     */
    public static final int TextAppearance_SlidingTabActive=0x7f0c005b;
    public static final int TextAppearance_SlidingTabNormal=0x7f0c005a;
    public static final int Theme_Sherlock=0x7f0c004e;
    public static final int Theme_Sherlock_Dialog=0x7f0c0056;
    public static final int Theme_Sherlock_ForceOverflow=0x7f0c0053;
    public static final int Theme_Sherlock_Light=0x7f0c004f;
    public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0c0050;
    public static final int Theme_Sherlock_Light_DarkActionBar_ForceOverflow=0x7f0c0055;
    public static final int Theme_Sherlock_Light_Dialog=0x7f0c0057;
    public static final int Theme_Sherlock_Light_ForceOverflow=0x7f0c0054;
    public static final int Theme_Sherlock_Light_NoActionBar=0x7f0c0052;
    public static final int Theme_Sherlock_NoActionBar=0x7f0c0051;
    /**
     * An id applied through Activity.setTheme only affects views inflated after the call, so a
     * theme from this pair must be set before setContentView. The Dialog variant (0x6e) is the
     * highest id in the class.
     */
    public static final int Theme_VideoCallerId=0x7f0c006d;
    public static final int Theme_VideoCallerId_Dialog=0x7f0c006e;
    public static final int ToggleButton=0x7f0c0069;
    public static final int TransparentActivity=0x7f0c006b;
    public static final int TransparentDialog=0x7f0c006a;
    /**
     * Widget has the lowest value, 0x7f0c0000, yet the whole value is still non-zero. That matters
     * because platform calls treat a style id of 0 as meaning no style.
     */
    public static final int Widget=0x7f0c0000;
    public static final int Widget_Sherlock_ActionBar=0x7f0c0002;
    public static final int Widget_Sherlock_ActionBar_Solid=0x7f0c0003;
    public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0c000a;
    public static final int Widget_Sherlock_ActionBar_TabText=0x7f0c000d;
    public static final int Widget_Sherlock_ActionBar_TabView=0x7f0c0007;
    public static final int Widget_Sherlock_ActionButton=0x7f0c0010;
    public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0c0012;
    public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0c0014;
    public static final int Widget_Sherlock_ActionMode=0x7f0c0017;
    public static final int Widget_Sherlock_ActivityChooserView=0x7f0c001f;
    public static final int Widget_Sherlock_Button_Small=0x7f0c0021;
    public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0c002a;
    public static final int Widget_Sherlock_Light_ActionBar=0x7f0c0004;
    public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0c0005;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0c0006;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0c000b;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0c000c;
    public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0c000e;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0c000f;
    public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0c0008;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0c0009;
    public static final int Widget_Sherlock_Light_ActionButton=0x7f0c0011;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0c0013;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0c0015;
    public static final int Widget_Sherlock_Light_ActionMode=0x7f0c0018;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0c0019;
    public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0c0020;
    public static final int Widget_Sherlock_Light_Button_Small=0x7f0c0022;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0c002b;
    public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0c001b;
    public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0c0028;
    public static final int Widget_Sherlock_Light_PopupMenu=0x7f0c001d;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0c002d;
    public static final int Widget_Sherlock_Light_ProgressBar=0x7f0c002f;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0c0031;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0c0025;
    public static final int Widget_Sherlock_ListPopupWindow=0x7f0c001a;
    public static final int Widget_Sherlock_ListView_DropDown=0x7f0c0027;
    public static final int Widget_Sherlock_PopupMenu=0x7f0c001c;
    public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0c002c;
    public static final int Widget_Sherlock_ProgressBar=0x7f0c002e;
    public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0c0030;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0c0024;
    public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0c0032;
    /**
     * The lowercase-initial names come last because uppercase letters sort before lowercase ones
     * in character order. Their ids (0x58 and 0x59) still sit in the middle of the range, between
     * the Theme_Sherlock dialog styles and TextAppearance_SlidingTabNormal.
     */
    public static final int aws_NoTitileWindow=0x7f0c0059;
    public static final int aws_TransparentDialog=0x7f0c0058;
}
