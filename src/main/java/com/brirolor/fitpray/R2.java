/*
 * Holds nothing but public static final int constants, grouped into the nested classes styleable,
 * style, attr, bool, color, array and anim, with no methods, no mutable state and no order of
 * calls to respect. Each field is initialised from an int literal, so each is a compile-time
 * constant that javac copies into any class reading it; a changed value reaches such a reader only
 * once that reader is recompiled. By value the blocks climb from anim at 1, through array at 91,
 * attr at 112, bool at 2045 and color at 2643, to style at 8970 and styleable from 9808 to 12523.
 * Some literals are hex and some decimal, which makes no difference to the int produced. Inside a
 * class the listing order often differs from the value order, so a field's position does not tell
 * its value.
 */
package com.brirolor.fitpray;

/**
 * Declared final with no constructor, so the compiler supplies a public no-argument one; an
 * instance would hold nothing, because every member is static. The nested class names act as
 * qualifiers. The simple name zxing_viewfinder_mask, for example, gives 2044 through attr but 2854
 * through color, so the qualifier is what picks the number. All of these are plain int, so the
 * compiler accepts one group's constant where another group's was meant and reports nothing.
 */
public final class R2 {
    /**
     * Opens the largest group, with values from 9808 to 12523. It closes only at the brace after
     * the zxing_view entry, even though many fields below are indented at four spaces or with
     * tabs; only the braces decide membership. Inside one prefix the numbers mostly rise by one
     * per field. ActionBar_background is 9808 and ActionBar_titleTextStyle is 9836, twenty-eight
     * steps later.
     */
    public static final class styleable {
        /**
         * Listed first but numbered 9837, one past ActionBar_titleTextStyle (9836). The
         * ActionBarLayout_ prefix comes after the whole ActionBar_ run by value even though it
         * comes before that run in the listing.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9837;
        /**
         * Lowest value in styleable. The ActionBar_ run that starts here fills 9808 through 9836
         * with no number skipped, 29 fields in all, so within this prefix value minus 9808 equals
         * the field's place in the run.
         */
        public static final int ActionBar_background = 9808;
        public static final int ActionBar_backgroundSplit = 9809;
        public static final int ActionBar_backgroundStacked = 9810;
        public static final int ActionBar_contentInsetEnd = 9811;
        public static final int ActionBar_contentInsetEndWithActions = 9812;
        public static final int ActionBar_contentInsetLeft = 9813;
        public static final int ActionBar_contentInsetRight = 9814;
        public static final int ActionBar_contentInsetStart = 9815;
        public static final int ActionBar_contentInsetStartWithNavigation = 9816;
        public static final int ActionBar_customNavigationLayout = 9817;
        public static final int ActionBar_displayOptions = 9818;
        public static final int ActionBar_divider = 9819;
        /**
         * Shares its suffix with AppBarLayout_elevation (9888), BottomAppBar_elevation (10094),
         * BottomNavigationView_elevation (10105) and others. Each prefix carries its own number,
         * so the suffix alone does not pick a value.
         */
        public static final int ActionBar_elevation = 9820;
        public static final int ActionBar_height = 9821;
        public static final int ActionBar_hideOnContentScroll = 9822;
        public static final int ActionBar_homeAsUpIndicator = 9823;
        public static final int ActionBar_homeLayout = 9824;
        public static final int ActionBar_icon = 9825;
        public static final int ActionBar_indeterminateProgressStyle = 9826;
        public static final int ActionBar_itemPadding = 9827;
        public static final int ActionBar_logo = 9828;
        public static final int ActionBar_navigationMode = 9829;
        public static final int ActionBar_popupTheme = 9830;
        public static final int ActionBar_progressBarPadding = 9831;
        public static final int ActionBar_progressBarStyle = 9832;
        public static final int ActionBar_subtitle = 9833;
        public static final int ActionBar_subtitleTextStyle = 9834;
        public static final int ActionBar_title = 9835;
        public static final int ActionBar_titleTextStyle = 9836;
        /**
         * Follows straight on from ActionBarLayout_android_layout_gravity (9837). This shows again
         * that values follow the group prefix rather than where a field sits in the listing.
         */
        public static final int ActionMenuItemView_android_minWidth = 9838;
        /**
         * ActionMode_ takes 9839 to 9844. Its background and height suffixes repeat
         * ActionBar_background (9808) and ActionBar_height (9821) under different numbers.
         */
        public static final int ActionMode_background = 9839;
        public static final int ActionMode_backgroundSplit = 9840;
        public static final int ActionMode_closeItemLayout = 9841;
        public static final int ActionMode_height = 9842;
        public static final int ActionMode_subtitleTextStyle = 9843;
        public static final int ActionMode_titleTextStyle = 9844;
        /**
         * ActionSheet_ fills twelve numbers, 9845 through 9856, in the same order as the listing.
         */
        public static final int ActionSheet_actionSheetBackground = 9845;
        public static final int ActionSheet_actionSheetPadding = 9846;
        public static final int ActionSheet_actionSheetTextSize = 9847;
        public static final int ActionSheet_cancelButtonBackground = 9848;
        public static final int ActionSheet_cancelButtonMarginTop = 9849;
        public static final int ActionSheet_cancelButtonTextColor = 9850;
        public static final int ActionSheet_otherButtonBottomBackground = 9851;
        public static final int ActionSheet_otherButtonMiddleBackground = 9852;
        public static final int ActionSheet_otherButtonSingleBackground = 9853;
        public static final int ActionSheet_otherButtonSpacing = 9854;
        public static final int ActionSheet_otherButtonTextColor = 9855;
        public static final int ActionSheet_otherButtonTopBackground = 9856;
        /**
         * The plural ActionSheets_ prefix is a group of its own, separate from ActionSheet_. Its
         * single field takes 9857, right after ActionSheet_otherButtonTopBackground (9856).
         */
        public static final int ActionSheets_actionSheetStyle = 9857;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9858;
        public static final int ActivityChooserView_initialActivityCount = 9859;
        /**
         * Listed before android_name but numbered one above it, since
         * ActivityNavigator_android_name is 9860. In the groups here that mix android_ fields with
         * others, such as AppBarLayout_ and AppCompatTheme_, the android_ fields hold the lowest
         * numbers of the group.
         */
        public static final int ActivityNavigator_action = 9861;
        public static final int ActivityNavigator_android_name = 9860;
        public static final int ActivityNavigator_data = 9862;
        public static final int ActivityNavigator_dataPattern = 9863;
        public static final int ActivityNavigator_targetPackage = 9864;
        /**
         * AlertDialog_ runs 9865 to 9872. Its only android_ field, android_layout, takes the first
         * of those numbers.
         */
        public static final int AlertDialog_android_layout = 9865;
        public static final int AlertDialog_buttonIconDimen = 9866;
        public static final int AlertDialog_buttonPanelSideLayout = 9867;
        public static final int AlertDialog_listItemLayout = 9868;
        public static final int AlertDialog_listLayout = 9869;
        public static final int AlertDialog_multiChoiceItemLayout = 9870;
        public static final int AlertDialog_showTitle = 9871;
        public static final int AlertDialog_singleChoiceItemLayout = 9872;
        /**
         * This group's six android_ fields span 9873 to 9878 in an order unlike the listing:
         * dither 9873, visible 9874, variablePadding 9875, constantSize 9876, enterFadeDuration
         * 9877, exitFadeDuration 9878. The same six suffixes under StateListDrawable_ run 12194 to
         * 12199 in exactly that sequence.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9876;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9873;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9877;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9878;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9875;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9874;
        /**
         * Item fields are numbered id 9879, then drawable 9880, the reverse of how they are
         * listed.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 9880;
        public static final int AnimatedStateListDrawableItem_android_id = 9879;
        /**
         * Transition fields go drawable 9881, toId 9882, fromId 9883, reversible 9884, so toId
         * takes a lower number than fromId.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9881;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9883;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9884;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9882;
        /**
         * AppBarLayout_ begins at 9885. touchscreenBlocksFocus (9886) comes before
         * keyboardNavigationCluster (9887) by value. The first field without the android_ prefix,
         * elevation, is 9888.
         */
        public static final int AppBarLayout_android_background = 9885;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9887;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9886;
        public static final int AppBarLayout_elevation = 9888;
        public static final int AppBarLayout_expanded = 9889;
        public static final int AppBarLayout_liftOnScroll = 9890;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9891;
        public static final int AppBarLayout_statusBarForeground = 9892;
        /**
         * AppBarLayoutStates_ is a separate prefix. Its four state_ fields take 9893 to 9896,
         * after AppBarLayout_statusBarForeground (9892).
         */
        public static final int AppBarLayoutStates_state_collapsed = 9893;
        public static final int AppBarLayoutStates_state_collapsible = 9894;
        public static final int AppBarLayoutStates_state_liftable = 9895;
        public static final int AppBarLayoutStates_state_lifted = 9896;
        /**
         * AppBarLayout_Layout_ starts with the same text as AppBarLayout_ but is a group of its
         * own. It is numbered after AppBarLayoutStates_ (9893–9896), so its first field is 9897.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9897;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9898;
        /**
         * AppCompatImageView_ occupies 9899 to 9902. android_src takes the lowest number, ahead of
         * srcCompat at 9900.
         */
        public static final int AppCompatImageView_android_src = 9899;
        public static final int AppCompatImageView_srcCompat = 9900;
        public static final int AppCompatImageView_tint = 9901;
        public static final int AppCompatImageView_tintMode = 9902;
        /**
         * AppCompatSeekBar_ runs 9903 to 9906, with android_thumb first.
         */
        public static final int AppCompatSeekBar_android_thumb = 9903;
        public static final int AppCompatSeekBar_tickMark = 9904;
        public static final int AppCompatSeekBar_tickMarkTint = 9905;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9906;
        /**
         * All seven AppCompatTextHelper_ fields are android_ ones. By value: textAppearance 9907,
         * drawableTop 9908, drawableBottom 9909, drawableLeft 9910, drawableRight 9911,
         * drawableStart 9912, drawableEnd 9913.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 9909;
        public static final int AppCompatTextHelper_android_drawableEnd = 9913;
        public static final int AppCompatTextHelper_android_drawableLeft = 9910;
        public static final int AppCompatTextHelper_android_drawableRight = 9911;
        public static final int AppCompatTextHelper_android_drawableStart = 9912;
        public static final int AppCompatTextHelper_android_drawableTop = 9908;
        public static final int AppCompatTextHelper_android_textAppearance = 9907;
        /**
         * Starts the AppCompatTextView_ run at 9914, directly after
         * AppCompatTextHelper_android_drawableEnd (9913). The run ends with textLocale at 9935, 22
         * fields.
         */
        public static final int AppCompatTextView_android_textAppearance = 9914;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 9915;
        public static final int AppCompatTextView_autoSizeMinTextSize = 9916;
        public static final int AppCompatTextView_autoSizePresetSizes = 9917;
        public static final int AppCompatTextView_autoSizeStepGranularity = 9918;
        public static final int AppCompatTextView_autoSizeTextType = 9919;
        public static final int AppCompatTextView_drawableBottomCompat = 9920;
        public static final int AppCompatTextView_drawableEndCompat = 9921;
        public static final int AppCompatTextView_drawableLeftCompat = 9922;
        public static final int AppCompatTextView_drawableRightCompat = 9923;
        public static final int AppCompatTextView_drawableStartCompat = 9924;

        /**
         * The drawableTint suffix here (9925) is a different number from attr-level or other-group
         * tints such as AppCompatImageView_tint (9901). Code that reads one cannot use the other
         * interchangeably.
         */
        public static final int AppCompatTextView_drawableTint = 9925;

        public static final int AppCompatTextView_drawableTintMode = 9926;

        public static final int AppCompatTextView_drawableTopCompat = 9927;
        public static final int AppCompatTextView_emojiCompatEnabled = 9928;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9929;

        public static final int AppCompatTextView_fontFamily = 9930;
        public static final int AppCompatTextView_fontVariationSettings = 9931;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9932;
        public static final int AppCompatTextView_lineHeight = 9933;

        /**
         * AppCompatTextView_textAllCaps is 9934. The same suffix gives
         * QMUITextAppearance_textAllCaps 11960, TextAppearance_textAllCaps 12264 and
         * attr.textAllCaps 1704.
         */
        public static final int AppCompatTextView_textAllCaps = 9934;
        public static final int AppCompatTextView_textLocale = 9935;
        /**
         * Starts at 9938, not 9936. The group's two android_ fields, windowIsFloating (9936) and
         * windowAnimationStyle (9937), take the first two numbers although they appear much
         * further down the listing.
         */
        public static final int AppCompatTheme_actionBarDivider = 9938;
        public static final int AppCompatTheme_actionBarItemBackground = 9939;
        public static final int AppCompatTheme_actionBarPopupTheme = 9940;
        public static final int AppCompatTheme_actionBarSize = 9941;
        public static final int AppCompatTheme_actionBarSplitStyle = 9942;
        /**
         * AppCompatTheme_actionBarStyle (9943) and attr.actionBarStyle (139) share a suffix but
         * differ by 9804.
         */
        public static final int AppCompatTheme_actionBarStyle = 9943;

        public static final int AppCompatTheme_actionBarTabBarStyle = 9944;
        public static final int AppCompatTheme_actionBarTabStyle = 9945;

        public static final int AppCompatTheme_actionBarTabTextStyle = 9946;
        public static final int AppCompatTheme_actionBarTheme = 9947;
        public static final int AppCompatTheme_actionBarWidgetTheme = 9948;
        public static final int AppCompatTheme_actionButtonStyle = 9949;

        public static final int AppCompatTheme_actionDropDownStyle = 9950;
        public static final int AppCompatTheme_actionMenuTextAppearance = 9951;

        public static final int AppCompatTheme_actionMenuTextColor = 9952;

        public static final int AppCompatTheme_actionModeBackground = 9953;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 9954;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 9955;
        public static final int AppCompatTheme_actionModeCloseDrawable = 9956;
        public static final int AppCompatTheme_actionModeCopyDrawable = 9957;
        public static final int AppCompatTheme_actionModeCutDrawable = 9958;
        public static final int AppCompatTheme_actionModeFindDrawable = 9959;
        public static final int AppCompatTheme_actionModePasteDrawable = 9960;

        public static final int AppCompatTheme_actionModePopupWindowStyle = 9961;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 9962;
        public static final int AppCompatTheme_actionModeShareDrawable = 9963;
        public static final int AppCompatTheme_actionModeSplitBackground = 9964;
        public static final int AppCompatTheme_actionModeStyle = 9965;
        public static final int AppCompatTheme_actionModeTheme = 9966;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 9967;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 9968;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 9969;
        public static final int AppCompatTheme_activityChooserViewStyle = 9970;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 9971;
        public static final int AppCompatTheme_alertDialogCenterButtons = 9972;
        public static final int AppCompatTheme_alertDialogStyle = 9973;
        public static final int AppCompatTheme_alertDialogTheme = 9974;
        /**
         * Second-lowest number in AppCompatTheme_, at 9937, just above android_windowIsFloating
         * (9936) on the next line. The two are listed in reverse of their values.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 9937;
        public static final int AppCompatTheme_android_windowIsFloating = 9936;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 9975;
        public static final int AppCompatTheme_borderlessButtonStyle = 9976;
        public static final int AppCompatTheme_buttonBarButtonStyle = 9977;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 9978;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 9979;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 9980;
        public static final int AppCompatTheme_buttonBarStyle = 9981;

        public static final int AppCompatTheme_buttonStyle = 9982;
        public static final int AppCompatTheme_buttonStyleSmall = 9983;
        public static final int AppCompatTheme_checkboxStyle = 9984;
        public static final int AppCompatTheme_checkedTextViewStyle = 9985;
        public static final int AppCompatTheme_colorAccent = 9986;
        public static final int AppCompatTheme_colorBackgroundFloating = 9987;
        public static final int AppCompatTheme_colorButtonNormal = 9988;
        public static final int AppCompatTheme_colorControlActivated = 9989;
        public static final int AppCompatTheme_colorControlHighlight = 9990;
        public static final int AppCompatTheme_colorControlNormal = 9991;

        public static final int AppCompatTheme_colorError = 9992;
        public static final int AppCompatTheme_colorPrimary = 9993;
        public static final int AppCompatTheme_colorPrimaryDark = 9994;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 9995;
        public static final int AppCompatTheme_controlBackground = 9996;
        public static final int AppCompatTheme_dialogCornerRadius = 9997;
        public static final int AppCompatTheme_dialogPreferredPadding = 9998;
        public static final int AppCompatTheme_dialogTheme = 9999;
        /**
         * First five-digit value. Nothing about the int changes, and the run goes on rising by one
         * per field up to windowNoTitle at 10062.
         */
        public static final int AppCompatTheme_dividerHorizontal = 10000;
        public static final int AppCompatTheme_dividerVertical = 10001;
        public static final int AppCompatTheme_dropDownListViewStyle = 10002;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 10003;
        public static final int AppCompatTheme_editTextBackground = 10004;
        public static final int AppCompatTheme_editTextColor = 10005;
        public static final int AppCompatTheme_editTextStyle = 10006;
        public static final int AppCompatTheme_homeAsUpIndicator = 10007;
        public static final int AppCompatTheme_imageButtonStyle = 10008;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 10009;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 10010;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 10011;
        public static final int AppCompatTheme_listDividerAlertDialog = 10012;
        public static final int AppCompatTheme_listMenuViewStyle = 10013;
        public static final int AppCompatTheme_listPopupWindowStyle = 10014;
        public static final int AppCompatTheme_listPreferredItemHeight = 10015;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 10016;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 10017;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 10018;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 10019;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 10020;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 10021;
        public static final int AppCompatTheme_panelBackground = 10022;
        public static final int AppCompatTheme_panelMenuListTheme = 10023;
        public static final int AppCompatTheme_panelMenuListWidth = 10024;
        public static final int AppCompatTheme_popupMenuStyle = 10025;
        public static final int AppCompatTheme_popupWindowStyle = 10026;
        public static final int AppCompatTheme_radioButtonStyle = 10027;
        public static final int AppCompatTheme_ratingBarStyle = 10028;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 10029;
        public static final int AppCompatTheme_ratingBarStyleSmall = 10030;
        public static final int AppCompatTheme_searchViewStyle = 10031;
        public static final int AppCompatTheme_seekBarStyle = 10032;
        public static final int AppCompatTheme_selectableItemBackground = 10033;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 10034;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 10035;
        public static final int AppCompatTheme_spinnerStyle = 10036;
        public static final int AppCompatTheme_switchStyle = 10037;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 10038;
        public static final int AppCompatTheme_textAppearanceListItem = 10039;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 10040;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 10041;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 10042;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 10043;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 10044;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 10045;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 10046;
        public static final int AppCompatTheme_textColorSearchUrl = 10047;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 10048;
        public static final int AppCompatTheme_toolbarStyle = 10049;
        public static final int AppCompatTheme_tooltipForegroundColor = 10050;
        public static final int AppCompatTheme_tooltipFrameBackground = 10051;
        public static final int AppCompatTheme_viewInflaterClass = 10052;
        /**
         * AppCompatTheme_windowActionBar (10053) and attr.windowActionBar (1989) name the same
         * suffix under different numbers.
         */
        public static final int AppCompatTheme_windowActionBar = 10053;
        public static final int AppCompatTheme_windowActionBarOverlay = 10054;
        public static final int AppCompatTheme_windowActionModeOverlay = 10055;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10056;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10057;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10058;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10059;
        public static final int AppCompatTheme_windowMinWidthMajor = 10060;
        public static final int AppCompatTheme_windowMinWidthMinor = 10061;
        /**
         * Closes AppCompatTheme_ at 10062, so the group spans 127 numbers from 9936 with each
         * number used once. Badge_backgroundColor follows at 10063.
         */
        public static final int AppCompatTheme_windowNoTitle = 10062;
        /**
         * Badge_ takes seven numbers, 10063 to 10069, in listing order.
         */
        public static final int Badge_backgroundColor = 10063;
        public static final int Badge_badgeGravity = 10064;
        public static final int Badge_badgeTextColor = 10065;
        public static final int Badge_horizontalOffset = 10066;
        public static final int Badge_maxCharacterCount = 10067;
        public static final int Badge_number = 10068;
        public static final int Badge_verticalOffset = 10069;
        /**
         * BooheeRuler_bigScaleLength (10070) has the same suffix as attr.bigScaleLength, which is
         * 249. Passing one where the other is expected gives a different int rather than a compile
         * error. The BooheeRuler_ run covers 10070 to 10092.
         */
        public static final int BooheeRuler_bigScaleLength = 10070;
        public static final int BooheeRuler_bigScaleWidth = 10071;
        /**
         * BooheeRuler_canEdgeEffect is 10072 here and attr.canEdgeEffect is 306, a difference of
         * 9766.
         */
        public static final int BooheeRuler_canEdgeEffect = 10072;
        public static final int BooheeRuler_count = 10073;
        public static final int BooheeRuler_currentScale = 10074;
        public static final int BooheeRuler_cursorDrawable = 10075;
        public static final int BooheeRuler_cursorHeight = 10076;
        public static final int BooheeRuler_cursorWidth = 10077;
        public static final int BooheeRuler_edgeColor = 10078;
        public static final int BooheeRuler_factor = 10079;
        public static final int BooheeRuler_maxScale = 10080;
        public static final int BooheeRuler_minScale = 10081;
        public static final int BooheeRuler_numberTextColor = 10082;
        public static final int BooheeRuler_numberTextSize = 10083;
        public static final int BooheeRuler_outlineWidth = 10084;
        public static final int BooheeRuler_paddingStartAndEnd = 10085;
        public static final int BooheeRuler_rulerBackGround = 10086;
        public static final int BooheeRuler_rulerStyle = 10087;
        public static final int BooheeRuler_scaleColor = 10088;
        public static final int BooheeRuler_scaleInterval = 10089;
        public static final int BooheeRuler_smallScaleLength = 10090;
        public static final int BooheeRuler_smallScaleWidth = 10091;
        public static final int BooheeRuler_textMarginHead = 10092;
        /**
         * BottomAppBar_ spans 10093 to 10103. Its first field, backgroundTint, reuses a suffix
         * that also appears under BottomNavigationView_ (10104) and MaterialButton_ (0x2bcc,
         * 11212).
         */
        public static final int BottomAppBar_backgroundTint = 10093;
        public static final int BottomAppBar_elevation = 10094;
        public static final int BottomAppBar_fabAlignmentMode = 10095;
        public static final int BottomAppBar_fabAnimationMode = 10096;
        public static final int BottomAppBar_fabCradleMargin = 10097;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10098;
        public static final int BottomAppBar_fabCradleVerticalOffset = 10099;
        public static final int BottomAppBar_hideOnScroll = 10100;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10101;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10102;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10103;
        /**
         * BottomNavigationView_ covers 10104 to 10115. Its menu field (10115) and
         * NavigationView_menu (0x2c94, 11412) are distinct constants.
         */
        public static final int BottomNavigationView_backgroundTint = 10104;
        public static final int BottomNavigationView_elevation = 10105;
        public static final int BottomNavigationView_itemBackground = 10106;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10107;
        public static final int BottomNavigationView_itemIconSize = 10108;
        public static final int BottomNavigationView_itemIconTint = 10109;
        public static final int BottomNavigationView_itemRippleColor = 10110;
        public static final int BottomNavigationView_itemTextAppearanceActive = 10111;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 10112;
        public static final int BottomNavigationView_itemTextColor = 10113;
        public static final int BottomNavigationView_labelVisibilityMode = 10114;
        public static final int BottomNavigationView_menu = 10115;
        /**
         * BottomSheetBehavior_Layout_ covers 10116 to 10128. Its android_elevation field takes the
         * lowest number, ahead of backgroundTint at 10117.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 10116;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10117;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10118;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10119;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10120;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10121;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10122;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10123;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10124;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10125;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10126;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10127;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10128;
        /**
         * ButtonBarLayout_allowStacking (10129) and attr.allowStacking (180) share the suffix
         * only.
         */
        public static final int ButtonBarLayout_allowStacking = 10129;
        /**
         * CalendarLayout_ takes 10130 to 10133, and CalendarView_ follows directly from 10134.
         */
        public static final int CalendarLayout_calendar_content_view_id = 10130;
        public static final int CalendarLayout_calendar_show_mode = 10131;
        public static final int CalendarLayout_default_status = 10132;
        public static final int CalendarLayout_gesture_mode = 10133;
        /**
         * CalendarView_ here runs from 10134 to max_multi_select_size at 10143, ten numbers with
         * none skipped.
         */
        public static final int CalendarView_calendar_height = 10134;
        public static final int CalendarView_calendar_match_parent = 10135;
        public static final int CalendarView_calendar_padding = 10136;

        public static final int CalendarView_current_day_lunar_text_color = 10137;
        public static final int CalendarView_current_day_text_color = 10138;
        public static final int CalendarView_current_month_lunar_text_color = 10139;
        public static final int CalendarView_current_month_text_color = 10140;
        public static final int CalendarView_day_text_size = 10141;
        public static final int CalendarView_lunar_text_size = 10142;
        public static final int CalendarView_max_multi_select_size = 10143;

    /**
     * Indentation drops to four spaces, but the field still belongs to styleable. Its value,
     * 10328, is 185 above CalendarView_max_multi_select_size (10143), so numbers do not run on
     * from one listed field to the next across this point.
     */
    public static final int Constraint_android_orientation = 10328;

    public static final int Constraint_android_id = 10329;

    public static final int Constraint_android_visibility = 10330;

    public static final int Constraint_android_layout_width = 10331;

    public static final int Constraint_android_layout_height = 10332;

    public static final int Constraint_android_layout_marginLeft = 10333;

    public static final int Constraint_android_layout_marginTop = 10334;

    public static final int Constraint_android_layout_marginRight = 10335;

    public static final int Constraint_android_layout_marginBottom = 10336;

    public static final int Constraint_android_maxWidth = 10337;

    public static final int Constraint_android_maxHeight = 10338;

    public static final int Constraint_android_minWidth = 10339;

    public static final int Constraint_android_minHeight = 10340;

    /**
     * Sits inside the Constraint_ android_ block, which occupies 10328 to 10354. Here the listing
     * order and the value order agree.
     */
    public static final int Constraint_android_alpha = 10341;

    public static final int Constraint_android_transformPivotX = 10342;

    public static final int Constraint_android_transformPivotY = 10343;

    public static final int Constraint_android_translationX = 10344;

    public static final int Constraint_android_translationY = 10345;

    public static final int Constraint_android_scaleX = 10346;

    public static final int Constraint_android_scaleY = 10347;

    public static final int Constraint_android_rotation = 10348;

    public static final int Constraint_android_rotationX = 10349;

    public static final int Constraint_android_rotationY = 10350;

    public static final int Constraint_android_layout_marginStart = 10351;

    public static final int Constraint_android_layout_marginEnd = 10352;

    public static final int Constraint_android_translationZ = 10353;

    public static final int Constraint_android_elevation = 10354;

    /**
     * First Constraint_ field without the android_ prefix, numbered right after android_elevation
     * (10354). The android_ block before it uses 27 numbers starting at 10328.
     */
    public static final int Constraint_animateCircleAngleTo = 10355;

    public static final int Constraint_animateRelativeTo = 10356;

    public static final int Constraint_barrierAllowsGoneWidgets = 10357;

    public static final int Constraint_barrierDirection = 10358;

    public static final int Constraint_barrierMargin = 10359;

    public static final int Constraint_chainUseRtl = 10360;

    /**
     * Constraint_constraint_referenced_ids is 10361. The same suffix is ConstraintOverride_ 10606
     * and ConstraintSet_ 10717, so each group needs its own constant.
     */
    public static final int Constraint_constraint_referenced_ids = 10361;

    public static final int Constraint_constraint_referenced_tags = 10362;

    public static final int Constraint_drawPath = 10363;

    public static final int Constraint_flow_firstHorizontalBias = 10364;

    public static final int Constraint_flow_firstHorizontalStyle = 10365;

    public static final int Constraint_flow_firstVerticalBias = 10366;

    public static final int Constraint_flow_firstVerticalStyle = 10367;

    public static final int Constraint_flow_horizontalAlign = 10368;

    public static final int Constraint_flow_horizontalBias = 10369;

    public static final int Constraint_flow_horizontalGap = 10370;

    public static final int Constraint_flow_horizontalStyle = 10371;

    public static final int Constraint_flow_lastHorizontalBias = 10372;

    public static final int Constraint_flow_lastHorizontalStyle = 10373;

    public static final int Constraint_flow_lastVerticalBias = 10374;

    public static final int Constraint_flow_lastVerticalStyle = 10375;

    public static final int Constraint_flow_maxElementsWrap = 10376;

    public static final int Constraint_flow_verticalAlign = 10377;

    public static final int Constraint_flow_verticalBias = 10378;

    public static final int Constraint_flow_verticalGap = 10379;

    public static final int Constraint_flow_verticalStyle = 10380;

    public static final int Constraint_flow_wrapMode = 10381;

    public static final int Constraint_guidelineUseRtl = 10382;

    public static final int Constraint_layout_constrainedHeight = 10383;

    public static final int Constraint_layout_constrainedWidth = 10384;

    public static final int Constraint_layout_constraintBaseline_creator = 10385;

    public static final int Constraint_layout_constraintBaseline_toBaselineOf = 10386;

    public static final int Constraint_layout_constraintBaseline_toBottomOf = 10387;

    public static final int Constraint_layout_constraintBaseline_toTopOf = 10388;

    public static final int Constraint_layout_constraintBottom_creator = 10389;

    public static final int Constraint_layout_constraintBottom_toBottomOf = 10390;

    public static final int Constraint_layout_constraintBottom_toTopOf = 10391;

    public static final int Constraint_layout_constraintCircle = 10392;

    public static final int Constraint_layout_constraintCircleAngle = 10393;

    public static final int Constraint_layout_constraintCircleRadius = 10394;

    public static final int Constraint_layout_constraintDimensionRatio = 10395;

    public static final int Constraint_layout_constraintEnd_toEndOf = 10396;

    public static final int Constraint_layout_constraintEnd_toStartOf = 10397;

    public static final int Constraint_layout_constraintGuide_begin = 10398;

    public static final int Constraint_layout_constraintGuide_end = 10399;

    public static final int Constraint_layout_constraintGuide_percent = 10400;

    public static final int Constraint_layout_constraintHeight = 10401;

    public static final int Constraint_layout_constraintHeight_default = 10402;

    public static final int Constraint_layout_constraintHeight_max = 10403;

    public static final int Constraint_layout_constraintHeight_min = 10404;

    public static final int Constraint_layout_constraintHeight_percent = 10405;

    public static final int Constraint_layout_constraintHorizontal_bias = 10406;

    public static final int Constraint_layout_constraintHorizontal_chainStyle = 10407;

    public static final int Constraint_layout_constraintHorizontal_weight = 10408;

    public static final int Constraint_layout_constraintLeft_creator = 10409;

    public static final int Constraint_layout_constraintLeft_toLeftOf = 10410;

    public static final int Constraint_layout_constraintLeft_toRightOf = 10411;

    public static final int Constraint_layout_constraintRight_creator = 10412;

    public static final int Constraint_layout_constraintRight_toLeftOf = 10413;

    public static final int Constraint_layout_constraintRight_toRightOf = 10414;

    public static final int Constraint_layout_constraintStart_toEndOf = 10415;

    public static final int Constraint_layout_constraintStart_toStartOf = 10416;

    public static final int Constraint_layout_constraintTag = 10417;

    public static final int Constraint_layout_constraintTop_creator = 10418;

    public static final int Constraint_layout_constraintTop_toBottomOf = 10419;

    public static final int Constraint_layout_constraintTop_toTopOf = 10420;

    public static final int Constraint_layout_constraintVertical_bias = 10421;

    public static final int Constraint_layout_constraintVertical_chainStyle = 10422;

    public static final int Constraint_layout_constraintVertical_weight = 10423;

    public static final int Constraint_layout_constraintWidth = 10424;

    public static final int Constraint_layout_constraintWidth_default = 10425;

    public static final int Constraint_layout_constraintWidth_max = 10426;

    public static final int Constraint_layout_constraintWidth_min = 10427;

    public static final int Constraint_layout_constraintWidth_percent = 10428;

    public static final int Constraint_layout_editor_absoluteX = 10429;

    public static final int Constraint_layout_editor_absoluteY = 10430;

    public static final int Constraint_layout_goneMarginBaseline = 10431;

    public static final int Constraint_layout_goneMarginBottom = 10432;

    public static final int Constraint_layout_goneMarginEnd = 10433;

    public static final int Constraint_layout_goneMarginLeft = 10434;

    public static final int Constraint_layout_goneMarginRight = 10435;

    public static final int Constraint_layout_goneMarginStart = 10436;

    public static final int Constraint_layout_goneMarginTop = 10437;

    public static final int Constraint_layout_marginBaseline = 10438;

    public static final int Constraint_layout_wrapBehaviorInParent = 10439;

    /**
     * Constraint_motionProgress is 10440. The suffix recurs as ConstraintOverride_ 10668,
     * ConstraintSet_ 10795, MotionLayout_ 0x2c64 (11364) and PropertySet_ 0x2cdb (11483).
     */
    public static final int Constraint_motionProgress = 10440;

    public static final int Constraint_motionStagger = 10441;

    public static final int Constraint_pathMotionArc = 10442;

    public static final int Constraint_pivotAnchor = 10443;

    public static final int Constraint_polarRelativeTo = 10444;

    public static final int Constraint_quantizeMotionInterpolator = 10445;

    public static final int Constraint_quantizeMotionPhase = 10446;

    public static final int Constraint_quantizeMotionSteps = 10447;

    public static final int Constraint_transformPivotTarget = 10448;

    public static final int Constraint_transitionEasing = 10449;

    public static final int Constraint_transitionPathRotate = 10450;

    /**
     * Ends Constraint_ at 10451. The group therefore spans 124 numbers from 10328, one per listed
     * field with none skipped.
     */
    public static final int Constraint_visibilityMode = 10451;

    /**
     * ConstraintOverride_ begins 124 above Constraint_visibilityMode (10451). Its next field,
     * android_translationY, is 10590, so the first few numbers of this group are not consecutive.
     */
    public static final int ConstraintOverride_android_visibility = 10575;

    /**
     * Sits 15 above android_visibility (10575) and 8 below android_translationZ (10598). In this
     * group a value cannot be worked out as the first value plus a listing position.
     */
    public static final int ConstraintOverride_android_translationY = 10590;

    public static final int ConstraintOverride_android_translationZ = 10598;

    /**
     * From here to visibilityMode at 10680 the values rise by exactly one per field across 81
     * fields. Only the three android_ fields above break the sequence.
     */
    public static final int ConstraintOverride_animateCircleAngleTo = 10600;

    public static final int ConstraintOverride_animateRelativeTo = 10601;

    public static final int ConstraintOverride_barrierAllowsGoneWidgets = 10602;

    public static final int ConstraintOverride_barrierDirection = 10603;

    public static final int ConstraintOverride_barrierMargin = 10604;

    public static final int ConstraintOverride_chainUseRtl = 10605;

    public static final int ConstraintOverride_constraint_referenced_ids = 10606;

    public static final int ConstraintOverride_drawPath = 10607;

    public static final int ConstraintOverride_flow_firstHorizontalBias = 10608;

    public static final int ConstraintOverride_flow_firstHorizontalStyle = 10609;

    public static final int ConstraintOverride_flow_firstVerticalBias = 10610;

    public static final int ConstraintOverride_flow_firstVerticalStyle = 10611;

    public static final int ConstraintOverride_flow_horizontalAlign = 10612;

    public static final int ConstraintOverride_flow_horizontalBias = 10613;

    public static final int ConstraintOverride_flow_horizontalGap = 10614;

    public static final int ConstraintOverride_flow_horizontalStyle = 10615;

    public static final int ConstraintOverride_flow_lastHorizontalBias = 10616;

    public static final int ConstraintOverride_flow_lastHorizontalStyle = 10617;

    public static final int ConstraintOverride_flow_lastVerticalBias = 10618;

    public static final int ConstraintOverride_flow_lastVerticalStyle = 10619;

    public static final int ConstraintOverride_flow_maxElementsWrap = 10620;

    public static final int ConstraintOverride_flow_verticalAlign = 10621;

    public static final int ConstraintOverride_flow_verticalBias = 10622;

    public static final int ConstraintOverride_flow_verticalGap = 10623;

    public static final int ConstraintOverride_flow_verticalStyle = 10624;

    public static final int ConstraintOverride_flow_wrapMode = 10625;

    public static final int ConstraintOverride_guidelineUseRtl = 10626;

    public static final int ConstraintOverride_layout_constrainedHeight = 10627;

    public static final int ConstraintOverride_layout_constrainedWidth = 10628;

    public static final int ConstraintOverride_layout_constraintBaseline_creator = 10629;

    public static final int ConstraintOverride_layout_constraintBottom_creator = 10630;

    public static final int ConstraintOverride_layout_constraintCircleAngle = 10631;

    public static final int ConstraintOverride_layout_constraintCircleRadius = 10632;

    public static final int ConstraintOverride_layout_constraintDimensionRatio = 10633;

    public static final int ConstraintOverride_layout_constraintGuide_begin = 10634;

    public static final int ConstraintOverride_layout_constraintGuide_end = 10635;

    public static final int ConstraintOverride_layout_constraintGuide_percent = 10636;

    public static final int ConstraintOverride_layout_constraintHeight = 10637;

    public static final int ConstraintOverride_layout_constraintHeight_default = 10638;

    public static final int ConstraintOverride_layout_constraintHeight_max = 10639;

    public static final int ConstraintOverride_layout_constraintHeight_min = 10640;

    public static final int ConstraintOverride_layout_constraintHeight_percent = 10641;

    public static final int ConstraintOverride_layout_constraintHorizontal_bias = 10642;

    public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 10643;

    public static final int ConstraintOverride_layout_constraintHorizontal_weight = 10644;

    public static final int ConstraintOverride_layout_constraintLeft_creator = 10645;

    public static final int ConstraintOverride_layout_constraintRight_creator = 10646;

    public static final int ConstraintOverride_layout_constraintTag = 10647;

    public static final int ConstraintOverride_layout_constraintTop_creator = 10648;

    public static final int ConstraintOverride_layout_constraintVertical_bias = 10649;

    public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 10650;

    public static final int ConstraintOverride_layout_constraintVertical_weight = 10651;

    public static final int ConstraintOverride_layout_constraintWidth = 10652;

    public static final int ConstraintOverride_layout_constraintWidth_default = 10653;

    public static final int ConstraintOverride_layout_constraintWidth_max = 10654;

    public static final int ConstraintOverride_layout_constraintWidth_min = 10655;

    public static final int ConstraintOverride_layout_constraintWidth_percent = 10656;

    public static final int ConstraintOverride_layout_editor_absoluteX = 10657;

    public static final int ConstraintOverride_layout_editor_absoluteY = 10658;

    public static final int ConstraintOverride_layout_goneMarginBaseline = 10659;

    public static final int ConstraintOverride_layout_goneMarginBottom = 10660;

    public static final int ConstraintOverride_layout_goneMarginEnd = 10661;

    public static final int ConstraintOverride_layout_goneMarginLeft = 10662;

    public static final int ConstraintOverride_layout_goneMarginRight = 10663;

    public static final int ConstraintOverride_layout_goneMarginStart = 10664;

    public static final int ConstraintOverride_layout_goneMarginTop = 10665;

    public static final int ConstraintOverride_layout_marginBaseline = 10666;

    public static final int ConstraintOverride_layout_wrapBehaviorInParent = 10667;

    public static final int ConstraintOverride_motionProgress = 10668;

    public static final int ConstraintOverride_motionStagger = 10669;

    public static final int ConstraintOverride_motionTarget = 10670;

    public static final int ConstraintOverride_pathMotionArc = 10671;

    public static final int ConstraintOverride_pivotAnchor = 10672;

    public static final int ConstraintOverride_polarRelativeTo = 10673;

    public static final int ConstraintOverride_quantizeMotionInterpolator = 10674;

    public static final int ConstraintOverride_quantizeMotionPhase = 10675;

    public static final int ConstraintOverride_quantizeMotionSteps = 10676;

    public static final int ConstraintOverride_transformPivotTarget = 10677;

    public static final int ConstraintOverride_transitionEasing = 10678;

    public static final int ConstraintOverride_transitionPathRotate = 10679;

    /**
     * Closes ConstraintOverride_ at 10680. ConstraintSet_android_orientation follows at 10681, so
     * unlike the jump before ConstraintOverride_, this join is continuous.
     */
    public static final int ConstraintOverride_visibilityMode = 10680;

    /**
     * ConstraintSet_ starts at 10681. Its android_ fields run to android_elevation at 10709, 29 of
     * them, two more than Constraint_ because of android_pivotX and android_pivotY.
     */
    public static final int ConstraintSet_android_orientation = 10681;

    public static final int ConstraintSet_android_id = 10682;

    public static final int ConstraintSet_android_visibility = 10683;

    public static final int ConstraintSet_android_layout_width = 10684;

    public static final int ConstraintSet_android_layout_height = 10685;

    public static final int ConstraintSet_android_layout_marginLeft = 10686;

    public static final int ConstraintSet_android_layout_marginTop = 10687;

    public static final int ConstraintSet_android_layout_marginRight = 10688;

    public static final int ConstraintSet_android_layout_marginBottom = 10689;

    public static final int ConstraintSet_android_maxWidth = 10690;

    public static final int ConstraintSet_android_maxHeight = 10691;

    public static final int ConstraintSet_android_minWidth = 10692;

    public static final int ConstraintSet_android_minHeight = 10693;

    /**
     * android_pivotX (10694) and android_pivotY (10695) push every later ConstraintSet_ android_
     * field two places on. Compare android_alpha, which is 10696 here but Constraint_android_alpha
     * is 10341.
     */
    public static final int ConstraintSet_android_pivotX = 10694;

    public static final int ConstraintSet_android_pivotY = 10695;

    public static final int ConstraintSet_android_alpha = 10696;

    public static final int ConstraintSet_android_transformPivotX = 10697;

    public static final int ConstraintSet_android_transformPivotY = 10698;

    public static final int ConstraintSet_android_translationX = 10699;

    public static final int ConstraintSet_android_translationY = 10700;

    public static final int ConstraintSet_android_scaleX = 10701;

    public static final int ConstraintSet_android_scaleY = 10702;

    public static final int ConstraintSet_android_rotation = 10703;

    public static final int ConstraintSet_android_rotationX = 10704;

    public static final int ConstraintSet_android_rotationY = 10705;

    public static final int ConstraintSet_android_layout_marginStart = 10706;

    public static final int ConstraintSet_android_layout_marginEnd = 10707;

    public static final int ConstraintSet_android_translationZ = 10708;

    public static final int ConstraintSet_android_elevation = 10709;

    /**
     * First ConstraintSet_ field without the android_ prefix, at 10710, right after
     * android_elevation (10709).
     */
    public static final int ConstraintSet_animateCircleAngleTo = 10710;

    public static final int ConstraintSet_animateRelativeTo = 10711;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 10712;

    public static final int ConstraintSet_barrierDirection = 10713;

    public static final int ConstraintSet_barrierMargin = 10714;

    public static final int ConstraintSet_chainUseRtl = 10715;

    /**
     * constraintRotate (10716) falls between chainUseRtl (10715) and constraint_referenced_ids
     * (10717). Because of it, the referenced_ids suffix sits at a different offset from the group
     * start than in Constraint_.
     */
    public static final int ConstraintSet_constraintRotate = 10716;

    public static final int ConstraintSet_constraint_referenced_ids = 10717;

    public static final int ConstraintSet_constraint_referenced_tags = 10718;

    public static final int ConstraintSet_deriveConstraintsFrom = 10719;

    public static final int ConstraintSet_drawPath = 10720;

    public static final int ConstraintSet_flow_firstHorizontalBias = 10721;

    public static final int ConstraintSet_flow_firstHorizontalStyle = 10722;

    public static final int ConstraintSet_flow_firstVerticalBias = 10723;

    public static final int ConstraintSet_flow_firstVerticalStyle = 10724;

    public static final int ConstraintSet_flow_horizontalAlign = 10725;

    public static final int ConstraintSet_flow_horizontalBias = 10726;

    public static final int ConstraintSet_flow_horizontalGap = 10727;

    public static final int ConstraintSet_flow_horizontalStyle = 10728;

    public static final int ConstraintSet_flow_lastHorizontalBias = 10729;

    public static final int ConstraintSet_flow_lastHorizontalStyle = 10730;

    public static final int ConstraintSet_flow_lastVerticalBias = 10731;

    public static final int ConstraintSet_flow_lastVerticalStyle = 10732;

    public static final int ConstraintSet_flow_maxElementsWrap = 10733;

    public static final int ConstraintSet_flow_verticalAlign = 10734;

    public static final int ConstraintSet_flow_verticalBias = 10735;

    public static final int ConstraintSet_flow_verticalGap = 10736;

    public static final int ConstraintSet_flow_verticalStyle = 10737;

    public static final int ConstraintSet_flow_wrapMode = 10738;

    public static final int ConstraintSet_guidelineUseRtl = 10739;

    public static final int ConstraintSet_layout_constrainedHeight = 10740;

    public static final int ConstraintSet_layout_constrainedWidth = 10741;

    public static final int ConstraintSet_layout_constraintBaseline_creator = 10742;

    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 10743;

    public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 10744;

    public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 10745;

    public static final int ConstraintSet_layout_constraintBottom_creator = 10746;

    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 10747;

    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 10748;

    public static final int ConstraintSet_layout_constraintCircle = 10749;

    public static final int ConstraintSet_layout_constraintCircleAngle = 10750;

    public static final int ConstraintSet_layout_constraintCircleRadius = 10751;

    public static final int ConstraintSet_layout_constraintDimensionRatio = 10752;

    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 10753;

    public static final int ConstraintSet_layout_constraintEnd_toStartOf = 10754;

    public static final int ConstraintSet_layout_constraintGuide_begin = 10755;

    public static final int ConstraintSet_layout_constraintGuide_end = 10756;

    public static final int ConstraintSet_layout_constraintGuide_percent = 10757;

    public static final int ConstraintSet_layout_constraintHeight_default = 10758;

    public static final int ConstraintSet_layout_constraintHeight_max = 10759;

    public static final int ConstraintSet_layout_constraintHeight_min = 10760;

    public static final int ConstraintSet_layout_constraintHeight_percent = 10761;

    public static final int ConstraintSet_layout_constraintHorizontal_bias = 10762;

    public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 10763;

    public static final int ConstraintSet_layout_constraintHorizontal_weight = 10764;

    public static final int ConstraintSet_layout_constraintLeft_creator = 10765;

    public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 10766;

    public static final int ConstraintSet_layout_constraintLeft_toRightOf = 10767;

    public static final int ConstraintSet_layout_constraintRight_creator = 10768;

    public static final int ConstraintSet_layout_constraintRight_toLeftOf = 10769;

    public static final int ConstraintSet_layout_constraintRight_toRightOf = 10770;

    public static final int ConstraintSet_layout_constraintStart_toEndOf = 10771;

    public static final int ConstraintSet_layout_constraintStart_toStartOf = 10772;

    public static final int ConstraintSet_layout_constraintTag = 10773;

    public static final int ConstraintSet_layout_constraintTop_creator = 10774;

    public static final int ConstraintSet_layout_constraintTop_toBottomOf = 10775;

    public static final int ConstraintSet_layout_constraintTop_toTopOf = 10776;

    public static final int ConstraintSet_layout_constraintVertical_bias = 10777;

    public static final int ConstraintSet_layout_constraintVertical_chainStyle = 10778;

    public static final int ConstraintSet_layout_constraintVertical_weight = 10779;

    public static final int ConstraintSet_layout_constraintWidth_default = 10780;

    public static final int ConstraintSet_layout_constraintWidth_max = 10781;

    public static final int ConstraintSet_layout_constraintWidth_min = 10782;

    public static final int ConstraintSet_layout_constraintWidth_percent = 10783;

    public static final int ConstraintSet_layout_editor_absoluteX = 10784;

    public static final int ConstraintSet_layout_editor_absoluteY = 10785;

    public static final int ConstraintSet_layout_goneMarginBaseline = 10786;

    public static final int ConstraintSet_layout_goneMarginBottom = 10787;

    public static final int ConstraintSet_layout_goneMarginEnd = 10788;

    public static final int ConstraintSet_layout_goneMarginLeft = 10789;

    public static final int ConstraintSet_layout_goneMarginRight = 10790;

    public static final int ConstraintSet_layout_goneMarginStart = 10791;

    public static final int ConstraintSet_layout_goneMarginTop = 10792;

    public static final int ConstraintSet_layout_marginBaseline = 10793;

    public static final int ConstraintSet_layout_wrapBehaviorInParent = 10794;

    public static final int ConstraintSet_motionProgress = 10795;

    public static final int ConstraintSet_motionStagger = 10796;

    public static final int ConstraintSet_pathMotionArc = 10797;

    public static final int ConstraintSet_pivotAnchor = 10798;

    public static final int ConstraintSet_polarRelativeTo = 10799;

    public static final int ConstraintSet_quantizeMotionSteps = 10800;

    public static final int ConstraintSet_transitionEasing = 10801;

    /**
     * Closes ConstraintSet_ at 10802. Counting from 10681, that is 122 numbers, one per field,
     * with none skipped.
     */
    public static final int ConstraintSet_transitionPathRotate = 10802;

    /**
     * Three above ConstraintSet_transitionPathRotate (10802). The group goes on with layout_anchor
     * at 10806 and layout_anchorGravity at 10807.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 10805;

    public static final int CoordinatorLayout_Layout_layout_anchor = 10806;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10807;
    /**
     * Hex literal. 0x00002ba1 is 11169 in decimal, since 0x2b00 is 11008 and 0xa1 adds 161, so the
     * value lies 362 above CoordinatorLayout_Layout_layout_anchorGravity (10807). The leading
     * zeros do not change the int. attr.cameraMinZoomPreference is 295.
     */
    public static final int MapAttrs_cameraMinZoomPreference = 0x00002ba1;
    public static final int MapAttrs_cameraTargetLat = 0x00002ba2;
    public static final int MapAttrs_cameraTargetLng = 0x00002ba3;
    /**
     * 0x2ba4 is 11172. attr.cameraTilt, at 298, is a different constant with the same suffix.
     */
    public static final int MapAttrs_cameraTilt = 0x00002ba4;
    public static final int MapAttrs_cameraZoom = 0x00002ba5;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00002ba6;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00002ba7;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x00002ba8;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x00002ba9;
    public static final int MapAttrs_liteMode = 0x00002baa;
    public static final int MapAttrs_mapType = 0x00002bab;
    /**
     * 0x2bac works out to 11180. The matching attr.uiCompass is 1940.
     */
    public static final int MapAttrs_uiCompass = 0x00002bac;
    public static final int MapAttrs_uiMapToolbar = 0x00002bad;
    public static final int MapAttrs_uiRotateGestures = 0x00002bae;
    public static final int MapAttrs_uiScrollGestures = 0x00002baf;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00002bb0;
    public static final int MapAttrs_uiTiltGestures = 0x00002bb1;
    public static final int MapAttrs_uiZoomControls = 0x00002bb2;
    public static final int MapAttrs_uiZoomGestures = 0x00002bb3;
    public static final int MapAttrs_useViewLifecycle = 0x00002bb4;
    /**
     * Closes MapAttrs_ at 0x2bb5, which is 11189, so the group spans 21 numbers from 11169.
     * attr.zOrderOnTop is 2033.
     */
    public static final int MapAttrs_zOrderOnTop = 0x00002bb5;
    /**
     * MaskView_ runs 0x2bb6 to 0x2bbb, that is 11190 to 11195, following MapAttrs_zOrderOnTop
     * (11189) directly.
     */
    public static final int MaskView_camera_clearById = 0x00002bb6;
    public static final int MaskView_camera_clear_margin_bottom = 0x00002bb7;
    public static final int MaskView_camera_clear_margin_left = 0x00002bb8;
    public static final int MaskView_camera_clear_margin_right = 0x00002bb9;
    public static final int MaskView_camera_clear_margin_top = 0x00002bba;
    /**
     * 0x2bbb is 11195. attr.camera_maskBgColor, at 305, is a separate number.
     */
    public static final int MaskView_camera_maskBgColor = 0x00002bbb;
    /**
     * Listed before MaterialAlertDialog_ but numbered after it.
     * MaterialAlertDialog_backgroundInsetBottom through backgroundInsetTop hold 0x2bbc to 0x2bbf
     * (11196 to 11199), and this group follows at 0x2bc0 to 0x2bc4 (11200 to 11204).
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00002bc0;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00002bc1;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00002bc2;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00002bc3;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00002bc4;
    /**
     * 0x2bbc is 11196, one past MaskView_camera_maskBgColor (11195). The four inset fields keep
     * listing order and value order together.
     */
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00002bbc;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00002bbd;
    public static final int MaterialAlertDialog_backgroundInsetStart = 0x00002bbe;
    public static final int MaterialAlertDialog_backgroundInsetTop = 0x00002bbf;
    /**
     * 0x2bc5 is 11205, the single MaterialAutoCompleteTextView_ field, just after the
     * MaterialAlertDialogTheme_ run.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 0x00002bc5;
    /**
     * Listed before MaterialButton_ yet numbered after it. 0x2bdb is 11227, one past
     * MaterialButton_strokeWidth at 0x2bda (11226).
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x00002bdb;
    public static final int MaterialButtonToggleGroup_selectionRequired = 0x00002bdc;
    public static final int MaterialButtonToggleGroup_singleSelection = 0x00002bdd;
    /**
     * MaterialButton_ starts at 0x2bc6 (11206). By value the android_ fields go background,
     * insetLeft, insetRight, insetTop, insetBottom, checkable (0x2bc6 to 0x2bcb), and
     * backgroundTint follows at 0x2bcc (11212).
     */
    public static final int MaterialButton_android_background = 0x00002bc6;
    public static final int MaterialButton_android_checkable = 0x00002bcb;
    public static final int MaterialButton_android_insetBottom = 0x00002bca;
    public static final int MaterialButton_android_insetLeft = 0x00002bc7;
    public static final int MaterialButton_android_insetRight = 0x00002bc8;
    public static final int MaterialButton_android_insetTop = 0x00002bc9;
    public static final int MaterialButton_backgroundTint = 0x00002bcc;
    public static final int MaterialButton_backgroundTintMode = 0x00002bcd;
    public static final int MaterialButton_cornerRadius = 0x00002bce;
    public static final int MaterialButton_elevation = 0x00002bcf;
    public static final int MaterialButton_icon = 0x00002bd0;
    public static final int MaterialButton_iconGravity = 0x00002bd1;
    public static final int MaterialButton_iconPadding = 0x00002bd2;
    public static final int MaterialButton_iconSize = 0x00002bd3;
    public static final int MaterialButton_iconTint = 0x00002bd4;
    public static final int MaterialButton_iconTintMode = 0x00002bd5;
    public static final int MaterialButton_rippleColor = 0x00002bd6;
    public static final int MaterialButton_shapeAppearance = 0x00002bd7;
    public static final int MaterialButton_shapeAppearanceOverlay = 0x00002bd8;
    public static final int MaterialButton_strokeColor = 0x00002bd9;
    public static final int MaterialButton_strokeWidth = 0x00002bda;
    /**
     * 0x2bea is 11242. MaterialCalendarItem_ spans 0x2be7 to 0x2bf0 (11239 to 11248) and is listed
     * before MaterialCalendar_, which holds the lower numbers 11230 to 11238.
     */
    public static final int MaterialCalendarItem_android_insetBottom = 0x00002bea;
    public static final int MaterialCalendarItem_android_insetLeft = 0x00002be7;
    public static final int MaterialCalendarItem_android_insetRight = 0x00002be8;
    public static final int MaterialCalendarItem_android_insetTop = 0x00002be9;
    public static final int MaterialCalendarItem_itemFillColor = 0x00002beb;
    public static final int MaterialCalendarItem_itemShapeAppearance = 0x00002bec;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00002bed;
    public static final int MaterialCalendarItem_itemStrokeColor = 0x00002bee;
    public static final int MaterialCalendarItem_itemStrokeWidth = 0x00002bef;
    public static final int MaterialCalendarItem_itemTextColor = 0x00002bf0;
    /**
     * 0x2bde is 11230, lowest in MaterialCalendar_ and one past
     * MaterialButtonToggleGroup_singleSelection (0x2bdd, 11229).
     */
    public static final int MaterialCalendar_android_windowFullscreen = 0x00002bde;
    public static final int MaterialCalendar_dayInvalidStyle = 0x00002bdf;
    public static final int MaterialCalendar_daySelectedStyle = 0x00002be0;
    public static final int MaterialCalendar_dayStyle = 0x00002be1;
    public static final int MaterialCalendar_dayTodayStyle = 0x00002be2;
    public static final int MaterialCalendar_rangeFillColor = 0x00002be3;
    /**
     * 0x2be4 is 11236. attr.yearSelectedStyle is 2013.
     */
    public static final int MaterialCalendar_yearSelectedStyle = 0x00002be4;
    public static final int MaterialCalendar_yearStyle = 0x00002be5;
    public static final int MaterialCalendar_yearTodayStyle = 0x00002be6;
    /**
     * MaterialCardView_ runs 0x2bf1 to 0x2bfa, 11249 to 11258. Its android_checkable field takes
     * the first number.
     */
    public static final int MaterialCardView_android_checkable = 0x00002bf1;
    public static final int MaterialCardView_cardForegroundColor = 0x00002bf2;
    public static final int MaterialCardView_checkedIcon = 0x00002bf3;
    public static final int MaterialCardView_checkedIconTint = 0x00002bf4;
    public static final int MaterialCardView_rippleColor = 0x00002bf5;
    public static final int MaterialCardView_shapeAppearance = 0x00002bf6;
    public static final int MaterialCardView_shapeAppearanceOverlay = 0x00002bf7;
    public static final int MaterialCardView_state_dragged = 0x00002bf8;
    public static final int MaterialCardView_strokeColor = 0x00002bf9;
    public static final int MaterialCardView_strokeWidth = 0x00002bfa;
    public static final int MaterialCheckBox_buttonTint = 0x00002bfb;
    public static final int MaterialCheckBox_useMaterialThemeColors = 0x00002bfc;
    public static final int MaterialRadioButton_buttonTint = 0x00002bfd;
    public static final int MaterialRadioButton_useMaterialThemeColors = 0x00002bfe;
    /**
     * This pair straddles a hex boundary: 0x2bff is 11263 and the next field, 0x2c00, is 11264.
     * The step is still exactly one.
     */
    public static final int MaterialShape_shapeAppearance = 0x00002bff;
    public static final int MaterialShape_shapeAppearanceOverlay = 0x00002c00;
    /**
     * 0x2c01 and 0x2c02 are 11265 and 11266. The android_lineHeight and plain lineHeight fields
     * get separate numbers.
     */
    public static final int MaterialTextAppearance_android_lineHeight = 0x00002c01;
    public static final int MaterialTextAppearance_lineHeight = 0x00002c02;
    /**
     * android_lineHeight (0x2c04, 11268) is numbered above android_textAppearance (0x2c03, 11267),
     * though it is listed first.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00002c04;
    public static final int MaterialTextView_android_textAppearance = 0x00002c03;
    public static final int MaterialTextView_lineHeight = 0x00002c05;
    /**
     * 0x2c06 is 11270, the single MeasureView_ field.
     */
    public static final int MeasureView_measureColor = 0x00002c06;
    /**
     * All six MenuGroup_ fields are android_ ones, spanning 0x2c07 to 0x2c0c (11271 to 11276).
     * checkableBehavior is listed first but takes the highest number.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00002c0c;
    public static final int MenuGroup_android_enabled = 0x00002c07;
    public static final int MenuGroup_android_id = 0x00002c08;
    public static final int MenuGroup_android_menuCategory = 0x00002c0a;
    public static final int MenuGroup_android_orderInCategory = 0x00002c0b;
    public static final int MenuGroup_android_visible = 0x00002c09;
    /**
     * First MenuItem_ field without the android_ prefix. 0x2c1a is 11290, one past android_onClick
     * at 0x2c19 (11289). The thirteen android_ fields occupy 11277 to 11289.
     */
    public static final int MenuItem_actionLayout = 0x00002c1a;
    public static final int MenuItem_actionProviderClass = 0x00002c1b;
    public static final int MenuItem_actionViewClass = 0x00002c1c;
    public static final int MenuItem_alphabeticModifiers = 0x00002c1d;
    public static final int MenuItem_android_alphabeticShortcut = 0x00002c16;
    public static final int MenuItem_android_checkable = 0x00002c18;
    public static final int MenuItem_android_checked = 0x00002c10;
    public static final int MenuItem_android_enabled = 0x00002c0e;
    /**
     * 0x2c0d is 11277, the lowest MenuItem_ number, even though android_icon is listed mid-way
     * through the android_ fields.
     */
    public static final int MenuItem_android_icon = 0x00002c0d;
    public static final int MenuItem_android_id = 0x00002c0f;
    public static final int MenuItem_android_menuCategory = 0x00002c12;
    public static final int MenuItem_android_numericShortcut = 0x00002c17;
    public static final int MenuItem_android_onClick = 0x00002c19;
    public static final int MenuItem_android_orderInCategory = 0x00002c13;
    public static final int MenuItem_android_title = 0x00002c14;
    public static final int MenuItem_android_titleCondensed = 0x00002c15;
    public static final int MenuItem_android_visible = 0x00002c11;
    public static final int MenuItem_contentDescription = 0x00002c1e;
    public static final int MenuItem_iconTint = 0x00002c1f;
    public static final int MenuItem_iconTintMode = 0x00002c20;
    public static final int MenuItem_numericModifiers = 0x00002c21;
    public static final int MenuItem_showAsAction = 0x00002c22;
    /**
     * 0x2c23 is 11299 and closes MenuItem_. MenuView_ begins at 0x2c24 (11300).
     */
    public static final int MenuItem_tooltipText = 0x00002c23;
    public static final int MenuView_android_headerBackground = 0x00002c28;
    public static final int MenuView_android_horizontalDivider = 0x00002c26;
    public static final int MenuView_android_itemBackground = 0x00002c29;
    public static final int MenuView_android_itemIconDisabledAlpha = 0x00002c2a;
    public static final int MenuView_android_itemTextAppearance = 0x00002c25;
    public static final int MenuView_android_verticalDivider = 0x00002c27;
    /**
     * 0x2c24 is 11300, the lowest MenuView_ number, though android_windowAnimationStyle is the
     * last android_ field listed.
     */
    public static final int MenuView_android_windowAnimationStyle = 0x00002c24;
    public static final int MenuView_preserveIconSpacing = 0x00002c2b;
    public static final int MenuView_subMenuArrow = 0x00002c2c;
    /**
     * MockView_ spans 0x2c2d to 0x2c32, 11309 to 11314, in listing order.
     */
    public static final int MockView_mock_diagonalsColor = 0x00002c2d;
    public static final int MockView_mock_label = 0x00002c2e;
    public static final int MockView_mock_labelBackgroundColor = 0x00002c2f;
    public static final int MockView_mock_labelColor = 0x00002c30;
    public static final int MockView_mock_showDiagonals = 0x00002c31;
    public static final int MockView_mock_showLabel = 0x00002c32;
    /**
     * MotionEffect_ starts at 0x2c3d (11325) and is listed before Motion_. Motion_ holds the lower
     * range 0x2c33 to 0x2c3c.
     */
    public static final int MotionEffect_motionEffect_alpha = 0x00002c3d;
    public static final int MotionEffect_motionEffect_end = 0x00002c3e;
    public static final int MotionEffect_motionEffect_move = 0x00002c3f;
    public static final int MotionEffect_motionEffect_start = 0x00002c40;
    public static final int MotionEffect_motionEffect_strict = 0x00002c41;
    public static final int MotionEffect_motionEffect_translationX = 0x00002c42;
    public static final int MotionEffect_motionEffect_translationY = 0x00002c43;
    public static final int MotionEffect_motionEffect_viewTransition = 0x00002c44;
    /**
     * MotionHelper_ takes 0x2c45 and 0x2c46, 11333 and 11334.
     */
    public static final int MotionHelper_onHide = 0x00002c45;
    public static final int MotionHelper_onShow = 0x00002c46;
    /**
     * The nine android_ fields of MotionLabel_ fill 0x2c47 to 0x2c4f (11335 to 11343) in the order
     * textSize, typeface, textStyle, textColor, gravity, text, shadowRadius, fontFamily,
     * autoSizeTextType. That is unlike the listing.
     */
    public static final int MotionLabel_android_autoSizeTextType = 0x00002c4f;
    public static final int MotionLabel_android_fontFamily = 0x00002c4e;
    public static final int MotionLabel_android_gravity = 0x00002c4b;
    public static final int MotionLabel_android_shadowRadius = 0x00002c4d;
    public static final int MotionLabel_android_text = 0x00002c4c;
    public static final int MotionLabel_android_textColor = 0x00002c4a;
    public static final int MotionLabel_android_textSize = 0x00002c47;
    public static final int MotionLabel_android_textStyle = 0x00002c49;
    public static final int MotionLabel_android_typeface = 0x00002c48;
    /**
     * 0x2c50 is 11344, the first MotionLabel_ field without the android_ prefix.
     * TextEffects_borderRound is 12275 and attr.borderRound is 253.
     */
    public static final int MotionLabel_borderRound = 0x00002c50;
    public static final int MotionLabel_borderRoundPercent = 0x00002c51;
    public static final int MotionLabel_scaleFromTextSize = 0x00002c52;
    public static final int MotionLabel_textBackground = 0x00002c53;
    public static final int MotionLabel_textBackgroundPanX = 0x00002c54;
    public static final int MotionLabel_textBackgroundPanY = 0x00002c55;
    public static final int MotionLabel_textBackgroundRotate = 0x00002c56;
    public static final int MotionLabel_textBackgroundZoom = 0x00002c57;
    public static final int MotionLabel_textOutlineColor = 0x00002c58;
    public static final int MotionLabel_textOutlineThickness = 0x00002c59;
    public static final int MotionLabel_textPanX = 0x00002c5a;
    public static final int MotionLabel_textPanY = 0x00002c5b;
    public static final int MotionLabel_textureBlurFactor = 0x00002c5c;
    public static final int MotionLabel_textureEffect = 0x00002c5d;
    public static final int MotionLabel_textureHeight = 0x00002c5e;
    /**
     * 0x2c5f is 11359 and ends MotionLabel_, so the group spans 25 numbers from 11335.
     */
    public static final int MotionLabel_textureWidth = 0x00002c5f;
    /**
     * MotionLayout_ covers 0x2c60 to 0x2c65, 11360 to 11365.
     */
    public static final int MotionLayout_applyMotionScene = 0x00002c60;
    public static final int MotionLayout_currentState = 0x00002c61;
    public static final int MotionLayout_layoutDescription = 0x00002c62;
    public static final int MotionLayout_motionDebug = 0x00002c63;
    public static final int MotionLayout_motionProgress = 0x00002c64;
    public static final int MotionLayout_showPaths = 0x00002c65;
    /**
     * MotionScene_ takes 0x2c66 and 0x2c67 (11366, 11367). MotionTelltales_ follows at 11368 to
     * 11370.
     */
    public static final int MotionScene_defaultDuration = 0x00002c66;
    public static final int MotionScene_layoutDuringTransition = 0x00002c67;
    public static final int MotionTelltales_telltales_tailColor = 0x00002c68;
    public static final int MotionTelltales_telltales_tailScale = 0x00002c69;
    public static final int MotionTelltales_telltales_velocityMode = 0x00002c6a;
    /**
     * Motion_ is listed after MotionTelltales_ but numbered before MotionEffect_. It spans 0x2c33
     * to 0x2c3c (11315 to 11324), right after MockView_mock_showLabel (0x2c32, 11314).
     */
    public static final int Motion_animateCircleAngleTo = 0x00002c33;
    public static final int Motion_animateRelativeTo = 0x00002c34;
    public static final int Motion_drawPath = 0x00002c35;
    public static final int Motion_motionPathRotate = 0x00002c36;
    public static final int Motion_motionStagger = 0x00002c37;
    public static final int Motion_pathMotionArc = 0x00002c38;
    public static final int Motion_quantizeMotionInterpolator = 0x00002c39;
    public static final int Motion_quantizeMotionPhase = 0x00002c3a;
    public static final int Motion_quantizeMotionSteps = 0x00002c3b;
    public static final int Motion_transitionEasing = 0x00002c3c;
    /**
     * NavAction_ spans 0x2c6b to 0x2c73, 11371 to 11379, with android_id first.
     */
    public static final int NavAction_android_id = 0x00002c6b;
    public static final int NavAction_destination = 0x00002c6c;
    public static final int NavAction_enterAnim = 0x00002c6d;
    public static final int NavAction_exitAnim = 0x00002c6e;
    public static final int NavAction_launchSingleTop = 0x00002c6f;
    public static final int NavAction_popEnterAnim = 0x00002c70;
    public static final int NavAction_popExitAnim = 0x00002c71;
    public static final int NavAction_popUpTo = 0x00002c72;
    public static final int NavAction_popUpToInclusive = 0x00002c73;
    /**
     * android_defaultValue (0x2c75, 11381) is numbered above android_name (0x2c74, 11380), though
     * it is listed first.
     */
    public static final int NavArgument_android_defaultValue = 0x00002c75;
    public static final int NavArgument_android_name = 0x00002c74;
    public static final int NavArgument_argType = 0x00002c76;
    public static final int NavArgument_nullable = 0x00002c77;
    /**
     * 0x2c79 is 11385. The same action suffix gives ActivityNavigator_action 9861 and attr.action
     * 133.
     */
    public static final int NavDeepLink_action = 0x00002c79;
    public static final int NavDeepLink_android_autoVerify = 0x00002c78;
    public static final int NavDeepLink_mimeType = 0x00002c7a;
    public static final int NavDeepLink_uri = 0x00002c7b;
    public static final int NavGraphNavigator_startDestination = 0x00002c7c;
    /**
     * 0x2c7e is 11390. NavHostFragment_ is listed before NavHost_ yet numbered one above
     * NavHost_navGraph (0x2c7d, 11389).
     */
    public static final int NavHostFragment_defaultNavHost = 0x00002c7e;
    public static final int NavHost_navGraph = 0x00002c7d;
    public static final int NavInclude_graph = 0x00002c7f;
    /**
     * NavigationView_ spans 0x2c80 to 0x2c94, 11392 to 11412, 21 fields, with its three android_
     * fields first.
     */
    public static final int NavigationView_android_background = 0x00002c80;
    public static final int NavigationView_android_fitsSystemWindows = 0x00002c81;
    public static final int NavigationView_android_maxWidth = 0x00002c82;
    public static final int NavigationView_elevation = 0x00002c83;
    public static final int NavigationView_headerLayout = 0x00002c84;
    public static final int NavigationView_itemBackground = 0x00002c85;
    public static final int NavigationView_itemHorizontalPadding = 0x00002c86;
    public static final int NavigationView_itemIconPadding = 0x00002c87;
    public static final int NavigationView_itemIconSize = 0x00002c88;
    public static final int NavigationView_itemIconTint = 0x00002c89;
    public static final int NavigationView_itemMaxLines = 0x00002c8a;
    public static final int NavigationView_itemShapeAppearance = 0x00002c8b;
    public static final int NavigationView_itemShapeAppearanceOverlay = 0x00002c8c;
    public static final int NavigationView_itemShapeFillColor = 0x00002c8d;
    public static final int NavigationView_itemShapeInsetBottom = 0x00002c8e;
    public static final int NavigationView_itemShapeInsetEnd = 0x00002c8f;
    public static final int NavigationView_itemShapeInsetStart = 0x00002c90;
    public static final int NavigationView_itemShapeInsetTop = 0x00002c91;
    public static final int NavigationView_itemTextAppearance = 0x00002c92;
    public static final int NavigationView_itemTextColor = 0x00002c93;
    public static final int NavigationView_menu = 0x00002c94;
    /**
     * android_id (0x2c96, 11414) is numbered above android_label (0x2c95, 11413).
     */
    public static final int Navigator_android_id = 0x00002c96;
    public static final int Navigator_android_label = 0x00002c95;
    /**
     * OnClick_ takes 0x2c97 and 0x2c98, 11415 and 11416.
     */
    public static final int OnClick_clickAction = 0x00002c97;
    public static final int OnClick_targetId = 0x00002c98;
    /**
     * OnSwipe_ covers 0x2c99 to 0x2cab, 11417 to 11435, 19 fields in listing order.
     */
    public static final int OnSwipe_autoCompleteMode = 0x00002c99;
    public static final int OnSwipe_dragDirection = 0x00002c9a;
    public static final int OnSwipe_dragScale = 0x00002c9b;
    public static final int OnSwipe_dragThreshold = 0x00002c9c;
    public static final int OnSwipe_limitBoundsTo = 0x00002c9d;
    public static final int OnSwipe_maxAcceleration = 0x00002c9e;
    public static final int OnSwipe_maxVelocity = 0x00002c9f;
    public static final int OnSwipe_moveWhenScrollAtTop = 0x00002ca0;
    public static final int OnSwipe_nestedScrollFlags = 0x00002ca1;
    public static final int OnSwipe_onTouchUp = 0x00002ca2;
    public static final int OnSwipe_rotationCenterId = 0x00002ca3;
    public static final int OnSwipe_springBoundary = 0x00002ca4;
    public static final int OnSwipe_springDamping = 0x00002ca5;
    public static final int OnSwipe_springMass = 0x00002ca6;
    public static final int OnSwipe_springStiffness = 0x00002ca7;
    public static final int OnSwipe_springStopThreshold = 0x00002ca8;
    public static final int OnSwipe_touchAnchorId = 0x00002ca9;
    public static final int OnSwipe_touchAnchorSide = 0x00002caa;
    public static final int OnSwipe_touchRegionId = 0x00002cab;
    /**
     * PagerSlidingTabStrip_ spans 0x2cac to 0x2cb6, 11436 to 11446.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 0x00002cac;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 0x00002cad;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0x00002cae;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 0x00002caf;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 0x00002cb0;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 0x00002cb1;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 0x00002cb2;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 0x00002cb3;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 0x00002cb4;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 0x00002cb5;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 0x00002cb6;
    /**
     * PictureLongScaleImageView_ runs 0x2cb7 to 0x2cbc (11447 to 11452). Its zoomEnabled field is
     * 11452, whereas attr.zoomEnabled is 2034.
     */
    public static final int PictureLongScaleImageView_assetName = 0x00002cb7;
    public static final int PictureLongScaleImageView_panEnabled = 0x00002cb8;
    public static final int PictureLongScaleImageView_quickScaleEnabled = 0x00002cb9;
    public static final int PictureLongScaleImageView_src = 0x00002cba;
    public static final int PictureLongScaleImageView_tileBackgroundColor = 0x00002cbb;
    public static final int PictureLongScaleImageView_zoomEnabled = 0x00002cbc;
    /**
     * 0x2cbd is 11453. The PictureRoundCornerRelativeLayout_ trio follows at 11454 to 11456.
     */
    public static final int PictureMediumBoldTextView_stroke_Width = 0x00002cbd;
    public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 0x00002cbe;
    public static final int PictureRoundCornerRelativeLayout_psCorners = 0x00002cbf;
    public static final int PictureRoundCornerRelativeLayout_psTopNormal = 0x00002cc0;
    /**
     * Listed before PopupWindow_ but numbered after it. 0x2cc4 is 11460, while the PopupWindow_
     * fields hold 0x2cc1 to 0x2cc3 (11457 to 11459).
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00002cc4;
    public static final int PopupWindow_android_popupAnimationStyle = 0x00002cc2;
    public static final int PopupWindow_android_popupBackground = 0x00002cc1;
    public static final int PopupWindow_overlapAnchor = 0x00002cc3;
    /**
     * PreviewView_ takes 0x2cc5 and 0x2cc6, 11461 and 11462.
     */
    public static final int PreviewView_implementationMode = 0x00002cc5;
    public static final int PreviewView_scaleType = 0x00002cc6;
    /**
     * 0x2cc9 is 11465. Within ProgressPieView_ the android_ fields run in the reverse of their
     * listing: textSize 11463, textColor 11464, text 11465.
     */
    public static final int ProgressPieView_android_text = 0x00002cc9;
    public static final int ProgressPieView_android_textColor = 0x00002cc8;
    public static final int ProgressPieView_android_textSize = 0x00002cc7;
    /**
     * First ppv field, at 0x2cca (11466). The group ends at ppvTypeface, 0x2cd7 (11479).
     */
    public static final int ProgressPieView_ppvBackgroundColor = 0x00002cca;
    public static final int ProgressPieView_ppvCounterclockwise = 0x00002ccb;
    public static final int ProgressPieView_ppvImage = 0x00002ccc;
    public static final int ProgressPieView_ppvInverted = 0x00002ccd;
    public static final int ProgressPieView_ppvMax = 0x00002cce;
    public static final int ProgressPieView_ppvProgress = 0x00002ccf;
    public static final int ProgressPieView_ppvProgressColor = 0x00002cd0;
    public static final int ProgressPieView_ppvProgressFillType = 0x00002cd1;
    public static final int ProgressPieView_ppvShowStroke = 0x00002cd2;
    public static final int ProgressPieView_ppvShowText = 0x00002cd3;
    public static final int ProgressPieView_ppvStartAngle = 0x00002cd4;
    public static final int ProgressPieView_ppvStrokeColor = 0x00002cd5;
    public static final int ProgressPieView_ppvStrokeWidth = 0x00002cd6;
    public static final int ProgressPieView_ppvTypeface = 0x00002cd7;
    /**
     * android_visibility (0x2cd8, 11480) comes before android_alpha (0x2cd9, 11481) by value,
     * reversing the listing.
     */
    public static final int PropertySet_android_alpha = 0x00002cd9;
    public static final int PropertySet_android_visibility = 0x00002cd8;
    public static final int PropertySet_layout_constraintTag = 0x00002cda;
    public static final int PropertySet_motionProgress = 0x00002cdb;
    public static final int PropertySet_visibilityMode = 0x00002cdc;
    /**
     * PullToRefresh_ covers 0x2cdd to 0x2cef, 11485 to 11503, 19 fields.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 0x00002cdd;
    public static final int PullToRefresh_ptrAnimationStyle = 0x00002cde;
    public static final int PullToRefresh_ptrDrawable = 0x00002cdf;
    public static final int PullToRefresh_ptrDrawableBottom = 0x00002ce0;
    public static final int PullToRefresh_ptrDrawableEnd = 0x00002ce1;
    public static final int PullToRefresh_ptrDrawableStart = 0x00002ce2;
    public static final int PullToRefresh_ptrDrawableTop = 0x00002ce3;
    public static final int PullToRefresh_ptrHeaderBackground = 0x00002ce4;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 0x00002ce5;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 0x00002ce6;
    public static final int PullToRefresh_ptrHeaderTextColor = 0x00002ce7;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 0x00002ce8;
    public static final int PullToRefresh_ptrMode = 0x00002ce9;
    public static final int PullToRefresh_ptrOverScroll = 0x00002cea;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0x00002ceb;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 0x00002cec;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 0x00002ced;
    public static final int PullToRefresh_ptrShowIndicator = 0x00002cee;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 0x00002cef;
    /**
     * 0x2cf0 is 11504. Seven QMUIAlpha prefixes of two fields each follow one another through
     * 0x2cfd (11517), each listing alpha_disabled before alpha_pressed.
     */
    public static final int QMUIAlphaButton_qmui_alpha_disabled = 0x00002cf0;
    public static final int QMUIAlphaButton_qmui_alpha_pressed = 0x00002cf1;
    public static final int QMUIAlphaConstraintLayout_qmui_alpha_disabled = 0x00002cf2;
    public static final int QMUIAlphaConstraintLayout_qmui_alpha_pressed = 0x00002cf3;
    public static final int QMUIAlphaFrameLayout_qmui_alpha_disabled = 0x00002cf4;
    public static final int QMUIAlphaFrameLayout_qmui_alpha_pressed = 0x00002cf5;
    public static final int QMUIAlphaImageButton_qmui_alpha_disabled = 0x00002cf6;
    public static final int QMUIAlphaImageButton_qmui_alpha_pressed = 0x00002cf7;
    public static final int QMUIAlphaLinearLayout_qmui_alpha_disabled = 0x00002cf8;
    public static final int QMUIAlphaLinearLayout_qmui_alpha_pressed = 0x00002cf9;
    public static final int QMUIAlphaRelativeLayout_qmui_alpha_disabled = 0x00002cfa;
    public static final int QMUIAlphaRelativeLayout_qmui_alpha_pressed = 0x00002cfb;
    public static final int QMUIAlphaTextView_qmui_alpha_disabled = 0x00002cfc;
    public static final int QMUIAlphaTextView_qmui_alpha_pressed = 0x00002cfd;
    /**
     * 0x2cfe is 11518, the first of QMUIButton_'s thirty qmui_ fields.
     */
    public static final int QMUIButton_qmui_borderColor = 0x00002cfe;
    public static final int QMUIButton_qmui_borderWidth = 0x00002cff;
    public static final int QMUIButton_qmui_bottomDividerColor = 0x00002d00;
    public static final int QMUIButton_qmui_bottomDividerHeight = 0x00002d01;
    public static final int QMUIButton_qmui_bottomDividerInsetLeft = 0x00002d02;
    public static final int QMUIButton_qmui_bottomDividerInsetRight = 0x00002d03;
    public static final int QMUIButton_qmui_hideRadiusSide = 0x00002d04;
    /**
     * Last hex literal of the QMUIButton_ run. 0x2d05 is 11525, and the next field is written in
     * decimal as 11526, so the change of notation does not break the one-by-one sequence.
     */
    public static final int QMUIButton_qmui_leftDividerColor = 0x00002d05;
    
        /**
         * Indentation returns to eight spaces and literals switch to decimal. Membership in
         * styleable is unaffected, since only the braces decide it.
         */
        public static final int QMUIButton_qmui_leftDividerInsetBottom = 11526;
    
        public static final int QMUIButton_qmui_leftDividerInsetTop = 11527;
    
        public static final int QMUIButton_qmui_leftDividerWidth = 11528;
    
        public static final int QMUIButton_qmui_outerNormalColor = 11529;
    
        public static final int QMUIButton_qmui_outlineExcludePadding = 11530;
    
        public static final int QMUIButton_qmui_outlineInsetBottom = 11531;
    
        public static final int QMUIButton_qmui_outlineInsetLeft = 11532;
    
        public static final int QMUIButton_qmui_outlineInsetRight = 11533;
    
        public static final int QMUIButton_qmui_outlineInsetTop = 11534;
    
        public static final int QMUIButton_qmui_radius = 11535;
    
        public static final int QMUIButton_qmui_rightDividerColor = 11536;
    
        public static final int QMUIButton_qmui_rightDividerInsetBottom = 11537;
    
        public static final int QMUIButton_qmui_rightDividerInsetTop = 11538;
    
        public static final int QMUIButton_qmui_rightDividerWidth = 11539;
    
        public static final int QMUIButton_qmui_shadowAlpha = 11540;
    
        public static final int QMUIButton_qmui_shadowElevation = 11541;
    
        public static final int QMUIButton_qmui_showBorderOnlyBeforeL = 11542;
    
        public static final int QMUIButton_qmui_topDividerColor = 11543;
    
        public static final int QMUIButton_qmui_topDividerHeight = 11544;
    
        public static final int QMUIButton_qmui_topDividerInsetLeft = 11545;
    
        public static final int QMUIButton_qmui_topDividerInsetRight = 11546;
    
        /**
         * Closes QMUIButton_ at 11547, thirty numbers from 11518.
         */
        public static final int QMUIButton_qmui_useThemeGeneralShadowElevation = 11547;
    
        /**
         * QMUICollapsingTopBarLayout_ spans 11548 to 11564.
         */
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleGravity = 11548;
    
        public static final int QMUICollapsingTopBarLayout_qmui_collapsedTitleTextAppearance = 11549;
    
        public static final int QMUICollapsingTopBarLayout_qmui_contentScrim = 11550;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleGravity = 11551;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMargin = 11552;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginBottom = 11553;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginEnd = 11554;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginStart = 11555;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleMarginTop = 11556;
    
        public static final int QMUICollapsingTopBarLayout_qmui_expandedTitleTextAppearance = 11557;
    
        public static final int QMUICollapsingTopBarLayout_qmui_followTopBarCommonSkin = 11558;
    
        public static final int QMUICollapsingTopBarLayout_qmui_scrimAnimationDuration = 11559;
    
        public static final int QMUICollapsingTopBarLayout_qmui_scrimVisibleHeightTrigger = 11560;
    
        public static final int QMUICollapsingTopBarLayout_qmui_statusBarScrim = 11561;
    
        public static final int QMUICollapsingTopBarLayout_qmui_title = 11562;
    
        public static final int QMUICollapsingTopBarLayout_qmui_titleEnabled = 11563;
    
        public static final int QMUICollapsingTopBarLayout_qmui_topBarId = 11564;
    
        /**
         * The _Layout_ group is separate from QMUICollapsingTopBarLayout_ and is numbered straight
         * after its topBarId field (11564).
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 11565;
    
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 11566;
    
        /**
         * QMUICommonListItemView_ takes 11567 to 11570.
         */
        public static final int QMUICommonListItemView_qmui_accessory_type = 11567;
    
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 11568;
    
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 11569;
    
        public static final int QMUICommonListItemView_qmui_orientation = 11570;
    
        /**
         * Uses the same thirty qmui_ suffixes as QMUIButton_, in the same order, shifted up by 53.
         * QMUIButton_qmui_borderColor is 11518 and this one is 11571, and the offset holds field
         * by field through useThemeGeneralShadowElevation (11547 against 11600).
         */
        public static final int QMUIConstraintLayout_qmui_borderColor = 11571;
    
        public static final int QMUIConstraintLayout_qmui_borderWidth = 11572;
    
        public static final int QMUIConstraintLayout_qmui_bottomDividerColor = 11573;
    
        public static final int QMUIConstraintLayout_qmui_bottomDividerHeight = 11574;
    
        public static final int QMUIConstraintLayout_qmui_bottomDividerInsetLeft = 11575;
    
        public static final int QMUIConstraintLayout_qmui_bottomDividerInsetRight = 11576;
    
        public static final int QMUIConstraintLayout_qmui_hideRadiusSide = 11577;
    
        public static final int QMUIConstraintLayout_qmui_leftDividerColor = 11578;
    
        public static final int QMUIConstraintLayout_qmui_leftDividerInsetBottom = 11579;
    
        public static final int QMUIConstraintLayout_qmui_leftDividerInsetTop = 11580;
    
        public static final int QMUIConstraintLayout_qmui_leftDividerWidth = 11581;
    
        public static final int QMUIConstraintLayout_qmui_outerNormalColor = 11582;
    
        public static final int QMUIConstraintLayout_qmui_outlineExcludePadding = 11583;
    
        public static final int QMUIConstraintLayout_qmui_outlineInsetBottom = 11584;
    
        public static final int QMUIConstraintLayout_qmui_outlineInsetLeft = 11585;
    
        public static final int QMUIConstraintLayout_qmui_outlineInsetRight = 11586;
    
        public static final int QMUIConstraintLayout_qmui_outlineInsetTop = 11587;
    
        /**
         * Worked check of that offset: QMUIButton_qmui_radius is 11535, and 11535 + 53 = 11588.
         */
        public static final int QMUIConstraintLayout_qmui_radius = 11588;
    
        public static final int QMUIConstraintLayout_qmui_rightDividerColor = 11589;
    
        public static final int QMUIConstraintLayout_qmui_rightDividerInsetBottom = 11590;
    
        public static final int QMUIConstraintLayout_qmui_rightDividerInsetTop = 11591;
    
        public static final int QMUIConstraintLayout_qmui_rightDividerWidth = 11592;
    
        public static final int QMUIConstraintLayout_qmui_shadowAlpha = 11593;
    
        public static final int QMUIConstraintLayout_qmui_shadowElevation = 11594;
    
        public static final int QMUIConstraintLayout_qmui_showBorderOnlyBeforeL = 11595;
    
        public static final int QMUIConstraintLayout_qmui_topDividerColor = 11596;
    
        public static final int QMUIConstraintLayout_qmui_topDividerHeight = 11597;
    
        public static final int QMUIConstraintLayout_qmui_topDividerInsetLeft = 11598;
    
        public static final int QMUIConstraintLayout_qmui_topDividerInsetRight = 11599;
    
        public static final int QMUIConstraintLayout_qmui_useThemeGeneralShadowElevation = 11600;
    
        /**
         * QMUIDialogActionContainerCustomDef_ takes 11601 to 11604, right after
         * QMUIConstraintLayout_ ends at 11600.
         */
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 11601;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 11602;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 11603;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 11604;
    
        /**
         * QMUIDialogActionStyleDef_ puts its six android_ fields at 11605 to 11610 and its four
         * qmui_ fields at 11611 to 11614.
         */
        public static final int QMUIDialogActionStyleDef_android_textSize = 11605;
    
        public static final int QMUIDialogActionStyleDef_android_textStyle = 11606;
    
        public static final int QMUIDialogActionStyleDef_android_textColor = 11607;
    
        public static final int QMUIDialogActionStyleDef_android_gravity = 11608;
    
        public static final int QMUIDialogActionStyleDef_android_background = 11609;
    
        public static final int QMUIDialogActionStyleDef_android_minWidth = 11610;
    
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_button_padding_horizontal = 11611;
    
        public static final int QMUIDialogActionStyleDef_qmui_dialog_action_icon_space = 11612;
    
        public static final int QMUIDialogActionStyleDef_qmui_dialog_negative_action_text_color = 11613;
    
        public static final int QMUIDialogActionStyleDef_qmui_dialog_positive_action_text_color = 11614;
    
        /**
         * QMUIDialogMenuCheckDef_ takes 11615 and 11616. The same check_mark_margin_hor suffix
         * appears again under QMUIDialogMenuMarkDef_ at 11623.
         */
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 11615;
    
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 11616;
    
        /**
         * QMUIDialogMenuContainerStyleDef_ covers 11617 to 11622, with its two android_ padding
         * fields first.
         */
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 11617;
    
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 11618;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 11619;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 11620;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 11621;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 11622;
    
        /**
         * Same suffix as QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor
         * (11616), but a separate number, seven higher.
         */
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 11623;
    
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 11624;
    
        /**
         * QMUIDialogMenuTextStyleDef_ holds only android_ fields, at 11625 to 11627.
         */
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 11625;
    
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 11626;
    
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 11627;
    
        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 11628;
    
        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 11629;
    
        /**
         * QMUIEmptyView_ spans 11630 to 11633.
         */
        public static final int QMUIEmptyView_qmui_btn_text = 11630;
    
        public static final int QMUIEmptyView_qmui_detail_text = 11631;
    
        public static final int QMUIEmptyView_qmui_show_loading = 11632;
    
        public static final int QMUIEmptyView_qmui_title_text = 11633;
    
        /**
         * QMUIFloatLayout_ spans 11634 to 11638, with its two android_ fields first.
         */
        public static final int QMUIFloatLayout_android_gravity = 11634;
    
        public static final int QMUIFloatLayout_android_maxLines = 11635;
    
        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 11636;
    
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 11637;
    
        public static final int QMUIFloatLayout_qmui_maxNumber = 11638;
    
        /**
         * QMUIFontFitTextView_ takes 11639 and 11640.
         */
        public static final int QMUIFontFitTextView_qmui_maxTextSize = 11639;
    
        public static final int QMUIFontFitTextView_qmui_minTextSize = 11640;
    
        /**
         * QMUIFrameLayout_ repeats QMUIButton_'s thirty qmui_ suffixes 123 numbers higher: 11518 +
         * 123 = 11641. The group ends at 11670.
         */
        public static final int QMUIFrameLayout_qmui_borderColor = 11641;
    
        public static final int QMUIFrameLayout_qmui_borderWidth = 11642;
    
        public static final int QMUIFrameLayout_qmui_bottomDividerColor = 11643;
    
        public static final int QMUIFrameLayout_qmui_bottomDividerHeight = 11644;
    
        public static final int QMUIFrameLayout_qmui_bottomDividerInsetLeft = 11645;
    
        public static final int QMUIFrameLayout_qmui_bottomDividerInsetRight = 11646;
    
        public static final int QMUIFrameLayout_qmui_hideRadiusSide = 11647;
    
        public static final int QMUIFrameLayout_qmui_leftDividerColor = 11648;
    
        public static final int QMUIFrameLayout_qmui_leftDividerInsetBottom = 11649;
    
        public static final int QMUIFrameLayout_qmui_leftDividerInsetTop = 11650;
    
        public static final int QMUIFrameLayout_qmui_leftDividerWidth = 11651;
    
        public static final int QMUIFrameLayout_qmui_outerNormalColor = 11652;
    
        public static final int QMUIFrameLayout_qmui_outlineExcludePadding = 11653;
    
        public static final int QMUIFrameLayout_qmui_outlineInsetBottom = 11654;
    
        public static final int QMUIFrameLayout_qmui_outlineInsetLeft = 11655;
    
        public static final int QMUIFrameLayout_qmui_outlineInsetRight = 11656;
    
        public static final int QMUIFrameLayout_qmui_outlineInsetTop = 11657;
    
        public static final int QMUIFrameLayout_qmui_radius = 11658;
    
        public static final int QMUIFrameLayout_qmui_rightDividerColor = 11659;
    
        public static final int QMUIFrameLayout_qmui_rightDividerInsetBottom = 11660;
    
        public static final int QMUIFrameLayout_qmui_rightDividerInsetTop = 11661;
    
        public static final int QMUIFrameLayout_qmui_rightDividerWidth = 11662;
    
        public static final int QMUIFrameLayout_qmui_shadowAlpha = 11663;
    
        public static final int QMUIFrameLayout_qmui_shadowElevation = 11664;
    
        public static final int QMUIFrameLayout_qmui_showBorderOnlyBeforeL = 11665;
    
        public static final int QMUIFrameLayout_qmui_topDividerColor = 11666;
    
        public static final int QMUIFrameLayout_qmui_topDividerHeight = 11667;
    
        public static final int QMUIFrameLayout_qmui_topDividerInsetLeft = 11668;
    
        public static final int QMUIFrameLayout_qmui_topDividerInsetRight = 11669;
    
        public static final int QMUIFrameLayout_qmui_useThemeGeneralShadowElevation = 11670;
    
        /**
         * QMUILayout_ puts four android_ size fields ahead of the shared qmui_ suffixes, at 11671
         * to 11674. Its qmui_borderColor is therefore 11675, and the group ends at 11704.
         */
        public static final int QMUILayout_android_maxWidth = 11671;
    
        public static final int QMUILayout_android_maxHeight = 11672;
    
        public static final int QMUILayout_android_minWidth = 11673;
    
        public static final int QMUILayout_android_minHeight = 11674;
    
        public static final int QMUILayout_qmui_borderColor = 11675;
    
        public static final int QMUILayout_qmui_borderWidth = 11676;
    
        public static final int QMUILayout_qmui_bottomDividerColor = 11677;
    
        public static final int QMUILayout_qmui_bottomDividerHeight = 11678;
    
        public static final int QMUILayout_qmui_bottomDividerInsetLeft = 11679;
    
        public static final int QMUILayout_qmui_bottomDividerInsetRight = 11680;
    
        public static final int QMUILayout_qmui_hideRadiusSide = 11681;
    
        public static final int QMUILayout_qmui_leftDividerColor = 11682;
    
        public static final int QMUILayout_qmui_leftDividerInsetBottom = 11683;
    
        public static final int QMUILayout_qmui_leftDividerInsetTop = 11684;
    
        public static final int QMUILayout_qmui_leftDividerWidth = 11685;
    
        public static final int QMUILayout_qmui_outerNormalColor = 11686;
    
        public static final int QMUILayout_qmui_outlineExcludePadding = 11687;
    
        public static final int QMUILayout_qmui_outlineInsetBottom = 11688;
    
        public static final int QMUILayout_qmui_outlineInsetLeft = 11689;
    
        public static final int QMUILayout_qmui_outlineInsetRight = 11690;
    
        public static final int QMUILayout_qmui_outlineInsetTop = 11691;
    
        public static final int QMUILayout_qmui_radius = 11692;
    
        public static final int QMUILayout_qmui_rightDividerColor = 11693;
    
        public static final int QMUILayout_qmui_rightDividerInsetBottom = 11694;
    
        public static final int QMUILayout_qmui_rightDividerInsetTop = 11695;
    
        public static final int QMUILayout_qmui_rightDividerWidth = 11696;
    
        public static final int QMUILayout_qmui_shadowAlpha = 11697;
    
        public static final int QMUILayout_qmui_shadowElevation = 11698;
    
        public static final int QMUILayout_qmui_showBorderOnlyBeforeL = 11699;
    
        public static final int QMUILayout_qmui_topDividerColor = 11700;
    
        public static final int QMUILayout_qmui_topDividerHeight = 11701;
    
        public static final int QMUILayout_qmui_topDividerInsetLeft = 11702;
    
        public static final int QMUILayout_qmui_topDividerInsetRight = 11703;
    
        public static final int QMUILayout_qmui_useThemeGeneralShadowElevation = 11704;
    
        /**
         * QMUILinearLayout_ again carries the thirty qmui_ suffixes, from 11705 to 11734, 187
         * above QMUIButton_.
         */
        public static final int QMUILinearLayout_qmui_borderColor = 11705;
    
        public static final int QMUILinearLayout_qmui_borderWidth = 11706;
    
        public static final int QMUILinearLayout_qmui_bottomDividerColor = 11707;
    
        public static final int QMUILinearLayout_qmui_bottomDividerHeight = 11708;
    
        public static final int QMUILinearLayout_qmui_bottomDividerInsetLeft = 11709;
    
        public static final int QMUILinearLayout_qmui_bottomDividerInsetRight = 11710;
    
        public static final int QMUILinearLayout_qmui_hideRadiusSide = 11711;
    
        public static final int QMUILinearLayout_qmui_leftDividerColor = 11712;
    
        public static final int QMUILinearLayout_qmui_leftDividerInsetBottom = 11713;
    
        public static final int QMUILinearLayout_qmui_leftDividerInsetTop = 11714;
    
        public static final int QMUILinearLayout_qmui_leftDividerWidth = 11715;
    
        public static final int QMUILinearLayout_qmui_outerNormalColor = 11716;
    
        public static final int QMUILinearLayout_qmui_outlineExcludePadding = 11717;
    
        public static final int QMUILinearLayout_qmui_outlineInsetBottom = 11718;
    
        public static final int QMUILinearLayout_qmui_outlineInsetLeft = 11719;
    
        public static final int QMUILinearLayout_qmui_outlineInsetRight = 11720;
    
        public static final int QMUILinearLayout_qmui_outlineInsetTop = 11721;
    
        public static final int QMUILinearLayout_qmui_radius = 11722;
    
        public static final int QMUILinearLayout_qmui_rightDividerColor = 11723;
    
        public static final int QMUILinearLayout_qmui_rightDividerInsetBottom = 11724;
    
        public static final int QMUILinearLayout_qmui_rightDividerInsetTop = 11725;
    
        public static final int QMUILinearLayout_qmui_rightDividerWidth = 11726;
    
        public static final int QMUILinearLayout_qmui_shadowAlpha = 11727;
    
        public static final int QMUILinearLayout_qmui_shadowElevation = 11728;
    
        public static final int QMUILinearLayout_qmui_showBorderOnlyBeforeL = 11729;
    
        public static final int QMUILinearLayout_qmui_topDividerColor = 11730;
    
        public static final int QMUILinearLayout_qmui_topDividerHeight = 11731;
    
        public static final int QMUILinearLayout_qmui_topDividerInsetLeft = 11732;
    
        public static final int QMUILinearLayout_qmui_topDividerInsetRight = 11733;
    
        public static final int QMUILinearLayout_qmui_useThemeGeneralShadowElevation = 11734;
    
        /**
         * QMUILinkTextView_ takes 11735 and 11736.
         */
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 11735;
    
        public static final int QMUILinkTextView_qmui_linkTextColor = 11736;
    
        /**
         * QMUILoadingView_ takes 11737 and 11738, with android_color first.
         */
        public static final int QMUILoadingView_android_color = 11737;
    
        public static final int QMUILoadingView_qmui_loading_view_size = 11738;
    
        /**
         * QMUIPriorityLinearLayout_ repeats the thirty qmui_ suffixes from 11739 to 11768.
         */
        public static final int QMUIPriorityLinearLayout_qmui_borderColor = 11739;
    
        public static final int QMUIPriorityLinearLayout_qmui_borderWidth = 11740;
    
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerColor = 11741;
    
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerHeight = 11742;
    
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetLeft = 11743;
    
        public static final int QMUIPriorityLinearLayout_qmui_bottomDividerInsetRight = 11744;
    
        public static final int QMUIPriorityLinearLayout_qmui_hideRadiusSide = 11745;
    
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerColor = 11746;
    
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetBottom = 11747;
    
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerInsetTop = 11748;
    
        public static final int QMUIPriorityLinearLayout_qmui_leftDividerWidth = 11749;
    
        public static final int QMUIPriorityLinearLayout_qmui_outerNormalColor = 11750;
    
        public static final int QMUIPriorityLinearLayout_qmui_outlineExcludePadding = 11751;
    
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetBottom = 11752;
    
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetLeft = 11753;
    
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetRight = 11754;
    
        public static final int QMUIPriorityLinearLayout_qmui_outlineInsetTop = 11755;
    
        public static final int QMUIPriorityLinearLayout_qmui_radius = 11756;
    
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerColor = 11757;
    
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetBottom = 11758;
    
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerInsetTop = 11759;
    
        public static final int QMUIPriorityLinearLayout_qmui_rightDividerWidth = 11760;
    
        public static final int QMUIPriorityLinearLayout_qmui_shadowAlpha = 11761;
    
        public static final int QMUIPriorityLinearLayout_qmui_shadowElevation = 11762;
    
        public static final int QMUIPriorityLinearLayout_qmui_showBorderOnlyBeforeL = 11763;
    
        public static final int QMUIPriorityLinearLayout_qmui_topDividerColor = 11764;
    
        public static final int QMUIPriorityLinearLayout_qmui_topDividerHeight = 11765;
    
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetLeft = 11766;
    
        public static final int QMUIPriorityLinearLayout_qmui_topDividerInsetRight = 11767;
    
        public static final int QMUIPriorityLinearLayout_qmui_useThemeGeneralShadowElevation = 11768;
    
        /**
         * The _Layout_ pair of QMUIPriorityLinearLayout_ follows directly at 11769 and 11770.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 11769;
    
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 11770;
    
        /**
         * QMUIProgressBar_ spans 11771 to 11779, with android_textSize and android_textColor
         * first.
         */
        public static final int QMUIProgressBar_android_textSize = 11771;
    
        public static final int QMUIProgressBar_android_textColor = 11772;
    
        public static final int QMUIProgressBar_qmui_background_color = 11773;
    
        public static final int QMUIProgressBar_qmui_max_value = 11774;
    
        public static final int QMUIProgressBar_qmui_progress_color = 11775;
    
        public static final int QMUIProgressBar_qmui_stroke_round_cap = 11776;
    
        public static final int QMUIProgressBar_qmui_stroke_width = 11777;
    
        public static final int QMUIProgressBar_qmui_type = 11778;
    
        public static final int QMUIProgressBar_qmui_value = 11779;
    
        /**
         * QMUIPullLayout_ has one field, 11780. Its _Layout_ group follows with 11781 to 11791.
         */
        public static final int QMUIPullLayout_qmui_pull_enable_edge = 11780;
    
        public static final int QMUIPullLayout_Layout_qmui_action_view_init_offset = 11781;
    
        public static final int QMUIPullLayout_Layout_qmui_can_over_pull = 11782;
    
        public static final int QMUIPullLayout_Layout_qmui_is_target = 11783;
    
        public static final int QMUIPullLayout_Layout_qmui_need_receive_fling_from_target_view = 11784;
    
        public static final int QMUIPullLayout_Layout_qmui_pull_edge = 11785;
    
        public static final int QMUIPullLayout_Layout_qmui_pull_rate = 11786;
    
        public static final int QMUIPullLayout_Layout_qmui_received_fling_fraction = 11787;
    
        public static final int QMUIPullLayout_Layout_qmui_scroll_speed_per_pixel = 11788;
    
        public static final int QMUIPullLayout_Layout_qmui_scroll_to_trigger_offset_after_touch_up = 11789;
    
        public static final int QMUIPullLayout_Layout_qmui_target_view_trigger_offset = 11790;
    
        public static final int QMUIPullLayout_Layout_qmui_trigger_until_scroll_to_trigger_offset = 11791;
    
        /**
         * QMUIPullLoadMoreView_ spans 11792 to 11802. The lines below are tab-indented but still
         * belong to styleable.
         */
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow = 11792;
    
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap = 11793;
    
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height = 11794;
	  /**
	   * Tab indentation starts here. The field is still a styleable member, and the sequence goes
	   * on from 11794 with 11795.
	   */
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size = 11795;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text = 11796;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text = 11797;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 11798;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color = 11799;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color = 11800;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color = 11801;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color = 11802;
	  /**
	   * QMUIPullRefreshLayout_ covers 11803 to 11809.
	   */
	  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 11803;
	  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 11804;
	  public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 11805;
	  public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 11806;
	  public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 11807;
	  public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 11808;
	  public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 11809;
	  /**
	   * QMUIQQFaceView_ android_ fields by value: textSize 11810, textColor 11811, ellipsize
	   * 11812, maxWidth 11813, text 11814, maxLines 11815, singleLine 11816, lineSpacingExtra
	   * 11817. The qmui_ fields follow from 11818.
	   */
	  public static final int QMUIQQFaceView_android_ellipsize = 11812;
	  public static final int QMUIQQFaceView_android_lineSpacingExtra = 11817;
	  public static final int QMUIQQFaceView_android_maxLines = 11815;
	  public static final int QMUIQQFaceView_android_maxWidth = 11813;
	  public static final int QMUIQQFaceView_android_singleLine = 11816;
	  public static final int QMUIQQFaceView_android_text = 11814;
	  public static final int QMUIQQFaceView_android_textColor = 11811;
	  public static final int QMUIQQFaceView_android_textSize = 11810;
	  public static final int QMUIQQFaceView_qmui_more_action_bg_color = 11818;
	  public static final int QMUIQQFaceView_qmui_more_action_color = 11819;
	  public static final int QMUIQQFaceView_qmui_more_action_text = 11820;
	  public static final int QMUIQQFaceView_qmui_special_drawable_padding = 11821;
	  /**
	   * QMUIRadiusImageView_ spans nine numbers, 11822 to 11830. QMUIRadiusImageView2_ lists eight
	   * fields at 11831 to 11838, without the is_oval entry, so matching suffixes do not share one
	   * fixed offset past qmui_is_circle.
	   */
	  public static final int QMUIRadiusImageView_qmui_border_color = 11822;
	  public static final int QMUIRadiusImageView_qmui_border_width = 11823;
	  public static final int QMUIRadiusImageView_qmui_corner_radius = 11824;
	  public static final int QMUIRadiusImageView_qmui_is_circle = 11825;
	  public static final int QMUIRadiusImageView_qmui_is_oval = 11826;
	  public static final int QMUIRadiusImageView_qmui_is_touch_select_mode_enabled = 11827;
	  public static final int QMUIRadiusImageView_qmui_selected_border_color = 11828;
	  public static final int QMUIRadiusImageView_qmui_selected_border_width = 11829;
	  public static final int QMUIRadiusImageView_qmui_selected_mask_color = 11830;
	  /**
	   * QMUIRadiusImageView2_ starts at 11831, one past
	   * QMUIRadiusImageView_qmui_selected_mask_color (11830).
	   */
	  public static final int QMUIRadiusImageView2_qmui_border_color = 11831;
	  public static final int QMUIRadiusImageView2_qmui_border_width = 11832;
	  public static final int QMUIRadiusImageView2_qmui_corner_radius = 11833;
	  public static final int QMUIRadiusImageView2_qmui_is_circle = 11834;
	  public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 11835;
	  public static final int QMUIRadiusImageView2_qmui_selected_border_color = 11836;
	  public static final int QMUIRadiusImageView2_qmui_selected_border_width = 11837;
	  public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 11838;
	  /**
	   * QMUIRelativeLayout_ carries the thirty shared qmui_ suffixes from 11839 to 11868.
	   */
	  public static final int QMUIRelativeLayout_qmui_borderColor = 11839;
	  public static final int QMUIRelativeLayout_qmui_borderWidth = 11840;
	  public static final int QMUIRelativeLayout_qmui_bottomDividerColor = 11841;
	  public static final int QMUIRelativeLayout_qmui_bottomDividerHeight = 11842;
	  public static final int QMUIRelativeLayout_qmui_bottomDividerInsetLeft = 11843;
	  public static final int QMUIRelativeLayout_qmui_bottomDividerInsetRight = 11844;
	  public static final int QMUIRelativeLayout_qmui_hideRadiusSide = 11845;
	  public static final int QMUIRelativeLayout_qmui_leftDividerColor = 11846;
	  public static final int QMUIRelativeLayout_qmui_leftDividerInsetBottom = 11847;
	  public static final int QMUIRelativeLayout_qmui_leftDividerInsetTop = 11848;
	  public static final int QMUIRelativeLayout_qmui_leftDividerWidth = 11849;
	  public static final int QMUIRelativeLayout_qmui_outerNormalColor = 11850;
	  public static final int QMUIRelativeLayout_qmui_outlineExcludePadding = 11851;
	  public static final int QMUIRelativeLayout_qmui_outlineInsetBottom = 11852;
	  public static final int QMUIRelativeLayout_qmui_outlineInsetLeft = 11853;
	  public static final int QMUIRelativeLayout_qmui_outlineInsetRight = 11854;
	  public static final int QMUIRelativeLayout_qmui_outlineInsetTop = 11855;
	  public static final int QMUIRelativeLayout_qmui_radius = 11856;
	  public static final int QMUIRelativeLayout_qmui_rightDividerColor = 11857;
	  public static final int QMUIRelativeLayout_qmui_rightDividerInsetBottom = 11858;
	  public static final int QMUIRelativeLayout_qmui_rightDividerInsetTop = 11859;
	  public static final int QMUIRelativeLayout_qmui_rightDividerWidth = 11860;
	  public static final int QMUIRelativeLayout_qmui_shadowAlpha = 11861;
	  public static final int QMUIRelativeLayout_qmui_shadowElevation = 11862;
	  public static final int QMUIRelativeLayout_qmui_showBorderOnlyBeforeL = 11863;
	  public static final int QMUIRelativeLayout_qmui_topDividerColor = 11864;
	  public static final int QMUIRelativeLayout_qmui_topDividerHeight = 11865;
	  public static final int QMUIRelativeLayout_qmui_topDividerInsetLeft = 11866;
	  public static final int QMUIRelativeLayout_qmui_topDividerInsetRight = 11867;
	  public static final int QMUIRelativeLayout_qmui_useThemeGeneralShadowElevation = 11868;
	  /**
	   * The four QMUIRound prefixes each hold the same nine suffixes, with a stride of nine:
	   * QMUIRoundButton_ at 11869, QMUIRoundFrameLayout_ at 11878, QMUIRoundLinearLayout_ at
	   * 11887, QMUIRoundRelativeLayout_ at 11896.
	   */
	  public static final int QMUIRoundButton_qmui_backgroundColor = 11869;
	  public static final int QMUIRoundButton_qmui_borderColor = 11870;
	  public static final int QMUIRoundButton_qmui_borderWidth = 11871;
	  public static final int QMUIRoundButton_qmui_isRadiusAdjustBounds = 11872;
	  public static final int QMUIRoundButton_qmui_radius = 11873;
	  public static final int QMUIRoundButton_qmui_radiusBottomLeft = 11874;
	  public static final int QMUIRoundButton_qmui_radiusBottomRight = 11875;
	  public static final int QMUIRoundButton_qmui_radiusTopLeft = 11876;
	  public static final int QMUIRoundButton_qmui_radiusTopRight = 11877;
	  public static final int QMUIRoundFrameLayout_qmui_backgroundColor = 11878;
	  public static final int QMUIRoundFrameLayout_qmui_borderColor = 11879;
	  public static final int QMUIRoundFrameLayout_qmui_borderWidth = 11880;
	  public static final int QMUIRoundFrameLayout_qmui_isRadiusAdjustBounds = 11881;
	  public static final int QMUIRoundFrameLayout_qmui_radius = 11882;
	  public static final int QMUIRoundFrameLayout_qmui_radiusBottomLeft = 11883;
	  public static final int QMUIRoundFrameLayout_qmui_radiusBottomRight = 11884;
	  public static final int QMUIRoundFrameLayout_qmui_radiusTopLeft = 11885;
	  public static final int QMUIRoundFrameLayout_qmui_radiusTopRight = 11886;
	  public static final int QMUIRoundLinearLayout_qmui_backgroundColor = 11887;
	  public static final int QMUIRoundLinearLayout_qmui_borderColor = 11888;
	  public static final int QMUIRoundLinearLayout_qmui_borderWidth = 11889;
	  public static final int QMUIRoundLinearLayout_qmui_isRadiusAdjustBounds = 11890;
	  public static final int QMUIRoundLinearLayout_qmui_radius = 11891;
	  public static final int QMUIRoundLinearLayout_qmui_radiusBottomLeft = 11892;
	  public static final int QMUIRoundLinearLayout_qmui_radiusBottomRight = 11893;
	  public static final int QMUIRoundLinearLayout_qmui_radiusTopLeft = 11894;
	  public static final int QMUIRoundLinearLayout_qmui_radiusTopRight = 11895;
	  public static final int QMUIRoundRelativeLayout_qmui_backgroundColor = 11896;
	  public static final int QMUIRoundRelativeLayout_qmui_borderColor = 11897;
	  public static final int QMUIRoundRelativeLayout_qmui_borderWidth = 11898;
	  public static final int QMUIRoundRelativeLayout_qmui_isRadiusAdjustBounds = 11899;
	  public static final int QMUIRoundRelativeLayout_qmui_radius = 11900;
	  public static final int QMUIRoundRelativeLayout_qmui_radiusBottomLeft = 11901;
	  public static final int QMUIRoundRelativeLayout_qmui_radiusBottomRight = 11902;
	  public static final int QMUIRoundRelativeLayout_qmui_radiusTopLeft = 11903;
	  public static final int QMUIRoundRelativeLayout_qmui_radiusTopRight = 11904;
	  /**
	   * QMUISeekBar_ takes 11905 and 11906.
	   */
	  public static final int QMUISeekBar_qmui_seek_bar_tick_height = 11905;
	  public static final int QMUISeekBar_qmui_seek_bar_tick_width = 11906;
	  /**
	   * QMUISkinDef_ spans 22 numbers, 11907 to 11928, in listing order.
	   */
	  public static final int QMUISkinDef_qmui_skin_alpha = 11907;
	  public static final int QMUISkinDef_qmui_skin_background = 11908;
	  public static final int QMUISkinDef_qmui_skin_bg_tint_color = 11909;
	  public static final int QMUISkinDef_qmui_skin_border = 11910;
	  public static final int QMUISkinDef_qmui_skin_hint_color = 11911;
	  public static final int QMUISkinDef_qmui_skin_more_bg_color = 11912;
	  public static final int QMUISkinDef_qmui_skin_more_text_color = 11913;
	  public static final int QMUISkinDef_qmui_skin_progress_color = 11914;
	  public static final int QMUISkinDef_qmui_skin_second_text_color = 11915;
	  public static final int QMUISkinDef_qmui_skin_separator_bottom = 11916;
	  public static final int QMUISkinDef_qmui_skin_separator_left = 11917;
	  public static final int QMUISkinDef_qmui_skin_separator_right = 11918;
	  public static final int QMUISkinDef_qmui_skin_separator_top = 11919;
	  public static final int QMUISkinDef_qmui_skin_src = 11920;
	  public static final int QMUISkinDef_qmui_skin_text_color = 11921;
	  public static final int QMUISkinDef_qmui_skin_text_compound_src_bottom = 11922;
	  public static final int QMUISkinDef_qmui_skin_text_compound_src_left = 11923;
	  public static final int QMUISkinDef_qmui_skin_text_compound_src_right = 11924;
	  public static final int QMUISkinDef_qmui_skin_text_compound_src_top = 11925;
	  public static final int QMUISkinDef_qmui_skin_text_compound_tint_color = 11926;
	  public static final int QMUISkinDef_qmui_skin_tint_color = 11927;
	  public static final int QMUISkinDef_qmui_skin_underline = 11928;
	  /**
	   * QMUISlider_ covers 11929 to 11939.
	   */
	  public static final int QMUISlider_qmui_slider_bar_constraint_thumb_in_moving = 11929;
	  public static final int QMUISlider_qmui_slider_bar_height = 11930;
	  public static final int QMUISlider_qmui_slider_bar_normal_color = 11931;
	  public static final int QMUISlider_qmui_slider_bar_padding_hor_for_thumb_shadow = 11932;
	  public static final int QMUISlider_qmui_slider_bar_padding_ver_for_thumb_shadow = 11933;
	  public static final int QMUISlider_qmui_slider_bar_progress_color = 11934;
	  public static final int QMUISlider_qmui_slider_bar_record_progress_color = 11935;
	  public static final int QMUISlider_qmui_slider_bar_thumb_size = 11936;
	  public static final int QMUISlider_qmui_slider_bar_thumb_style_attr = 11937;
	  public static final int QMUISlider_qmui_slider_bar_tick_count = 11938;
	  public static final int QMUISlider_qmui_slider_bar_use_clip_children_by_developer = 11939;
	  /**
	   * QMUITabSegment_ spans 11940 to 11950, with android_textSize first.
	   */
	  public static final int QMUITabSegment_android_textSize = 11940;
	  public static final int QMUITabSegment_qmui_tab_has_indicator = 11941;
	  public static final int QMUITabSegment_qmui_tab_icon_position = 11942;
	  public static final int QMUITabSegment_qmui_tab_indicator_height = 11943;
	  public static final int QMUITabSegment_qmui_tab_indicator_top = 11944;
	  public static final int QMUITabSegment_qmui_tab_indicator_with_follow_content = 11945;
	  public static final int QMUITabSegment_qmui_tab_mode = 11946;
	  public static final int QMUITabSegment_qmui_tab_normal_text_size = 11947;
	  public static final int QMUITabSegment_qmui_tab_select_no_animation = 11948;
	  public static final int QMUITabSegment_qmui_tab_selected_text_size = 11949;
	  public static final int QMUITabSegment_qmui_tab_space = 11950;
	  /**
	   * QMUITextAppearance_ android_ fields by value: textSize 11951, typeface 11952, textStyle
	   * 11953, textColor 11954, textColorHint 11955, then the four shadow fields 11956 to 11959.
	   * textAllCaps closes the group at 11960.
	   */
	  public static final int QMUITextAppearance_android_shadowColor = 11956;
	  public static final int QMUITextAppearance_android_shadowDx = 11957;
	  public static final int QMUITextAppearance_android_shadowDy = 11958;
	  public static final int QMUITextAppearance_android_shadowRadius = 11959;
	  public static final int QMUITextAppearance_android_textColor = 11954;
	  public static final int QMUITextAppearance_android_textColorHint = 11955;
	  public static final int QMUITextAppearance_android_textSize = 11951;
	  public static final int QMUITextAppearance_android_textStyle = 11953;
	  public static final int QMUITextAppearance_android_typeface = 11952;
	  public static final int QMUITextAppearance_textAllCaps = 11960;
	  /**
	   * QMUITextCommonStyleDef_ holds fifteen android_ fields, 11961 to 11975. By value the order
	   * runs textSize, textStyle, textColor, textColorHint, ellipsize, gravity, background, then
	   * the paddings, and it differs from the listing.
	   */
	  public static final int QMUITextCommonStyleDef_android_background = 11967;
	  public static final int QMUITextCommonStyleDef_android_drawablePadding = 11974;
	  public static final int QMUITextCommonStyleDef_android_ellipsize = 11965;
	  public static final int QMUITextCommonStyleDef_android_gravity = 11966;
	  public static final int QMUITextCommonStyleDef_android_lineSpacingExtra = 11975;
	  public static final int QMUITextCommonStyleDef_android_maxLines = 11972;
	  public static final int QMUITextCommonStyleDef_android_paddingBottom = 11971;
	  public static final int QMUITextCommonStyleDef_android_paddingLeft = 11968;
	  public static final int QMUITextCommonStyleDef_android_paddingRight = 11970;
	  public static final int QMUITextCommonStyleDef_android_paddingTop = 11969;
	  public static final int QMUITextCommonStyleDef_android_singleLine = 11973;
	  public static final int QMUITextCommonStyleDef_android_textColor = 11963;
	  public static final int QMUITextCommonStyleDef_android_textColorHint = 11964;
	  public static final int QMUITextCommonStyleDef_android_textSize = 11961;
	  public static final int QMUITextCommonStyleDef_android_textStyle = 11962;
	  /**
	   * QMUITopBar_ covers 11976 to 11995, with android_ellipsize first.
	   */
	  public static final int QMUITopBar_android_ellipsize = 11976;
	  public static final int QMUITopBar_qmui_topbar_clear_left_padding_when_add_left_back_view = 11977;
	  public static final int QMUITopBar_qmui_topbar_image_btn_height = 11978;
	  public static final int QMUITopBar_qmui_topbar_image_btn_width = 11979;
	  public static final int QMUITopBar_qmui_topbar_left_back_drawable_id = 11980;
	  public static final int QMUITopBar_qmui_topbar_left_back_width = 11981;
	  public static final int QMUITopBar_qmui_topbar_subtitle_bold = 11982;
	  public static final int QMUITopBar_qmui_topbar_subtitle_color = 11983;
	  public static final int QMUITopBar_qmui_topbar_subtitle_text_size = 11984;
	  public static final int QMUITopBar_qmui_topbar_text_btn_bold = 11985;
	  public static final int QMUITopBar_qmui_topbar_text_btn_color_state_list = 11986;
	  public static final int QMUITopBar_qmui_topbar_text_btn_padding_horizontal = 11987;
	  public static final int QMUITopBar_qmui_topbar_text_btn_text_size = 11988;
	  public static final int QMUITopBar_qmui_topbar_title_bold = 11989;
	  public static final int QMUITopBar_qmui_topbar_title_color = 11990;
	  public static final int QMUITopBar_qmui_topbar_title_container_padding_horizontal = 11991;
	  public static final int QMUITopBar_qmui_topbar_title_gravity = 11992;
	  public static final int QMUITopBar_qmui_topbar_title_margin_horizontal_when_no_btn_aside = 11993;
	  public static final int QMUITopBar_qmui_topbar_title_text_size = 11994;
	  public static final int QMUITopBar_qmui_topbar_title_text_size_with_subtitle = 11995;
	  /**
	   * RangeSlider_values is 11996, while attr.values is 1956.
	   */
	  public static final int RangeSlider_values = 11996;
	  public static final int RecycleListView_paddingBottomNoButtons = 11997;
	  public static final int RecycleListView_paddingTopNoTitle = 11998;
	  /**
	   * RecyclerView_android_orientation (11999) has the lowest number in this group, so
	   * clipToPadding is 12000 although it is listed first.
	   */
	  public static final int RecyclerView_android_clipToPadding = 12000;
	  public static final int RecyclerView_android_descendantFocusability = 12001;
	  public static final int RecyclerView_android_orientation = 11999;
	  public static final int RecyclerView_fastScrollEnabled = 12002;
	  public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12003;
	  public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12004;
	  public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12005;
	  public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12006;
	  public static final int RecyclerView_layoutManager = 12007;
	  public static final int RecyclerView_reverseLayout = 12008;
	  public static final int RecyclerView_spanCount = 12009;
	  public static final int RecyclerView_stackFromEnd = 12010;
	  /**
	   * RulerWheel_ spans 12011 to 12031. Its MaxBarSize field is 12011, while attr.MaxBarSize is
	   * 112.
	   */
	  public static final int RulerWheel_MaxBarSize = 12011;
	  public static final int RulerWheel_MidBarSize = 12012;
	  public static final int RulerWheel_MinBarSize = 12013;
	  public static final int RulerWheel_alignMode = 12014;
	  public static final int RulerWheel_dataMode = 12015;
	  public static final int RulerWheel_dataSource = 12016;
	  public static final int RulerWheel_def_value = 12017;
	  public static final int RulerWheel_lineColorMax = 12018;
	  public static final int RulerWheel_lineColorMid = 12019;
	  public static final int RulerWheel_lineColorMin = 12020;
	  public static final int RulerWheel_line_divider = 12021;
	  public static final int RulerWheel_mask_bg = 12022;
	  public static final int RulerWheel_max_value = 12023;
	  public static final int RulerWheel_min_value = 12024;
	  public static final int RulerWheel_mode = 12025;
	  public static final int RulerWheel_scaleValueGradient = 12026;
	  public static final int RulerWheel_scaleWidth = 12027;
	  public static final int RulerWheel_showGradient = 12028;
	  public static final int RulerWheel_showScaleValue = 12029;
	  public static final int RulerWheel_text_Size = 12030;
	  public static final int RulerWheel_text_color = 12031;
	  public static final int ScrimInsetsFrameLayout_insetForeground = 12032;
	  public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12033;
	  /**
	   * SearchView_ android_ fields by value: focusable 12034, maxWidth 12035, inputType 12036,
	   * imeOptions 12037.
	   */
	  public static final int SearchView_android_focusable = 12034;
	  public static final int SearchView_android_imeOptions = 12037;
	  public static final int SearchView_android_inputType = 12036;
	  public static final int SearchView_android_maxWidth = 12035;
	  public static final int SearchView_closeIcon = 12038;
	  public static final int SearchView_commitIcon = 12039;
	  public static final int SearchView_defaultQueryHint = 12040;
	  public static final int SearchView_goIcon = 12041;
	  public static final int SearchView_iconifiedByDefault = 12042;
	  public static final int SearchView_layout = 12043;
	  public static final int SearchView_queryBackground = 12044;
	  public static final int SearchView_queryHint = 12045;
	  public static final int SearchView_searchHintIcon = 12046;
	  public static final int SearchView_searchIcon = 12047;
	  public static final int SearchView_submitBackground = 12048;
	  public static final int SearchView_suggestionRowLayout = 12049;
	  public static final int SearchView_voiceIcon = 12050;
	  /**
	   * ShadowLayout_ spans 12051 to 12057. ShadowLayout_bgColor (12051) and attr.bgColor (248)
	   * are distinct.
	   */
	  public static final int ShadowLayout_bgColor = 12051;
	  public static final int ShadowLayout_blurRadius = 12052;
	  public static final int ShadowLayout_hasEffect = 12053;
	  public static final int ShadowLayout_shadowColor = 12054;
	  public static final int ShadowLayout_shadowRadius = 12055;
	  public static final int ShadowLayout_xOffset = 12056;
	  public static final int ShadowLayout_yOffset = 12057;
	  /**
	   * ShapeAppearance_ covers 12058 to 12067, ten corner fields in listing order.
	   */
	  public static final int ShapeAppearance_cornerFamily = 12058;
	  public static final int ShapeAppearance_cornerFamilyBottomLeft = 12059;
	  public static final int ShapeAppearance_cornerFamilyBottomRight = 12060;
	  public static final int ShapeAppearance_cornerFamilyTopLeft = 12061;
	  public static final int ShapeAppearance_cornerFamilyTopRight = 12062;
	  public static final int ShapeAppearance_cornerSize = 12063;
	  public static final int ShapeAppearance_cornerSizeBottomLeft = 12064;
	  public static final int ShapeAppearance_cornerSizeBottomRight = 12065;
	  public static final int ShapeAppearance_cornerSizeTopLeft = 12066;
	  public static final int ShapeAppearance_cornerSizeTopRight = 12067;
	  public static final int ShapeableImageView_shapeAppearance = 12068;
	  public static final int ShapeableImageView_shapeAppearanceOverlay = 12069;
	  public static final int ShapeableImageView_strokeColor = 12070;
	  public static final int ShapeableImageView_strokeWidth = 12071;
	  /**
	   * ShimmerFrameLayout_ holds twenty shimmer_ fields, 12072 to 12091. ShimmerTextView_ repeats
	   * the same twenty suffixes exactly 20 higher.
	   */
	  public static final int ShimmerFrameLayout_shimmer_auto_start = 12072;
	  public static final int ShimmerFrameLayout_shimmer_base_alpha = 12073;
	  public static final int ShimmerFrameLayout_shimmer_base_color = 12074;
	  public static final int ShimmerFrameLayout_shimmer_clip_to_children = 12075;
	  public static final int ShimmerFrameLayout_shimmer_colored = 12076;
	  public static final int ShimmerFrameLayout_shimmer_direction = 12077;
	  public static final int ShimmerFrameLayout_shimmer_dropoff = 12078;
	  public static final int ShimmerFrameLayout_shimmer_duration = 12079;
	  public static final int ShimmerFrameLayout_shimmer_fixed_height = 12080;
	  public static final int ShimmerFrameLayout_shimmer_fixed_width = 12081;
	  public static final int ShimmerFrameLayout_shimmer_height_ratio = 12082;
	  public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 12083;
	  public static final int ShimmerFrameLayout_shimmer_highlight_color = 12084;
	  public static final int ShimmerFrameLayout_shimmer_intensity = 12085;
	  public static final int ShimmerFrameLayout_shimmer_repeat_count = 12086;
	  public static final int ShimmerFrameLayout_shimmer_repeat_delay = 12087;
	  public static final int ShimmerFrameLayout_shimmer_repeat_mode = 12088;
	  public static final int ShimmerFrameLayout_shimmer_shape = 12089;
	  public static final int ShimmerFrameLayout_shimmer_tilt = 12090;
	  public static final int ShimmerFrameLayout_shimmer_width_ratio = 12091;
	  public static final int ShimmerTextView_shimmer_auto_start = 12092;

        /**
         * Indentation returns to eight spaces, still inside styleable. Worked check:
         * ShimmerFrameLayout_shimmer_base_alpha is 12073, and 12073 + 20 = 12093.
         */
        public static final int ShimmerTextView_shimmer_base_alpha = 12093;
        public static final int ShimmerTextView_shimmer_base_color = 12094;
        public static final int ShimmerTextView_shimmer_clip_to_children = 12095;
        public static final int ShimmerTextView_shimmer_colored = 12096;
        public static final int ShimmerTextView_shimmer_direction = 12097;
        public static final int ShimmerTextView_shimmer_dropoff = 12098;
        public static final int ShimmerTextView_shimmer_duration = 12099;
        public static final int ShimmerTextView_shimmer_fixed_height = 12100;
        public static final int ShimmerTextView_shimmer_fixed_width = 12101;
        public static final int ShimmerTextView_shimmer_height_ratio = 12102;
        public static final int ShimmerTextView_shimmer_highlight_alpha = 12103;
        public static final int ShimmerTextView_shimmer_highlight_color = 12104;
        public static final int ShimmerTextView_shimmer_intensity = 12105;
        public static final int ShimmerTextView_shimmer_repeat_count = 12106;
        public static final int ShimmerTextView_shimmer_repeat_delay = 12107;
        public static final int ShimmerTextView_shimmer_repeat_mode = 12108;
        public static final int ShimmerTextView_shimmer_shape = 12109;
        public static final int ShimmerTextView_shimmer_tilt = 12110;
        public static final int ShimmerTextView_shimmer_width_ratio = 12111;
        /**
         * SignInButton_ takes 12112 to 12114.
         */
        public static final int SignInButton_buttonSize = 12112;
        public static final int SignInButton_colorScheme = 12113;
        public static final int SignInButton_scopeUris = 12114;
        /**
         * SlideData_ spans 12115 to 12127. SlideData_duration (12115) differs from
         * Transition_duration (12414) and ViewTransition_duration (12453).
         */
        public static final int SlideData_duration = 12115;
        public static final int SlideData_slideAutocomplete = 12116;
        public static final int SlideData_slideBackground = 12117;
        public static final int SlideData_slideSrc = 12118;
        public static final int SlideData_slideSrcMargin = 12119;
        public static final int SlideData_slideSrcMarginBottom = 12120;
        public static final int SlideData_slideSrcMarginLeft = 12121;
        public static final int SlideData_slideSrcMarginRight = 12122;
        public static final int SlideData_slideSrcMarginTop = 12123;
        public static final int SlideData_slideSuccessPercent = 12124;
        public static final int SlideData_slideText = 12125;
        public static final int SlideData_slideTextColor = 12126;
        public static final int SlideData_slideTextSize = 12127;
        /**
         * SlideToUnlockView_ covers 12128 to 12135. Its textSize (12134) is not attr.textSize
         * (1747).
         */
        public static final int SlideToUnlockView_slideImageViewResId = 12128;
        public static final int SlideToUnlockView_slideImageViewResIdAfter = 12129;
        public static final int SlideToUnlockView_slideImageViewWidth = 12130;
        public static final int SlideToUnlockView_slideThreshold = 12131;
        public static final int SlideToUnlockView_textColorResId = 12132;
        public static final int SlideToUnlockView_textHint = 12133;
        public static final int SlideToUnlockView_textSize = 12134;
        public static final int SlideToUnlockView_viewBackgroundResId = 12135;
        /**
         * SlideToggleView_ spans 12136 to 12144.
         */
        public static final int SlideToggleView_stv_blockBottomMargin = 12136;
        public static final int SlideToggleView_stv_blockLeftMargin = 12137;
        public static final int SlideToggleView_stv_blockRightMargin = 12138;
        public static final int SlideToggleView_stv_blockTopMargin = 12139;
        public static final int SlideToggleView_stv_remain = 12140;
        public static final int SlideToggleView_stv_slideBlock = 12141;
        public static final int SlideToggleView_stv_text = 12142;
        public static final int SlideToggleView_stv_textColor = 12143;
        public static final int SlideToggleView_stv_textSize = 12144;

        public static final int SlideUnlockButton_slideUnlockBackgroundResource = 12145;
        public static final int SlideUnlockButton_slideUnlockBlockResource = 12146;
        /**
         * SlideUnlockButton_unLockState is 12147, while attr.unLockState is 1948.
         */
        public static final int SlideUnlockButton_unLockState = 12147;
        /**
         * Slider_ android_ fields by value: enabled 12148, value 12149, stepSize 12150, valueFrom
         * 12151, valueTo 12152. Note that value sits below stepSize.
         */
        public static final int Slider_android_enabled = 12148;
        public static final int Slider_android_stepSize = 12150;
        public static final int Slider_android_value = 12149;
        public static final int Slider_android_valueFrom = 12151;
        public static final int Slider_android_valueTo = 12152;
        public static final int Slider_haloColor = 12153;
        public static final int Slider_haloRadius = 12154;
        public static final int Slider_labelBehavior = 12155;
        public static final int Slider_labelStyle = 12156;
        public static final int Slider_thumbColor = 12157;
        public static final int Slider_thumbElevation = 12158;
        public static final int Slider_thumbRadius = 12159;
        public static final int Slider_tickColor = 12160;
        public static final int Slider_tickColorActive = 12161;
        public static final int Slider_tickColorInactive = 12162;
        public static final int Slider_trackColor = 12163;
        public static final int Slider_trackColorActive = 12164;
        public static final int Slider_trackColorInactive = 12165;
        public static final int Slider_trackHeight = 12166;
        /**
         * Snackbar_ takes 12167 to 12169, and SnackbarLayout_ follows at 12170 to 12177.
         */
        public static final int Snackbar_snackbarButtonStyle = 12167;
        public static final int Snackbar_snackbarStyle = 12168;

        public static final int Snackbar_snackbarTextViewStyle = 12169;
        public static final int SnackbarLayout_android_maxWidth = 12170;
        public static final int SnackbarLayout_actionTextColorAlpha = 12171;
        public static final int SnackbarLayout_animationMode = 12172;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12173;
        public static final int SnackbarLayout_backgroundTint = 12174;
        public static final int SnackbarLayout_backgroundTintMode = 12175;
        public static final int SnackbarLayout_elevation = 12176;
        public static final int SnackbarLayout_maxActionInlineWidth = 12177;
        /**
         * Spinner_ covers 12178 to 12182, with its four android_ fields first.
         */
        public static final int Spinner_android_entries = 12178;
        public static final int Spinner_android_popupBackground = 12179;
        public static final int Spinner_android_prompt = 12180;
        public static final int Spinner_android_dropDownWidth = 12181;
        public static final int Spinner_popupTheme = 12182;
        /**
         * SpringDotsIndicator_ spans 12183 to 12191. The dots suffixes recur under
         * WormDotsIndicator_ from 0x30b3 (12467).
         */
        public static final int SpringDotsIndicator_dampingRatio = 12183;
        public static final int SpringDotsIndicator_dotsClickable = 12184;
        public static final int SpringDotsIndicator_dotsColor = 12185;
        public static final int SpringDotsIndicator_dotsCornerRadius = 12186;
        public static final int SpringDotsIndicator_dotsSize = 12187;
        public static final int SpringDotsIndicator_dotsSpacing = 12188;
        public static final int SpringDotsIndicator_dotsStrokeColor = 12189;
        public static final int SpringDotsIndicator_dotsStrokeWidth = 12190;
        public static final int SpringDotsIndicator_stiffness = 12191;
        /**
         * State_ takes 12192 and 12193.
         */
        public static final int State_android_id = 12192;
        public static final int State_constraints = 12193;
        /**
         * StateListDrawable_ spans 12194 to 12199, keeping the same suffix order as the
         * AnimatedStateListDrawableCompat_ values 9873 to 9878.
         */
        public static final int StateListDrawable_android_dither = 12194;
        public static final int StateListDrawable_android_visible = 12195;
        public static final int StateListDrawable_android_variablePadding = 12196;
        public static final int StateListDrawable_android_constantSize = 12197;
        public static final int StateListDrawable_android_enterFadeDuration = 12198;
        public static final int StateListDrawable_android_exitFadeDuration = 12199;
        public static final int StateListDrawableItem_android_drawable = 12200;
        /**
         * StateSet_defaultState is 12201, after StateListDrawableItem_android_drawable (12200).
         */
        public static final int StateSet_defaultState = 12201;
        /**
         * SwipeMenuLayout_ takes 12202 to 12204.
         */
        public static final int SwipeMenuLayout_contentViewId = 12202;
        public static final int SwipeMenuLayout_leftViewId = 12203;
        public static final int SwipeMenuLayout_rightViewId = 12204;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12205;
        public static final int SwipyRefreshLayout_direction = 12206;
        /**
         * SwitchCompat_ covers 12207 to 12220, and SwitchMaterial_ follows at 12221.
         */
        public static final int SwitchCompat_android_textOn = 12207;
        public static final int SwitchCompat_android_textOff = 12208;
        public static final int SwitchCompat_android_thumb = 12209;
        public static final int SwitchCompat_showText = 12210;
        public static final int SwitchCompat_splitTrack = 12211;
        public static final int SwitchCompat_switchMinWidth = 12212;
        public static final int SwitchCompat_switchPadding = 12213;
        public static final int SwitchCompat_switchTextAppearance = 12214;
        public static final int SwitchCompat_thumbTextPadding = 12215;
        public static final int SwitchCompat_thumbTint = 12216;
        public static final int SwitchCompat_thumbTintMode = 12217;
        public static final int SwitchCompat_track = 12218;
        public static final int SwitchCompat_trackTint = 12219;
        public static final int SwitchCompat_trackTintMode = 12220;
        public static final int SwitchMaterial_useMaterialThemeColors = 12221;
        /**
         * TabItem_ takes 12222 to 12224, and TabLayout_ follows with 25 fields from 12225 to
         * 12249.
         */
        public static final int TabItem_android_icon = 12222;
        public static final int TabItem_android_layout = 12223;
        public static final int TabItem_android_text = 12224;
        public static final int TabLayout_tabBackground = 12225;
        public static final int TabLayout_tabContentStart = 12226;
        public static final int TabLayout_tabGravity = 12227;
        public static final int TabLayout_tabIconTint = 12228;
        public static final int TabLayout_tabIconTintMode = 12229;
        public static final int TabLayout_tabIndicator = 12230;
        public static final int TabLayout_tabIndicatorAnimationDuration = 12231;
        public static final int TabLayout_tabIndicatorColor = 12232;
        public static final int TabLayout_tabIndicatorFullWidth = 12233;
        public static final int TabLayout_tabIndicatorGravity = 12234;
        public static final int TabLayout_tabIndicatorHeight = 12235;
        public static final int TabLayout_tabInlineLabel = 12236;
        public static final int TabLayout_tabMaxWidth = 12237;
        public static final int TabLayout_tabMinWidth = 12238;
        public static final int TabLayout_tabMode = 12239;
        public static final int TabLayout_tabPadding = 12240;
        public static final int TabLayout_tabPaddingBottom = 12241;
        public static final int TabLayout_tabPaddingEnd = 12242;
        public static final int TabLayout_tabPaddingStart = 12243;
        public static final int TabLayout_tabPaddingTop = 12244;
        public static final int TabLayout_tabRippleColor = 12245;
        public static final int TabLayout_tabSelectedTextColor = 12246;
        public static final int TabLayout_tabTextAppearance = 12247;
        public static final int TabLayout_tabTextColor = 12248;
        public static final int TabLayout_tabUnboundedRipple = 12249;
        /**
         * TextAppearance_ spans 12250 to 12265, with twelve android_ fields ahead of fontFamily
         * (12262).
         */
        public static final int TextAppearance_android_textSize = 12250;
        public static final int TextAppearance_android_typeface = 12251;
        public static final int TextAppearance_android_textStyle = 12252;
        public static final int TextAppearance_android_textColor = 12253;
        public static final int TextAppearance_android_textColorHint = 12254;
        public static final int TextAppearance_android_textColorLink = 12255;
        public static final int TextAppearance_android_shadowColor = 12256;
        public static final int TextAppearance_android_shadowDx = 12257;
        public static final int TextAppearance_android_shadowDy = 12258;
        public static final int TextAppearance_android_shadowRadius = 12259;
        public static final int TextAppearance_android_fontFamily = 12260;
        public static final int TextAppearance_android_textFontWeight = 12261;
        public static final int TextAppearance_fontFamily = 12262;
        public static final int TextAppearance_fontVariationSettings = 12263;
        /**
         * TextAppearance_textAllCaps is 12264, against attr.textAllCaps 1704 and
         * AppCompatTextView_textAllCaps 9934.
         */
        public static final int TextAppearance_textAllCaps = 12264;
        public static final int TextAppearance_textLocale = 12265;
        /**
         * TextEffects_ covers 12266 to 12279.
         */
        public static final int TextEffects_android_textSize = 12266;
        public static final int TextEffects_android_typeface = 12267;
        public static final int TextEffects_android_textStyle = 12268;
        public static final int TextEffects_android_text = 12269;
        public static final int TextEffects_android_shadowColor = 12270;
        public static final int TextEffects_android_shadowDx = 12271;
        public static final int TextEffects_android_shadowDy = 12272;
        public static final int TextEffects_android_shadowRadius = 12273;
        public static final int TextEffects_android_fontFamily = 12274;
        public static final int TextEffects_borderRound = 12275;
        public static final int TextEffects_borderRoundPercent = 12276;
        public static final int TextEffects_textFillColor = 12277;
        public static final int TextEffects_textOutlineColor = 12278;
        public static final int TextEffects_textOutlineThickness = 12279;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 12280;
        /**
         * TextInputLayout_ spans 62 numbers, 12281 to 12342, in listing order.
         */
        public static final int TextInputLayout_android_enabled = 12281;
        public static final int TextInputLayout_android_textColorHint = 12282;
        public static final int TextInputLayout_android_hint = 12283;
        public static final int TextInputLayout_boxBackgroundColor = 12284;
        public static final int TextInputLayout_boxBackgroundMode = 12285;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 12286;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 12287;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 12288;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12289;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 12290;
        public static final int TextInputLayout_boxStrokeColor = 12291;
        public static final int TextInputLayout_boxStrokeErrorColor = 12292;
        public static final int TextInputLayout_boxStrokeWidth = 12293;
        public static final int TextInputLayout_boxStrokeWidthFocused = 12294;
        public static final int TextInputLayout_counterEnabled = 12295;
        public static final int TextInputLayout_counterMaxLength = 12296;
        public static final int TextInputLayout_counterOverflowTextAppearance = 12297;
        public static final int TextInputLayout_counterOverflowTextColor = 12298;
        public static final int TextInputLayout_counterTextAppearance = 12299;
        public static final int TextInputLayout_counterTextColor = 12300;
        public static final int TextInputLayout_endIconCheckable = 12301;
        public static final int TextInputLayout_endIconContentDescription = 12302;
        public static final int TextInputLayout_endIconDrawable = 12303;
        public static final int TextInputLayout_endIconMode = 12304;
        public static final int TextInputLayout_endIconTint = 12305;
        public static final int TextInputLayout_endIconTintMode = 12306;
        public static final int TextInputLayout_errorContentDescription = 12307;
        public static final int TextInputLayout_errorEnabled = 12308;
        public static final int TextInputLayout_errorIconDrawable = 12309;
        public static final int TextInputLayout_errorIconTint = 12310;
        public static final int TextInputLayout_errorIconTintMode = 12311;
        public static final int TextInputLayout_errorTextAppearance = 12312;
        public static final int TextInputLayout_errorTextColor = 12313;
        public static final int TextInputLayout_helperText = 12314;
        public static final int TextInputLayout_helperTextEnabled = 12315;
        public static final int TextInputLayout_helperTextTextAppearance = 12316;
        public static final int TextInputLayout_helperTextTextColor = 12317;
        public static final int TextInputLayout_hintAnimationEnabled = 12318;
        public static final int TextInputLayout_hintEnabled = 12319;
        public static final int TextInputLayout_hintTextAppearance = 12320;
        public static final int TextInputLayout_hintTextColor = 12321;
        public static final int TextInputLayout_passwordToggleContentDescription = 12322;
        public static final int TextInputLayout_passwordToggleDrawable = 12323;
        public static final int TextInputLayout_passwordToggleEnabled = 12324;
        public static final int TextInputLayout_passwordToggleTint = 12325;
        public static final int TextInputLayout_passwordToggleTintMode = 12326;
        public static final int TextInputLayout_placeholderText = 12327;
        public static final int TextInputLayout_placeholderTextAppearance = 12328;
        public static final int TextInputLayout_placeholderTextColor = 12329;
        public static final int TextInputLayout_prefixText = 12330;
        public static final int TextInputLayout_prefixTextAppearance = 12331;
        public static final int TextInputLayout_prefixTextColor = 12332;
        public static final int TextInputLayout_shapeAppearance = 12333;
        public static final int TextInputLayout_shapeAppearanceOverlay = 12334;
        public static final int TextInputLayout_startIconCheckable = 12335;
        public static final int TextInputLayout_startIconContentDescription = 12336;
        public static final int TextInputLayout_startIconDrawable = 12337;
        public static final int TextInputLayout_startIconTint = 12338;
        public static final int TextInputLayout_startIconTintMode = 12339;
        public static final int TextInputLayout_suffixText = 12340;
        public static final int TextInputLayout_suffixTextAppearance = 12341;
        public static final int TextInputLayout_suffixTextColor = 12342;
        /**
         * ThemeEnforcement_ takes 12343 to 12345.
         */
        public static final int ThemeEnforcement_android_textAppearance = 12343;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12344;
        public static final int ThemeEnforcement_enforceTextAppearance = 12345;
        /**
         * TitlePageIndicator_ spans 12346 to 12360.
         */
        public static final int TitlePageIndicator_android_textSize = 12346;
        public static final int TitlePageIndicator_android_textColor = 12347;
        public static final int TitlePageIndicator_android_background = 12348;
        public static final int TitlePageIndicator_clipPadding = 12349;
        public static final int TitlePageIndicator_footerColor = 12350;
        public static final int TitlePageIndicator_footerIndicatorHeight = 12351;
        public static final int TitlePageIndicator_footerIndicatorStyle = 12352;
        public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 12353;
        public static final int TitlePageIndicator_footerLineHeight = 12354;
        public static final int TitlePageIndicator_footerPadding = 12355;
        public static final int TitlePageIndicator_linePosition = 12356;
        public static final int TitlePageIndicator_selectedBold = 12357;
        public static final int TitlePageIndicator_selectedColor = 12358;
        public static final int TitlePageIndicator_titlePadding = 12359;
        public static final int TitlePageIndicator_topPadding = 12360;
        /**
         * Toolbar_ covers 12361 to 12390. Toolbar_contentInsetEnd (12366) and
         * ActionBar_contentInsetEnd (9811) are separate numbers.
         */
        public static final int Toolbar_android_gravity = 12361;
        public static final int Toolbar_android_minHeight = 12362;
        public static final int Toolbar_buttonGravity = 12363;
        public static final int Toolbar_collapseContentDescription = 12364;
        public static final int Toolbar_collapseIcon = 12365;
        public static final int Toolbar_contentInsetEnd = 12366;
        public static final int Toolbar_contentInsetEndWithActions = 12367;
        public static final int Toolbar_contentInsetLeft = 12368;
        public static final int Toolbar_contentInsetRight = 12369;
        public static final int Toolbar_contentInsetStart = 12370;
        public static final int Toolbar_contentInsetStartWithNavigation = 12371;
        public static final int Toolbar_logo = 12372;
        public static final int Toolbar_logoDescription = 12373;
        public static final int Toolbar_maxButtonHeight = 12374;
        public static final int Toolbar_menu = 12375;
        public static final int Toolbar_navigationContentDescription = 12376;
        public static final int Toolbar_navigationIcon = 12377;
        public static final int Toolbar_popupTheme = 12378;
        public static final int Toolbar_subtitle = 12379;
        public static final int Toolbar_subtitleTextAppearance = 12380;
        public static final int Toolbar_subtitleTextColor = 12381;
        /**
         * Toolbar_title is 12382, against ActionBar_title 9835 and attr.title 1883.
         */
        public static final int Toolbar_title = 12382;
        public static final int Toolbar_titleMargin = 12383;
        public static final int Toolbar_titleMarginBottom = 12384;
        public static final int Toolbar_titleMarginEnd = 12385;
        public static final int Toolbar_titleMarginStart = 12386;
        public static final int Toolbar_titleMarginTop = 12387;
        public static final int Toolbar_titleMargins = 12388;
        public static final int Toolbar_titleTextAppearance = 12389;
        public static final int Toolbar_titleTextColor = 12390;
        /**
         * Tooltip_ takes 12391 to 12397.
         */
        public static final int Tooltip_android_textAppearance = 12391;
        public static final int Tooltip_android_padding = 12392;
        public static final int Tooltip_android_layout_margin = 12393;
        public static final int Tooltip_android_minWidth = 12394;
        public static final int Tooltip_android_minHeight = 12395;
        public static final int Tooltip_android_text = 12396;
        public static final int Tooltip_backgroundTint = 12397;
        /**
         * Transform_ covers 12398 to 12409.
         */
        public static final int Transform_android_transformPivotX = 12398;
        public static final int Transform_android_transformPivotY = 12399;
        public static final int Transform_android_translationX = 12400;
        public static final int Transform_android_translationY = 12401;
        public static final int Transform_android_scaleX = 12402;
        public static final int Transform_android_scaleY = 12403;
        public static final int Transform_android_rotation = 12404;
        public static final int Transform_android_rotationX = 12405;
        public static final int Transform_android_rotationY = 12406;
        public static final int Transform_android_translationZ = 12407;
        public static final int Transform_android_elevation = 12408;
        public static final int Transform_transformPivotTarget = 12409;
        /**
         * Transition_ spans 12410 to 12420.
         */
        public static final int Transition_android_id = 12410;
        public static final int Transition_autoTransition = 12411;
        public static final int Transition_constraintSetEnd = 12412;
        public static final int Transition_constraintSetStart = 12413;
        public static final int Transition_duration = 12414;
        public static final int Transition_layoutDuringTransition = 12415;
        public static final int Transition_motionInterpolator = 12416;
        public static final int Transition_pathMotionArc = 12417;
        public static final int Transition_staggered = 12418;
        public static final int Transition_transitionDisable = 12419;
        public static final int Transition_transitionFlags = 12420;
        /**
         * UnderlinePageIndicator_ takes 12421 to 12425.
         */
        public static final int UnderlinePageIndicator_android_background = 12421;
        public static final int UnderlinePageIndicator_fadeDelay = 12422;
        public static final int UnderlinePageIndicator_fadeLength = 12423;
        public static final int UnderlinePageIndicator_fades = 12424;
        public static final int UnderlinePageIndicator_selectedColor = 12425;
        /**
         * Variant_ covers 12426 to 12430.
         */
        public static final int Variant_constraints = 12426;
        public static final int Variant_region_heightLessThan = 12427;
        public static final int Variant_region_heightMoreThan = 12428;
        public static final int Variant_region_widthLessThan = 12429;
        public static final int Variant_region_widthMoreThan = 12430;
        /**
         * View_ spans 12431 to 12435. View_theme (12435) is not attr.theme (1757).
         */
        public static final int View_android_theme = 12431;
        public static final int View_android_focusable = 12432;
        public static final int View_paddingEnd = 12433;
        public static final int View_paddingStart = 12434;
        public static final int View_theme = 12435;
        /**
         * ViewBackgroundHelper_ takes 12436 to 12438.
         */
        public static final int ViewBackgroundHelper_android_background = 12436;
        public static final int ViewBackgroundHelper_backgroundTint = 12437;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12438;
        public static final int ViewPager2_android_orientation = 12439;
        /**
         * ViewPagerIndicator_ covers 12440 to 12445. attr.vpiCirclePageIndicatorStyle, with the
         * same suffix, is 1966.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 12440;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 12441;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 12442;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 12443;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 12444;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 12445;
        /**
         * ViewStubCompat_ takes 12446 to 12448.
         */
        public static final int ViewStubCompat_android_id = 12446;
        public static final int ViewStubCompat_android_layout = 12447;
        public static final int ViewStubCompat_android_inflatedId = 12448;
        /**
         * ViewTransition_ spans 12449 to 12463. Its SharedValue field (12450) is not
         * attr.SharedValue (131).
         */
        public static final int ViewTransition_android_id = 12449;
        public static final int ViewTransition_SharedValue = 12450;
        public static final int ViewTransition_SharedValueId = 12451;
        public static final int ViewTransition_clearsTag = 12452;
        public static final int ViewTransition_duration = 12453;
        public static final int ViewTransition_ifTagNotSet = 12454;
        public static final int ViewTransition_ifTagSet = 12455;
        public static final int ViewTransition_motionInterpolator = 12456;
        public static final int ViewTransition_motionTarget = 12457;
        public static final int ViewTransition_onStateTransition = 12458;
        public static final int ViewTransition_pathMotionArc = 12459;
        public static final int ViewTransition_setsTag = 12460;
        public static final int ViewTransition_transitionDisable = 12461;
        public static final int ViewTransition_upDuration = 12462;
        public static final int ViewTransition_viewTransitionMode = 12463;
        /**
         * ViewpagerIndicator__ (lower-case p, double underscore) is a different prefix from
         * ViewPagerIndicator_ above. Its fields run 12464 onward.
         */
        public static final int ViewpagerIndicator__line_color = 12464;
        public static final int ViewpagerIndicator__text_checked_color = 12465;
    /**
     * Hex again. 0x30b2 is 12466 (0x3000 is 12288, plus 0xb2, which is 178), one past
     * ViewpagerIndicator__text_checked_color (12465). The four-space indentation does not take the
     * field out of styleable.
     */
    public static final int ViewpagerIndicator__text_nomalColor=0x000030b2;
    /**
     * WormDotsIndicator_ spans 0x30b3 to 0x30b9, 12467 to 12473.
     */
    public static final int WormDotsIndicator_dotsClickable=0x000030b3;
    public static final int WormDotsIndicator_dotsColor=0x000030b4;
    public static final int WormDotsIndicator_dotsCornerRadius=0x000030b5;
    public static final int WormDotsIndicator_dotsSize=0x000030b6;
    public static final int WormDotsIndicator_dotsSpacing=0x000030b7;
    public static final int WormDotsIndicator_dotsStrokeColor=0x000030b8;
    public static final int WormDotsIndicator_dotsStrokeWidth=0x000030b9;
    /**
     * android_minHeight (0x30bb, 12475) is numbered above android_minWidth (0x30ba, 12474), though
     * it is listed first.
     */
    public static final int YcCardView_android_minHeight=0x000030bb;
    public static final int YcCardView_android_minWidth=0x000030ba;
    /**
     * 0x30bc is 12476, the first YcCardView_ field without the android_ prefix. The group ends at
     * 0x30c8 (12488).
     */
    public static final int YcCardView_contentPaddingBottom=0x000030bc;
    public static final int YcCardView_ycCardBackgroundColor=0x000030bd;
    public static final int YcCardView_ycCardCornerRadius=0x000030be;
    public static final int YcCardView_ycCardElevation=0x000030bf;
    public static final int YcCardView_ycCardMaxElevation=0x000030c0;
    public static final int YcCardView_ycCardPreventCornerOverlap=0x000030c1;
    public static final int YcCardView_ycCardUseCompatPadding=0x000030c2;
    public static final int YcCardView_ycContentPadding=0x000030c3;
    public static final int YcCardView_ycContentPaddingLeft=0x000030c4;
    public static final int YcCardView_ycContentPaddingRight=0x000030c5;
    public static final int YcCardView_ycContentPaddingTop=0x000030c6;
    public static final int YcCardView_ycEndShadowColor=0x000030c7;
    public static final int YcCardView_ycStartShadowColor=0x000030c8;
    /**
     * flowlayout_ takes 0x30c9 and 0x30ca, 12489 and 12490. attr.auto_select_effect is 207.
     */
    public static final int flowlayout_auto_select_effect=0x000030c9;
    public static final int flowlayout_max_select=0x000030ca;
    /**
     * 0x30cb is 12491, the only include_ field.
     */
    public static final int include_constraintSet=0x000030cb;
    /**
     * pickerview_ spans 0x30cc to 0x30d1, 12492 to 12497.
     */
    public static final int pickerview_pickerview_dividerColor=0x000030cc;
    public static final int pickerview_pickerview_gravity=0x000030cd;
    public static final int pickerview_pickerview_lineSpacingMultiplier=0x000030ce;
    public static final int pickerview_pickerview_textColorCenter=0x000030cf;
    public static final int pickerview_pickerview_textColorOut=0x000030d0;
    public static final int pickerview_pickerview_textSize=0x000030d1;
    /**
     * ucrop_AspectRatioTextView_ takes 0x30d2 to 0x30d4 (12498 to 12500).
     * attr.ucrop_artv_ratio_title is 1924.
     */
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=0x000030d2;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=0x000030d3;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=0x000030d4;
    /**
     * ucrop_UCropView_ covers 0x30d5 to 0x30e1, 12501 to 12513.
     */
    public static final int ucrop_UCropView_ucrop_aspect_ratio_x=0x000030d5;
    public static final int ucrop_UCropView_ucrop_aspect_ratio_y=0x000030d6;
    public static final int ucrop_UCropView_ucrop_circle_dimmed_layer=0x000030d7;
    public static final int ucrop_UCropView_ucrop_dimmed_color=0x000030d8;
    public static final int ucrop_UCropView_ucrop_frame_color=0x000030d9;
    public static final int ucrop_UCropView_ucrop_frame_stroke_size=0x000030da;
    public static final int ucrop_UCropView_ucrop_grid_color=0x000030db;
    public static final int ucrop_UCropView_ucrop_grid_column_count=0x000030dc;
    public static final int ucrop_UCropView_ucrop_grid_row_count=0x000030dd;
    public static final int ucrop_UCropView_ucrop_grid_stroke_size=0x000030de;
    public static final int ucrop_UCropView_ucrop_show_frame=0x000030df;
    public static final int ucrop_UCropView_ucrop_show_grid=0x000030e0;
    public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=0x000030e1;
    /**
     * zxing_camera_preview_ spans 0x30e2 to 0x30e5 (12514 to 12517).
     * attr.zxing_framing_rect_height is 2035.
     */
    public static final int zxing_camera_preview_zxing_framing_rect_height=0x000030e2;
    public static final int zxing_camera_preview_zxing_framing_rect_width=0x000030e3;
    public static final int zxing_camera_preview_zxing_preview_scaling_strategy=0x000030e4;
    public static final int zxing_camera_preview_zxing_use_texture_view=0x000030e5;
    /**
     * zxing_finder_ covers 0x30e6 to 0x30ea, 12518 to 12522.
     */
    public static final int zxing_finder_zxing_possible_result_points=0x000030e6;
    public static final int zxing_finder_zxing_result_view=0x000030e7;
    public static final int zxing_finder_zxing_viewfinder_laser=0x000030e8;
    public static final int zxing_finder_zxing_viewfinder_laser_visibility=0x000030e9;
    public static final int zxing_finder_zxing_viewfinder_mask=0x000030ea;
    /**
     * Highest value in styleable, since 0x30eb is 12523. The brace after it closes styleable.
     */
    public static final int zxing_view_zxing_scanner_layout=0x000030eb;
    }

    /**
     * Every value here is a hex literal, and they run from 0x230a to 0x23f6, that is 8970 to 9206.
     * That whole range lies below styleable's lowest value, 9808.
     */
    public static final class style {
    /**
     * 0x230a is 8970, the lowest style number. ActionSheetStyleiOS7 follows at 8971.
     */
    public static final int ActionSheetStyleiOS6=0x0000230a;
    public static final int ActionSheetStyleiOS7=0x0000230b;
    /**
     * Listed before AlertDialog_AppCompat but numbered after it. 0x230e is 8974, while
     * AlertDialog_AppCompat is 8972 and its Light variant 8973.
     */
    public static final int AlertDialogStyle=0x0000230e;
    public static final int AlertDialog_AppCompat=0x0000230c;
    public static final int AlertDialog_AppCompat_Light=0x0000230d;
    /**
     * 0x230f is 8975. Animation_AppCompat_Dialog continues at 0x2310 (8976).
     */
    public static final int AndroidThemeColorAccentYellow=0x0000230f;
    public static final int Animation_AppCompat_Dialog=0x00002310;
    public static final int Animation_AppCompat_DropDownUp=0x00002311;
    public static final int Animation_AppCompat_Tooltip=0x00002312;
    public static final int Animation_Design_BottomSheetDialog=0x00002313;
    public static final int Animation_MaterialComponents_BottomSheetDialog=0x00002314;
    /**
     * AppBaseTheme, AppConfigTheme, AppRootTheme and AppTheme take 0x2315 to 0x2318, 8981 to 8984.
     */
    public static final int AppBaseTheme=0x00002315;
    public static final int AppConfigTheme=0x00002316;
    public static final int AppRootTheme=0x00002317;
    public static final int AppTheme=0x00002318;
    /**
     * Listed before AutoCompleteTextView_Compat (0x2319, 8985) yet numbered one above it at 0x231a
     * (8986).
     */
    public static final int AutoCompleteTextViewBase_Compat=0x0000231a;
    public static final int AutoCompleteTextView_Compat=0x00002319;
    /**
     * Base_AlertDialog_AppCompat (0x231b, 8987) and AlertDialog_AppCompat (8972) are separate
     * constants, although their names differ only by the Base_ opening.
     */
    public static final int Base_AlertDialog_AppCompat=0x0000231b;
    public static final int Base_AlertDialog_AppCompat_Light=0x0000231c;
    public static final int Base_Animation_AppCompat_Dialog=0x0000231d;
    public static final int Base_Animation_AppCompat_DropDownUp=0x0000231e;
    public static final int Base_Animation_AppCompat_Tooltip=0x0000231f;
    public static final int Base_CardView=0x00002320;
    /**
     * 0x2322 is 8994, one above Base_DialogWindowTitle_AppCompat (0x2321, 8993) on the next line.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x00002322;
    public static final int Base_DialogWindowTitle_AppCompat=0x00002321;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x00002323;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x00002324;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x00002325;
    /**
     * Base_TextAppearance_ numbers start at 0x2326 (8998) and rise one per listed field.
     */
    public static final int Base_TextAppearance_AppCompat=0x00002326;
    public static final int Base_TextAppearance_AppCompat_Body1=0x00002327;
    public static final int Base_TextAppearance_AppCompat_Body2=0x00002328;
    public static final int Base_TextAppearance_AppCompat_Button=0x00002329;
    public static final int Base_TextAppearance_AppCompat_Caption=0x0000232a;
    public static final int Base_TextAppearance_AppCompat_Display1=0x0000232b;
    public static final int Base_TextAppearance_AppCompat_Display2=0x0000232c;
    public static final int Base_TextAppearance_AppCompat_Display3=0x0000232d;
    public static final int Base_TextAppearance_AppCompat_Display4=0x0000232e;
    public static final int Base_TextAppearance_AppCompat_Headline=0x0000232f;
    public static final int Base_TextAppearance_AppCompat_Inverse=0x00002330;
    public static final int Base_TextAppearance_AppCompat_Large=0x00002331;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x00002332;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x00002333;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x00002334;
    public static final int Base_TextAppearance_AppCompat_Medium=0x00002335;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x00002336;
    public static final int Base_TextAppearance_AppCompat_Menu=0x00002337;
    public static final int Base_TextAppearance_AppCompat_SearchResult=0x00002338;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x00002339;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x0000233a;
    public static final int Base_TextAppearance_AppCompat_Small=0x0000233b;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x0000233c;
    public static final int Base_TextAppearance_AppCompat_Subhead=0x0000233d;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x0000233e;
    public static final int Base_TextAppearance_AppCompat_Title=0x0000233f;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x00002340;
    public static final int Base_TextAppearance_AppCompat_Tooltip=0x00002341;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x00002342;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x00002343;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x00002344;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x00002345;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x00002346;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x00002347;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x00002348;
    public static final int Base_TextAppearance_AppCompat_Widget_Button=0x00002349;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x0000234a;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x0000234b;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x0000234c;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x0000234d;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x0000234e;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x0000234f;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x00002350;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x00002351;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x00002352;
    public static final int Base_TextAppearance_MaterialComponents_Badge=0x00002353;
    public static final int Base_TextAppearance_MaterialComponents_Button=0x00002354;
    public static final int Base_TextAppearance_MaterialComponents_Headline6=0x00002355;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2=0x00002356;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x00002357;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x00002358;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x00002359;
    /**
     * 0x235a is 9050, the first Base_Theme_ number.
     */
    public static final int Base_Theme_AppCompat=0x0000235a;
    public static final int Base_Theme_AppCompat_CompactMenu=0x0000235b;
    public static final int Base_Theme_AppCompat_Dialog=0x0000235c;
    /**
     * DialogWhenLarge is listed right after Dialog but numbered after Dialog's three sub-styles.
     * Dialog is 0x235c (9052), its Alert, FixedSize and MinWidth variants are 9053 to 9055, and
     * this one is 0x2360 (9056).
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x00002360;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x0000235d;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x0000235e;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x0000235f;
    public static final int Base_Theme_AppCompat_Light=0x00002361;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x00002362;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x00002363;
    /**
     * The same pattern in the Light family: 0x2367 (9063) comes after Light_Dialog_MinWidth at
     * 0x2366 (9062).
     */
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x00002367;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x00002364;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x00002365;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x00002366;
    public static final int Base_Theme_MaterialComponents=0x00002368;
    public static final int Base_Theme_MaterialComponents_Bridge=0x00002369;
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x0000236a;
    public static final int Base_Theme_MaterialComponents_Dialog=0x0000236b;
    /**
     * Again for MaterialComponents: 0x2370 (9072) follows Dialog_MinWidth at 0x236f (9071).
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x00002370;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x0000236c;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x0000236d;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x0000236e;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x0000236f;
    public static final int Base_Theme_MaterialComponents_Light=0x00002371;
    public static final int Base_Theme_MaterialComponents_Light_Bridge=0x00002372;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x00002373;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x00002374;
    public static final int Base_Theme_MaterialComponents_Light_Dialog=0x00002375;
    /**
     * And for MaterialComponents_Light: 0x237a (9082) follows Dialog_MinWidth at 0x2379 (9081).
     */
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x0000237a;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x00002376;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x00002377;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x00002378;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x00002379;
    /**
     * 0x237b is 9083, directly after the MaterialComponents Light DialogWhenLarge entry.
     */
    public static final int Base_Theme_NoActionBar=0x0000237b;
    public static final int Base_ThemeOverlay_AppCompat=0x0000237c;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x0000237d;
    public static final int Base_ThemeOverlay_AppCompat_Dark=0x0000237e;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x0000237f;
    public static final int Base_ThemeOverlay_AppCompat_Dialog=0x00002380;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x00002381;
    public static final int Base_ThemeOverlay_AppCompat_Light=0x00002382;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x00002383;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x00002384;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x00002385;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x00002386;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x00002387;
    /**
     * Base_V14_ entries start at 0x2388 (9096).
     */
    public static final int Base_V14_Theme_MaterialComponents=0x00002388;
    public static final int Base_V14_Theme_MaterialComponents_Bridge=0x00002389;
    public static final int Base_V14_Theme_MaterialComponents_Dialog=0x0000238a;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x0000238b;
    public static final int Base_V14_Theme_MaterialComponents_Light=0x0000238c;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x0000238d;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x0000238e;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x0000238f;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x00002390;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x00002391;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x00002392;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x00002393;
    /**
     * Base_V21_ entries start at 0x2394 (9108).
     */
    public static final int Base_V21_Theme_AppCompat=0x00002394;
    public static final int Base_V21_Theme_AppCompat_Dialog=0x00002395;
    public static final int Base_V21_Theme_AppCompat_Light=0x00002396;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x00002397;
    public static final int Base_V21_Theme_MaterialComponents=0x00002398;
    public static final int Base_V21_Theme_MaterialComponents_Dialog=0x00002399;
    public static final int Base_V21_Theme_MaterialComponents_Light=0x0000239a;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x0000239b;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x0000239c;
    public static final int Base_V22_Theme_AppCompat=0x0000239d;
    public static final int Base_V22_Theme_AppCompat_Light=0x0000239e;
    public static final int Base_V23_Theme_AppCompat=0x0000239f;
    public static final int Base_V23_Theme_AppCompat_Light=0x000023a0;
    public static final int Base_V26_Theme_AppCompat=0x000023a1;
    public static final int Base_V26_Theme_AppCompat_Light=0x000023a2;
    public static final int Base_V26_Widget_AppCompat_Toolbar=0x000023a3;
    public static final int Base_V28_Theme_AppCompat=0x000023a4;
    public static final int Base_V28_Theme_AppCompat_Light=0x000023a5;
    /**
     * V7 entries come after V28 in both listing and value: V28 holds 0x23a4 and 0x23a5, and V7
     * starts at 0x23a6 (9126). The digits in these names therefore do not order the numbers by
     * size.
     */
    public static final int Base_V7_Theme_AppCompat=0x000023a6;
    public static final int Base_V7_Theme_AppCompat_Dialog=0x000023a7;
    public static final int Base_V7_Theme_AppCompat_Light=0x000023a8;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x000023a9;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x000023aa;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x000023ab;
    public static final int Base_V7_Widget_AppCompat_EditText=0x000023ac;
    public static final int Base_V7_Widget_AppCompat_Toolbar=0x000023ad;
    /**
     * 0x23ae is 9134, the start of the Base_Widget_AppCompat_ block.
     */
    public static final int Base_Widget_AppCompat_ActionBar=0x000023ae;
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x000023af;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x000023b0;
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x000023b1;
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x000023b2;
    public static final int Base_Widget_AppCompat_ActionButton=0x000023b3;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x000023b4;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x000023b5;
    public static final int Base_Widget_AppCompat_ActionMode=0x000023b6;
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x000023b7;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x000023b8;
    public static final int Base_Widget_AppCompat_Button=0x000023b9;
    /**
     * Listed before Button_Borderless (0x23ba, 9146) but numbered later. 0x23bf is 9151, after
     * Button_Small at 0x23be (9150).
     */
    public static final int Base_Widget_AppCompat_ButtonBar=0x000023bf;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x000023c0;
    public static final int Base_Widget_AppCompat_Button_Borderless=0x000023ba;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x000023bb;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x000023bc;
    public static final int Base_Widget_AppCompat_Button_Colored=0x000023bd;
    public static final int Base_Widget_AppCompat_Button_Small=0x000023be;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x000023c1;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x000023c2;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x000023c3;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x000023c4;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x000023c5;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x000023c6;
    public static final int Base_Widget_AppCompat_EditText=0x000023c7;
    public static final int Base_Widget_AppCompat_ImageButton=0x000023c8;
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x000023c9;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x000023ca;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x000023cb;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x000023cc;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x000023cd;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x000023ce;
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x000023cf;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x000023d0;
    public static final int Base_Widget_AppCompat_ListMenuView=0x000023d1;
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x000023d2;
    public static final int Base_Widget_AppCompat_ListView=0x000023d3;
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x000023d4;
    public static final int Base_Widget_AppCompat_ListView_Menu=0x000023d5;
    public static final int Base_Widget_AppCompat_PopupMenu=0x000023d6;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x000023d7;
    public static final int Base_Widget_AppCompat_PopupWindow=0x000023d8;
    public static final int Base_Widget_AppCompat_ProgressBar=0x000023d9;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x000023da;
    public static final int Base_Widget_AppCompat_RatingBar=0x000023db;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x000023dc;
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x000023dd;
    public static final int Base_Widget_AppCompat_SearchView=0x000023de;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x000023df;
    public static final int Base_Widget_AppCompat_SeekBar=0x000023e0;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x000023e1;
    public static final int Base_Widget_AppCompat_Spinner=0x000023e2;
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x000023e3;
    public static final int Base_Widget_AppCompat_TextView=0x000023e4;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x000023e5;
    public static final int Base_Widget_AppCompat_Toolbar=0x000023e6;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x000023e7;
    /**
     * 0x23e8 is 9192, the Design TabLayout base widget.
     */
    public static final int Base_Widget_Design_TabLayout=0x000023e8;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x000023e9;
    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x000023ea;
    public static final int Base_Widget_MaterialComponents_Chip=0x000023eb;
    public static final int Base_Widget_MaterialComponents_PopupMenu=0x000023ec;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x000023ed;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x000023ee;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x000023ef;
    public static final int Base_Widget_MaterialComponents_Slider=0x000023f0;
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x000023f1;
    /**
     * 0x23f2 is 9202, the last Base_Widget_ entry.
     */
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x000023f2;
    /**
     * 0x23f5 is 9205, three above the previous entry (9202).
     */
    public static final int BaseCamera_AppTheme=0x000023f5;
    /**
     * 0x23f6 is 9206, the highest style number.
     */
    public static final int BaseCamera_AppTheme_NoActionBar=0x000023f6;
    }

    /**
     * Decimal values from 112 to 2044. Many names here reappear as styleable suffixes with far
     * larger numbers, so attr and styleable constants are not interchangeable.
     */
    public static final class attr {
        /**
         * Lowest attr value, one above array.year_view_week_string_array (111). In the listing,
         * the capitalised names through SharedValueId (132) are numbered before the lower-case
         * ones, which begin with action at 133.
         */
        public static final int MaxBarSize=112;
        public static final int MidBarSize=113;
        public static final int MinBarSize=114;
        public static final int QMUIButtonStyle=115;
        public static final int QMUICommonListItemViewStyle=116;
        public static final int QMUIGroupListSectionViewStyle=117;
        public static final int QMUILoadingStyle=118;
        public static final int QMUIPullLayoutStyle=119;
        public static final int QMUIPullLoadMoreStyle=120;
        public static final int QMUIPullRefreshLayoutStyle=121;
        public static final int QMUIQQFaceStyle=122;
        public static final int QMUIRadiusImageViewStyle=123;
        public static final int QMUISeekBarStyle=124;
        public static final int QMUISliderStyle=125;
        public static final int QMUISliderThumbStyle=126;
        public static final int QMUITabSegmentStyle=127;
        public static final int QMUITipNewStyle=128;
        public static final int QMUITipPointStyle=129;
        public static final int QMUITopBarStyle=130;
        /**
         * attr.SharedValue is 131, whereas ViewTransition_SharedValue is 12450.
         */
        public static final int SharedValue=131;
        public static final int SharedValueId=132;
        /**
         * attr.action is 133. The same name gives ActivityNavigator_action 9861 and
         * NavDeepLink_action 11385.
         */
        public static final int action=133;
        public static final int actionBarDivider=134;
        public static final int actionBarItemBackground=135;
        public static final int actionBarPopupTheme=136;
        public static final int actionBarSize=137;
        public static final int actionBarSplitStyle=138;
        public static final int actionBarStyle=139;
        public static final int actionBarTabBarStyle=140;
        public static final int actionBarTabStyle=141;
        public static final int actionBarTabTextStyle=142;
        public static final int actionBarTheme=143;
        public static final int actionBarWidgetTheme=144;
        public static final int actionButtonStyle=145;
        public static final int actionDropDownStyle=146;
        public static final int actionLayout=147;
        public static final int actionMenuTextAppearance=148;
        public static final int actionMenuTextColor=149;
        public static final int actionModeBackground=150;
        public static final int actionModeCloseButtonStyle=151;
        public static final int actionModeCloseContentDescription=152;
        public static final int actionModeCloseDrawable=153;
        public static final int actionModeCopyDrawable=154;
        public static final int actionModeCutDrawable=155;
        public static final int actionModeFindDrawable=156;
        public static final int actionModePasteDrawable=157;
        public static final int actionModePopupWindowStyle=158;
        public static final int actionModeSelectAllDrawable=159;
        public static final int actionModeShareDrawable=160;
        public static final int actionModeSplitBackground=161;
        public static final int actionModeStyle=162;
        public static final int actionModeTheme=163;
        public static final int actionModeWebSearchDrawable=164;
        public static final int actionOverflowButtonStyle=165;
        public static final int actionOverflowMenuStyle=166;
        public static final int actionProviderClass=167;
        public static final int actionSheetBackground=168;
        public static final int actionSheetPadding=169;
        public static final int actionSheetStyle=170;
        public static final int actionSheetTextSize=171;
        public static final int actionTextColorAlpha=172;
        public static final int actionViewClass=173;
        public static final int activityChooserViewStyle=174;
        public static final int alertDialogButtonGroupStyle=175;
        public static final int alertDialogCenterButtons=176;
        public static final int alertDialogStyle=177;
        public static final int alertDialogTheme=178;
        public static final int alignMode=179;
        public static final int allowStacking=180;
        public static final int alpha=181;
        public static final int alphabeticModifiers=182;
        public static final int altSrc=183;
        public static final int ambientEnabled=184;
        public static final int animateCircleAngleTo=185;
        public static final int animateRelativeTo=186;
        public static final int animationMode=187;
        public static final int appBarLayoutStyle=188;
        public static final int app_skin_common_title_text_color=189;
        public static final int applyMotionScene=190;
        public static final int arcMode=191;
        public static final int argType=192;
        public static final int arrowHeadLength=193;
        public static final int arrowShaftLength=194;
        public static final int aspectRatio=195;
        public static final int assetName=196;
        public static final int attributeName=197;
        public static final int autoCompleteMode=198;
        public static final int autoCompleteTextViewStyle=199;
        public static final int autoFocus=200;
        public static final int autoSizeMaxTextSize=201;
        public static final int autoSizeMinTextSize=202;
        public static final int autoSizePresetSizes=203;
        public static final int autoSizeStepGranularity=204;
        public static final int autoSizeTextType=205;
        public static final int autoTransition=206;
        public static final int auto_select_effect=207;
        /**
         * The awv_ values follow alphabetical order although the listing shuffles them:
         * centerTextColor 208, dividerTextColor 209, initialPosition 210, isCurve 211, isLoop 212,
         * itemsVisibleCount 213, lineSpace 214, outerTextColor 215, scaleX 216, textsize 217.
         */
        public static final int awv_centerTextColor=208;
        /**
         * Listed second but 215 by value, eighth of the ten awv_ fields.
         */
        public static final int awv_outerTextColor=215;
        public static final int awv_initialPosition=210;
        public static final int awv_dividerTextColor=209;
        public static final int awv_isCurve=211;
        public static final int awv_isLoop=212;
        public static final int awv_lineSpace=214;
        public static final int awv_itemsVisibleCount=213;
        public static final int awv_scaleX=216;
        public static final int awv_textsize=217;
        /**
         * attr.background is 218, while ActionBar_background is 9808.
         */
        public static final int background=218;
        public static final int backgroundColor=219;
        public static final int backgroundInsetBottom=220;
        public static final int backgroundInsetEnd=221;
        public static final int backgroundInsetStart=222;
        public static final int backgroundInsetTop=223;
        public static final int backgroundOverlayColorAlpha=224;
        public static final int backgroundSplit=225;
        public static final int backgroundStacked=226;
        public static final int backgroundTint=227;
        public static final int backgroundTintMode=228;
        public static final int badgeGravity=229;
        public static final int badgeStyle=230;
        public static final int badgeTextColor=231;
        public static final int barLength=232;
        public static final int barrierAllowsGoneWidgets=233;
        public static final int barrierDirection=234;
        public static final int barrierMargin=235;
        public static final int baseStyle=236;
        public static final int behavior_autoHide=237;
        public static final int behavior_autoShrink=238;
        public static final int behavior_draggable=239;
        public static final int behavior_expandedOffset=240;
        public static final int behavior_fitToContents=241;
        public static final int behavior_halfExpandedRatio=242;
        public static final int behavior_hideable=243;
        public static final int behavior_overlapTop=244;
        public static final int behavior_peekHeight=245;
        public static final int behavior_saveFlags=246;
        public static final int behavior_skipCollapsed=247;
        /**
         * attr.bgColor is 248, while ShadowLayout_bgColor is 12051.
         */
        public static final int bgColor=248;
        public static final int bigScaleLength=249;
        public static final int bigScaleWidth=250;
        public static final int blendSrc=251;
        public static final int blurRadius=252;
        public static final int borderRound=253;
        public static final int borderRoundPercent=254;
        public static final int borderWidth=255;
        public static final int borderlessButtonStyle=256;
        public static final int bottomAppBarStyle=257;
        public static final int bottomNavigationStyle=258;
        public static final int bottomSheetDialogTheme=259;
        public static final int bottomSheetStyle=260;
        public static final int boxBackgroundColor=261;
        public static final int boxBackgroundMode=262;
        public static final int boxCollapsedPaddingTop=263;
        public static final int boxCornerRadiusBottomEnd=264;
        public static final int boxCornerRadiusBottomStart=265;
        public static final int boxCornerRadiusTopEnd=266;
        public static final int boxCornerRadiusTopStart=267;
        public static final int boxStrokeColor=268;
        public static final int boxStrokeErrorColor=269;
        public static final int boxStrokeWidth=270;
        public static final int boxStrokeWidthFocused=271;
        public static final int bpChartTextColor=272;
        public static final int brightness=273;
        public static final int buttonBarButtonStyle=274;
        public static final int buttonBarNegativeButtonStyle=275;
        public static final int buttonBarNeutralButtonStyle=276;
        public static final int buttonBarPositiveButtonStyle=277;
        public static final int buttonBarStyle=278;
        public static final int buttonCompat=279;
        public static final int buttonGravity=280;
        public static final int buttonIconDimen=281;
        public static final int buttonPanelSideLayout=282;
        public static final int buttonSize=283;
        public static final int buttonStyle=284;
        public static final int buttonStyleSmall=285;
        public static final int buttonTint=286;
        public static final int buttonTintMode=287;
        public static final int calendar_content_view_id=288;
        public static final int calendar_height=289;
        public static final int calendar_match_parent=290;
        public static final int calendar_padding=291;
        public static final int calendar_show_mode=292;
        /**
         * cameraBearing through cameraZoom take 293 to 299. The camera_ names with an underscore
         * follow at 300 to 305.
         */
        public static final int cameraBearing=293;
        public static final int cameraMaxZoomPreference=294;
        public static final int cameraMinZoomPreference=295;
        public static final int cameraTargetLat=296;
        public static final int cameraTargetLng=297;
        public static final int cameraTilt=298;
        public static final int cameraZoom=299;
        /**
         * 300, one past cameraZoom (299). MaskView_camera_clearById is 0x2bb6, which is 11190.
         */
        public static final int camera_clearById=300;
        public static final int camera_clear_margin_bottom=301;
        public static final int camera_clear_margin_left=302;
        public static final int camera_clear_margin_right=303;
        public static final int camera_clear_margin_top=304;
        public static final int camera_maskBgColor=305;
        /**
         * attr.canEdgeEffect is 306, against BooheeRuler_canEdgeEffect 10072.
         */
        public static final int canEdgeEffect=306;
        public static final int cancelButtonBackground=307;
        public static final int cancelButtonMarginTop=308;
        public static final int cancelButtonTextColor=309;
        public static final int cardBackgroundColor=310;
        public static final int cardCornerRadius=311;
        public static final int cardElevation=312;
        public static final int cardForegroundColor=313;
        public static final int cardMaxElevation=314;
        public static final int cardPreventCornerOverlap=315;
        public static final int cardUseCompatPadding=316;
        public static final int cardViewStyle=317;
        /**
         * The carousel_ attributes take ten numbers, 318 to 327.
         */
        public static final int carousel_backwardTransition=318;
        public static final int carousel_emptyViewsBehavior=319;
        public static final int carousel_firstView=320;
        public static final int carousel_forwardTransition=321;
        public static final int carousel_infinite=322;
        public static final int carousel_nextState=323;
        public static final int carousel_previousState=324;
        public static final int carousel_touchUpMode=325;
        public static final int carousel_touchUp_dampeningFactor=326;
        public static final int carousel_touchUp_velocityThreshold=327;
        public static final int centered=328;
        public static final int chainUseRtl=329;
        public static final int checkMarkCompat=330;
        public static final int checkMarkTint=331;
        public static final int checkMarkTintMode=332;
        public static final int checkboxStyle=333;
        public static final int checkedButton=334;
        public static final int checkedChip=335;
        /**
         * Last value of the first attr run. The next field, tempChartTextColor, is 1703, a jump of
         * 1367.
         */
        public static final int checkedIcon=336;
    /**
     * Indentation drops to four spaces here, but the field is still an attr member. 1703 restarts
     * the one-by-one sequence that continues to 2044.
     */
    public static final int tempChartTextColor = 1703;

    /**
     * attr.textAllCaps is 1704. The styleable suffix versions are 9934, 11960 and 12264, depending
     * on the prefix.
     */
    public static final int textAllCaps = 1704;

    public static final int textAppearanceBody1 = 1705;

    public static final int textAppearanceBody2 = 1706;

    public static final int textAppearanceButton = 1707;

    public static final int textAppearanceCaption = 1708;

    /**
     * textAppearanceHeadline1 through Headline6 take 1709 to 1714 in order.
     */
    public static final int textAppearanceHeadline1 = 1709;

    public static final int textAppearanceHeadline2 = 1710;

    public static final int textAppearanceHeadline3 = 1711;

    public static final int textAppearanceHeadline4 = 1712;

    public static final int textAppearanceHeadline5 = 1713;

    public static final int textAppearanceHeadline6 = 1714;

    public static final int textAppearanceLargePopupMenu = 1715;

    public static final int textAppearanceLineHeightEnabled = 1716;

    public static final int textAppearanceListItem = 1717;

    public static final int textAppearanceListItemSecondary = 1718;

    public static final int textAppearanceListItemSmall = 1719;

    public static final int textAppearanceOverline = 1720;

    public static final int textAppearancePopupMenuHeader = 1721;

    public static final int textAppearanceSearchResultSubtitle = 1722;

    public static final int textAppearanceSearchResultTitle = 1723;

    public static final int textAppearanceSmallPopupMenu = 1724;

    public static final int textAppearanceSubtitle1 = 1725;

    public static final int textAppearanceSubtitle2 = 1726;

    public static final int textBackground = 1727;

    public static final int textBackgroundPanX = 1728;

    public static final int textBackgroundPanY = 1729;

    public static final int textBackgroundRotate = 1730;

    public static final int textBackgroundZoom = 1731;

    public static final int textColor = 1732;

    public static final int textColorAlertDialogListItem = 1733;

    public static final int textColorResId = 1734;

    public static final int textColorSearchUrl = 1735;

    public static final int textEndPadding = 1736;

    public static final int textFillColor = 1737;

    public static final int textHint = 1738;

    public static final int textInputLayoutFocusedRectEnabled = 1739;

    public static final int textInputStyle = 1740;

    public static final int textLocale = 1741;

    public static final int textMarginHead = 1742;

    public static final int textOutlineColor = 1743;

    public static final int textOutlineThickness = 1744;

    public static final int textPanX = 1745;

    public static final int textPanY = 1746;

    /**
     * attr.textSize is 1747. The underscored text_Size two fields later is a distinct field at
     * 1749, because Java names are case- and underscore-sensitive.
     */
    public static final int textSize = 1747;

    public static final int textStartPadding = 1748;

    /**
     * 1749, distinct from textSize (1747). RulerWheel_text_Size is 12030.
     */
    public static final int text_Size = 1749;

    /**
     * attr.text_checked_color is 1750, while ViewpagerIndicator__text_checked_color is 12465.
     */
    public static final int text_checked_color = 1750;

    public static final int text_color = 1751;

    /**
     * attr.text_nomalColor is 1752. ViewpagerIndicator__text_nomalColor is 0x30b2, which is 12466.
     */
    public static final int text_nomalColor = 1752;

    public static final int textureBlurFactor = 1753;

    public static final int textureEffect = 1754;

    public static final int textureHeight = 1755;

    public static final int textureWidth = 1756;

    /**
     * attr.theme is 1757, while View_theme is 12435.
     */
    public static final int theme = 1757;

    public static final int themeLineHeight = 1758;

    /**
     * The theme_ block starts here at 1759 and ends with theme_title_textColor at 1866, 108
     * numbers in listing order.
     */
    public static final int theme_bg_login_register = 1759;

    public static final int theme_bg_main_tab = 1760;

    public static final int theme_bg_page_main = 1761;

    public static final int theme_bg_status_bar = 1762;

    public static final int theme_code_generate_bg = 1763;

    public static final int theme_code_generate_divider_img = 1764;

    public static final int theme_code_generate_sync_btn_bg = 1765;

    public static final int theme_connect_guide_img = 1766;

    public static final int theme_contact_search_icon = 1767;

    public static final int theme_contact_select_cb_color = 1768;

    public static final int theme_device_setting_hour_icon = 1769;

    public static final int theme_device_setting_hr_auto_icon = 1770;

    public static final int theme_device_setting_language_icon = 1771;

    public static final int theme_device_setting_msg_icon = 1772;

    public static final int theme_device_setting_power_saving_icon = 1773;

    public static final int theme_device_setting_raise_wake_icon = 1774;

    public static final int theme_device_setting_remote_photo_icon = 1775;

    public static final int theme_device_setting_restore_factory_icon = 1776;

    public static final int theme_device_setting_sedentary_icon = 1777;

    public static final int theme_device_setting_sleep_monitoring_icon = 1778;

    public static final int theme_device_setting_system_time_icon = 1779;

    public static final int theme_device_setting_temperature_icon = 1780;

    public static final int theme_device_setting_unbind_device_icon = 1781;

    public static final int theme_device_setting_unit_icon = 1782;

    public static final int theme_device_setting_vibration_icon = 1783;

    public static final int theme_device_setting_wallet_icon = 1784;

    public static final int theme_device_setting_wearing_icon = 1785;

    public static final int theme_divider = 1786;

    public static final int theme_editText_bg = 1787;

    public static final int theme_edit_card_drag_icon = 1788;

    public static final int theme_head_default_img = 1789;

    public static final int theme_history_all_chart_burned_icon = 1790;

    public static final int theme_history_all_chart_distance_icon = 1791;

    public static final int theme_history_all_chart_textColor = 1792;

    public static final int theme_history_all_data_card_bg = 1793;

    public static final int theme_history_all_date_bg = 1794;

    public static final int theme_history_all_page_bg = 1795;

    public static final int theme_history_all_top_data_bg = 1796;

    public static final int theme_history_all_top_data_bottom_bg = 1797;

    public static final int theme_history_data_list_bg = 1798;

    public static final int theme_history_last_date_icon_color = 1799;

    public static final int theme_home_level_margin = 1800;

    public static final int theme_home_level_progress_lineColor = 1801;

    public static final int theme_home_rank_bg = 1802;

    public static final int theme_home_rank_icon = 1803;

    public static final int theme_home_rank_textColor = 1804;

    public static final int theme_home_sort_bg = 1805;

    public static final int theme_home_step_target_icon = 1806;

    public static final int theme_home_title_textColor = 1807;

    public static final int theme_home_today_data_card_bg = 1808;

    public static final int theme_home_today_data_card_bottom_bg = 1809;

    public static final int theme_home_today_data_divider = 1810;

    public static final int theme_home_today_step_progress_inner_color = 1811;

    public static final int theme_home_today_step_progress_outer_color = 1812;

    public static final int theme_home_today_step_set_target_icon = 1813;

    public static final int theme_home_today_step_textColor = 1814;

    public static final int theme_home_today_step_textColor2 = 1815;

    public static final int theme_home_today_step_title_textColor = 1816;

    public static final int theme_home_today_step_unit_textColor = 1817;

    public static final int theme_home_user_card_bg = 1818;

    public static final int theme_home_weather_bg = 1819;

    public static final int theme_home_weather_data_textColor = 1820;

    public static final int theme_light_textColor = 1821;

    public static final int theme_login_register_btn_bg = 1822;

    public static final int theme_main_tab_shadow = 1823;

    public static final int theme_measure_gradient = 1824;

    public static final int theme_measure_temp_bg = 1825;

    public static final int theme_measure_temp_icon = 1826;

    public static final int theme_measure_textColor = 1827;

    public static final int theme_mode_record_select_bg = 1828;

    public static final int theme_my_alarm_icon = 1829;

    public static final int theme_my_contact_icon = 1830;

    public static final int theme_my_face_mall_icon = 1831;

    public static final int theme_my_find_device_icon = 1832;

    public static final int theme_my_func_list_bg = 1833;

    public static final int theme_my_more_icon = 1834;

    public static final int theme_my_nfc_icon = 1835;

    public static final int theme_my_raise_to_wake_icon = 1836;

    public static final int theme_my_scan_device_bg = 1837;

    public static final int theme_my_skin_switch_icon = 1838;

    public static final int theme_my_watch_face_icon = 1839;

    public static final int theme_next_icon = 1840;

    public static final int theme_normal_textColor = 1841;

    public static final int theme_page_bg_color = 1842;

    public static final int theme_permission_detail_go_setting_text_color = 1843;

    public static final int theme_prompt_unit_textColor = 1844;

    public static final int theme_register_profile_back_btn = 1845;

    public static final int theme_register_profile_bg = 1846;

    public static final int theme_register_profile_radio_btn = 1847;

    public static final int theme_sport_back_icon = 1848;

    public static final int theme_sport_color_title_bg = 1849;

    public static final int theme_sport_distance_textColor = 1850;

    public static final int theme_sport_go_map_icon = 1851;

    public static final int theme_sport_light_textColor = 1852;

    public static final int theme_sport_lock_icon = 1853;

    public static final int theme_sport_page_bg = 1854;

    public static final int theme_sport_statistics_date_bg = 1855;

    public static final int theme_sport_statistics_date_text = 1856;

    public static final int theme_sport_summary_divider_color = 1857;

    public static final int theme_sport_summary_unit_textColor = 1858;

    public static final int theme_sport_title_color = 1859;

    public static final int theme_sport_unit_textColor = 1860;

    public static final int theme_sport_unlock_icon = 1861;

    public static final int theme_step_rank_bg = 1862;

    public static final int theme_step_rank_like_icon = 1863;

    public static final int theme_step_rank_my_bottom_bg = 1864;

    public static final int theme_tab_next_icon = 1865;

    /**
     * Closes the theme_ block at 1866. thickness follows at 1867.
     */
    public static final int theme_title_textColor = 1866;

    public static final int thickness = 1867;

    public static final int thumbColor = 1868;

    public static final int thumbElevation = 1869;

    public static final int thumbRadius = 1870;

    public static final int thumbTextPadding = 1871;

    public static final int thumbTint = 1872;

    public static final int thumbTintMode = 1873;

    public static final int tickColor = 1874;

    public static final int tickColorActive = 1875;

    public static final int tickColorInactive = 1876;

    public static final int tickMark = 1877;

    public static final int tickMarkTint = 1878;

    public static final int tickMarkTintMode = 1879;

    public static final int tileBackgroundColor = 1880;

    public static final int tint = 1881;

    public static final int tintMode = 1882;

    /**
     * attr.title is 1883, against ActionBar_title 9835 and Toolbar_title 12382.
     */
    public static final int title = 1883;

    public static final int titleEnabled = 1884;

    public static final int titleMargin = 1885;

    public static final int titleMarginBottom = 1886;

    public static final int titleMarginEnd = 1887;

    public static final int titleMarginStart = 1888;

    public static final int titleMarginTop = 1889;

    public static final int titleMargins = 1890;

    public static final int titlePadding = 1891;

    public static final int titleTextAppearance = 1892;

    public static final int titleTextColor = 1893;

    public static final int titleTextStyle = 1894;

    public static final int titleTxt = 1895;

    public static final int toolbarId = 1896;

    public static final int toolbarNavigationButtonStyle = 1897;

    public static final int toolbarStyle = 1898;

    public static final int tooltipForegroundColor = 1899;

    public static final int tooltipFrameBackground = 1900;

    public static final int tooltipStyle = 1901;

    public static final int tooltipText = 1902;

    public static final int topPadding = 1903;

    public static final int touchAnchorId = 1904;

    public static final int touchAnchorSide = 1905;

    public static final int touchRegionId = 1906;

    public static final int track = 1907;

    public static final int trackColor = 1908;

    public static final int trackColorActive = 1909;

    public static final int trackColorInactive = 1910;

    public static final int trackHeight = 1911;

    public static final int trackTint = 1912;

    public static final int trackTintMode = 1913;

    public static final int transformPivotTarget = 1914;

    public static final int transitionDisable = 1915;

    public static final int transitionEasing = 1916;

    public static final int transitionFlags = 1917;

    public static final int transitionPathRotate = 1918;

    public static final int transitionShapeAppearance = 1919;

    public static final int triggerId = 1920;

    public static final int triggerReceiver = 1921;

    public static final int triggerSlack = 1922;

    public static final int ttcIndex = 1923;

    /**
     * The ucrop_ attributes span 1924 to 1939. The styleable copies sit at 0x30d2 (12498) onward.
     */
    public static final int ucrop_artv_ratio_title = 1924;

    public static final int ucrop_artv_ratio_x = 1925;

    public static final int ucrop_artv_ratio_y = 1926;

    public static final int ucrop_aspect_ratio_x = 1927;

    public static final int ucrop_aspect_ratio_y = 1928;

    public static final int ucrop_circle_dimmed_layer = 1929;

    public static final int ucrop_dimmed_color = 1930;

    public static final int ucrop_frame_color = 1931;

    public static final int ucrop_frame_stroke_size = 1932;

    public static final int ucrop_grid_color = 1933;

    public static final int ucrop_grid_column_count = 1934;

    public static final int ucrop_grid_row_count = 1935;

    public static final int ucrop_grid_stroke_size = 1936;

    public static final int ucrop_show_frame = 1937;

    public static final int ucrop_show_grid = 1938;

    public static final int ucrop_show_oval_crop_frame = 1939;

    /**
     * attr.uiCompass is 1940, against MapAttrs_uiCompass 0x2bac (11180).
     */
    public static final int uiCompass = 1940;

    public static final int uiMapToolbar = 1941;

    public static final int uiRotateGestures = 1942;

    public static final int uiScrollGestures = 1943;

    public static final int uiScrollGesturesDuringRotateOrZoom = 1944;

    public static final int uiTiltGestures = 1945;

    public static final int uiZoomControls = 1946;

    public static final int uiZoomGestures = 1947;

    /**
     * attr.unLockState is 1948, while SlideUnlockButton_unLockState is 12147.
     */
    public static final int unLockState = 1948;

    public static final int unitTextColor = 1949;

    public static final int unselectedColor = 1950;

    public static final int upDuration = 1951;

    public static final int uri = 1952;

    public static final int useCompatPadding = 1953;

    public static final int useMaterialThemeColors = 1954;

    public static final int useViewLifecycle = 1955;

    /**
     * attr.values is 1956, while RangeSlider_values is 11996.
     */
    public static final int values = 1956;

    public static final int verticalOffset = 1957;

    public static final int viewBackgroundResId = 1958;

    public static final int viewInflaterClass = 1959;

    public static final int viewTransitionMode = 1960;

    public static final int viewTransitionOnCross = 1961;

    public static final int viewTransitionOnNegativeCross = 1962;

    public static final int viewTransitionOnPositiveCross = 1963;

    public static final int visibilityMode = 1964;

    public static final int voiceIcon = 1965;

    /**
     * The vpi style attributes take 1966 to 1971. The ViewPagerIndicator_ versions are 12440 to
     * 12445.
     */
    public static final int vpiCirclePageIndicatorStyle = 1966;

    public static final int vpiIconPageIndicatorStyle = 1967;

    public static final int vpiLinePageIndicatorStyle = 1968;

    public static final int vpiTabPageIndicatorStyle = 1969;

    public static final int vpiTitlePageIndicatorStyle = 1970;

    public static final int vpiUnderlinePageIndicatorStyle = 1971;

    public static final int warmth = 1972;

    public static final int waveDecay = 1973;

    public static final int waveOffset = 1974;

    public static final int wavePeriod = 1975;

    public static final int wavePhase = 1976;

    public static final int waveShape = 1977;

    public static final int waveVariesBy = 1978;

    /**
     * The week_ attributes take ten numbers, 1979 to 1988.
     */
    public static final int week_background = 1979;

    public static final int week_bar_height = 1980;

    public static final int week_bar_view = 1981;

    public static final int week_line_background = 1982;

    public static final int week_line_margin = 1983;

    public static final int week_start_with = 1984;

    public static final int week_text_color = 1985;

    public static final int week_text_size = 1986;

    public static final int week_view = 1987;

    public static final int week_view_scrollable = 1988;

    /**
     * attr.windowActionBar is 1989, while AppCompatTheme_windowActionBar is 10053.
     */
    public static final int windowActionBar = 1989;

    public static final int windowActionBarOverlay = 1990;

    public static final int windowActionModeOverlay = 1991;

    public static final int windowFixedHeightMajor = 1992;

    public static final int windowFixedHeightMinor = 1993;

    public static final int windowFixedWidthMajor = 1994;

    public static final int windowFixedWidthMinor = 1995;

    public static final int windowMinWidthMajor = 1996;

    public static final int windowMinWidthMinor = 1997;

    public static final int windowNoTitle = 1998;

    /**
     * xOffset 1999 and yOffset 2000 differ from ShadowLayout_xOffset (12056) and
     * ShadowLayout_yOffset (12057).
     */
    public static final int xOffset = 1999;

    public static final int yOffset = 2000;

    /**
     * The ycCard and ycContent attributes span 2001 to 2012. YcCardView_ycCardBackgroundColor is
     * 0x30bd (12477).
     */
    public static final int ycCardBackgroundColor = 2001;

    public static final int ycCardCornerRadius = 2002;

    public static final int ycCardElevation = 2003;

    public static final int ycCardMaxElevation = 2004;

    public static final int ycCardPreventCornerOverlap = 2005;

    public static final int ycCardUseCompatPadding = 2006;

    public static final int ycContentPadding = 2007;

    public static final int ycContentPaddingLeft = 2008;

    public static final int ycContentPaddingRight = 2009;

    public static final int ycContentPaddingTop = 2010;

    public static final int ycEndShadowColor = 2011;

    public static final int ycStartShadowColor = 2012;

    /**
     * attr.yearSelectedStyle is 2013, against MaterialCalendar_yearSelectedStyle 0x2be4 (11236).
     */
    public static final int yearSelectedStyle = 2013;

    public static final int yearStyle = 2014;

    public static final int yearTodayStyle = 2015;

    /**
     * year_view starts at 2016, after yearTodayStyle (2015). The year_view_ attributes run to
     * 2032.
     */
    public static final int year_view = 2016;

    public static final int year_view_background = 2017;

    public static final int year_view_current_day_text_color = 2018;

    public static final int year_view_day_text_color = 2019;

    public static final int year_view_day_text_size = 2020;

    public static final int year_view_month_height = 2021;

    public static final int year_view_month_margin_bottom = 2022;

    public static final int year_view_month_margin_top = 2023;

    public static final int year_view_month_text_color = 2024;

    public static final int year_view_month_text_size = 2025;

    public static final int year_view_padding = 2026;

    public static final int year_view_scheme_color = 2027;

    public static final int year_view_scrollable = 2028;

    public static final int year_view_select_text_color = 2029;

    public static final int year_view_week_height = 2030;

    public static final int year_view_week_text_color = 2031;

    public static final int year_view_week_text_size = 2032;

    /**
     * attr.zOrderOnTop is 2033, against MapAttrs_zOrderOnTop 11189.
     */
    public static final int zOrderOnTop = 2033;

    /**
     * attr.zoomEnabled is 2034, while PictureLongScaleImageView_zoomEnabled is 0x2cbc (11452).
     */
    public static final int zoomEnabled = 2034;

    /**
     * The zxing_ attributes take 2035 to 2044.
     */
    public static final int zxing_framing_rect_height = 2035;

    public static final int zxing_framing_rect_width = 2036;

    public static final int zxing_possible_result_points = 2037;

    public static final int zxing_preview_scaling_strategy = 2038;

    public static final int zxing_result_view = 2039;

    public static final int zxing_scanner_layout = 2040;

    public static final int zxing_use_texture_view = 2041;

    public static final int zxing_viewfinder_laser = 2042;

    public static final int zxing_viewfinder_laser_visibility = 2043;

    /**
     * Highest attr value. color.zxing_viewfinder_mask is 2854 and
     * zxing_finder_zxing_viewfinder_mask is 12522, so this simple name needs its class qualifier.
     */
    public static final int zxing_viewfinder_mask = 2044;
    }

    /**
     * Five constants, 2045 to 2049, continuing directly from attr's highest value, 2044.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2045;
        public static final int abc_config_actionMenuItemAllCaps=2046;
        /**
         * 2047. attr.centered is 328.
         */
        public static final int default_circle_indicator_centered=2047;
        public static final int default_circle_indicator_snap=2048;
        public static final int mtrl_btn_textappearance_all_caps=2049;
    }

    /**
     * Values run 2643 to 2854 with one number per field in listing order, 212 fields. They start
     * 594 above bool's last value, 2049.
     */
    public static final class color {
        /**
         * 2643, the lowest color number.
         */
        public static final int shall_color=2643;
        public static final int sleep_history_title_color=2644;
        public static final int sport_record_green=2645;
        public static final int sport_record_purple=2646;
        public static final int sport_record_red=2647;
        public static final int sport_title_checked=2648;
        public static final int statistics_date_text_color=2649;
        public static final int step_history_title_color=2650;
        public static final int step_rank_bg_light=2651;
        /**
         * The dark and light switch_thumb pairs take 2652 to 2657 in alternating order.
         */
        public static final int switch_thumb_disabled_material_dark=2652;
        public static final int switch_thumb_disabled_material_light=2653;
        public static final int switch_thumb_material_dark=2654;
        public static final int switch_thumb_material_light=2655;
        public static final int switch_thumb_normal_material_dark=2656;
        public static final int switch_thumb_normal_material_light=2657;
        public static final int tabcolor=2658;
        public static final int test_mtrl_calendar_day=2659;
        public static final int test_mtrl_calendar_day_selected=2660;
        public static final int text_light=2661;
        public static final int titleColor=2662;
        public static final int title_bg_color=2663;
        public static final int title_textColor=2664;
        public static final int title_textColor_card_dark=2665;
        public static final int title_textColor_card_light=2666;
        public static final int title_textColor_light=2667;
        public static final int title_text_color=2668;
        public static final int tooltip_background_dark=2669;
        public static final int tooltip_background_light=2670;
        /**
         * trans (2671) and transparent (2672) are separate fields with separate numbers.
         */
        public static final int trans=2671;
        public static final int transparent=2672;
        public static final int txt_color_gray_3=2673;
        /**
         * ucrop_color_20 is 2674 and ucrop_color_80 is 2675. The ucrop_color_ run reaches 2700.
         */
        public static final int ucrop_color_20=2674;
        public static final int ucrop_color_80=2675;
        public static final int ucrop_color_active_aspect_ratio=2676;
        public static final int ucrop_color_active_controls_color=2677;
        public static final int ucrop_color_black=2678;
        public static final int ucrop_color_blaze_orange=2679;
        public static final int ucrop_color_crop_background=2680;
        public static final int ucrop_color_default_crop_frame=2681;
        public static final int ucrop_color_default_crop_grid=2682;
        public static final int ucrop_color_default_dimmed=2683;
        public static final int ucrop_color_default_logo=2684;
        public static final int ucrop_color_divider_line=2685;
        public static final int ucrop_color_ebony_clay=2686;
        public static final int ucrop_color_heather=2687;
        public static final int ucrop_color_inactive_aspect_ratio=2688;
        public static final int ucrop_color_inactive_controls_color=2689;
        public static final int ucrop_color_progress_wheel_line=2690;
        public static final int ucrop_color_statusbar=2691;
        public static final int ucrop_color_toolbar=2692;
        public static final int ucrop_color_toolbar_widget=2693;
        public static final int ucrop_color_white=2694;
        public static final int ucrop_color_widget=2695;
        public static final int ucrop_color_widget_active=2696;
        public static final int ucrop_color_widget_background=2697;
        public static final int ucrop_color_widget_rotate_angle=2698;
        public static final int ucrop_color_widget_rotate_mid_line=2699;
        public static final int ucrop_color_widget_text=2700;
        public static final int ucrop_scale_text_view_selector=2701;
        public static final int unwhite_bg_color=2702;
        /**
         * color.viewfinder_laser is 2703. color.zxing_viewfinder_laser (2853) and
         * attr.zxing_viewfinder_laser (2042) are other constants.
         */
        public static final int viewfinder_laser=2703;
        public static final int viewfinder_mask=2704;
        /**
         * The seven named watch_face_text colours from black to red take 2705 to 2711, and the
         * swatches start at 2712.
         */
        public static final int watch_face_text_black=2705;
        public static final int watch_face_text_blue=2706;
        public static final int watch_face_text_green=2707;
        public static final int watch_face_text_indigo=2708;
        public static final int watch_face_text_orange=2709;
        public static final int watch_face_text_purple=2710;
        public static final int watch_face_text_red=2711;
        /**
         * Swatch names are numbered in character order, not numeric order. 1_1 is 2712, then 1_10
         * to 1_13 take 2713 to 2716, and 1_2 only comes at 2717, because 1_10 compares below 1_2
         * character by character.
         */
        public static final int watch_face_text_swatches_1_1=2712;
        public static final int watch_face_text_swatches_1_10=2713;
        public static final int watch_face_text_swatches_1_11=2714;
        public static final int watch_face_text_swatches_1_12=2715;
        public static final int watch_face_text_swatches_1_13=2716;
        /**
         * 2717, the fifth number in row 1 by the character order above.
         */
        public static final int watch_face_text_swatches_1_2=2717;
        public static final int watch_face_text_swatches_1_3=2718;
        public static final int watch_face_text_swatches_1_4=2719;
        public static final int watch_face_text_swatches_1_5=2720;
        public static final int watch_face_text_swatches_1_6=2721;
        public static final int watch_face_text_swatches_1_7=2722;
        public static final int watch_face_text_swatches_1_8=2723;
        public static final int watch_face_text_swatches_1_9=2724;
        /**
         * Each row of swatches takes 13 numbers, so row r starts at 2712 + 13 × (r − 1). For row 2
         * that is 2725.
         */
        public static final int watch_face_text_swatches_2_1=2725;
        public static final int watch_face_text_swatches_2_10=2726;
        public static final int watch_face_text_swatches_2_11=2727;
        public static final int watch_face_text_swatches_2_12=2728;
        public static final int watch_face_text_swatches_2_13=2729;
        public static final int watch_face_text_swatches_2_2=2730;
        public static final int watch_face_text_swatches_2_3=2731;
        public static final int watch_face_text_swatches_2_4=2732;
        public static final int watch_face_text_swatches_2_5=2733;
        public static final int watch_face_text_swatches_2_6=2734;
        public static final int watch_face_text_swatches_2_7=2735;
        public static final int watch_face_text_swatches_2_8=2736;
        public static final int watch_face_text_swatches_2_9=2737;
        public static final int watch_face_text_swatches_3_1=2738;
        public static final int watch_face_text_swatches_3_10=2739;
        public static final int watch_face_text_swatches_3_11=2740;
        public static final int watch_face_text_swatches_3_12=2741;
        public static final int watch_face_text_swatches_3_13=2742;
        public static final int watch_face_text_swatches_3_2=2743;
        public static final int watch_face_text_swatches_3_3=2744;
        public static final int watch_face_text_swatches_3_4=2745;
        public static final int watch_face_text_swatches_3_5=2746;
        public static final int watch_face_text_swatches_3_6=2747;
        public static final int watch_face_text_swatches_3_7=2748;
        public static final int watch_face_text_swatches_3_8=2749;
        public static final int watch_face_text_swatches_3_9=2750;
        public static final int watch_face_text_swatches_4_1=2751;
        public static final int watch_face_text_swatches_4_10=2752;
        public static final int watch_face_text_swatches_4_11=2753;
        public static final int watch_face_text_swatches_4_12=2754;
        public static final int watch_face_text_swatches_4_13=2755;
        public static final int watch_face_text_swatches_4_2=2756;
        public static final int watch_face_text_swatches_4_3=2757;
        public static final int watch_face_text_swatches_4_4=2758;
        public static final int watch_face_text_swatches_4_5=2759;
        public static final int watch_face_text_swatches_4_6=2760;
        public static final int watch_face_text_swatches_4_7=2761;
        public static final int watch_face_text_swatches_4_8=2762;
        public static final int watch_face_text_swatches_4_9=2763;
        public static final int watch_face_text_swatches_5_1=2764;
        public static final int watch_face_text_swatches_5_10=2765;
        public static final int watch_face_text_swatches_5_11=2766;
        public static final int watch_face_text_swatches_5_12=2767;
        public static final int watch_face_text_swatches_5_13=2768;
        public static final int watch_face_text_swatches_5_2=2769;
        public static final int watch_face_text_swatches_5_3=2770;
        public static final int watch_face_text_swatches_5_4=2771;
        public static final int watch_face_text_swatches_5_5=2772;
        public static final int watch_face_text_swatches_5_6=2773;
        public static final int watch_face_text_swatches_5_7=2774;
        public static final int watch_face_text_swatches_5_8=2775;
        public static final int watch_face_text_swatches_5_9=2776;
        public static final int watch_face_text_swatches_6_1=2777;
        public static final int watch_face_text_swatches_6_10=2778;
        public static final int watch_face_text_swatches_6_11=2779;
        public static final int watch_face_text_swatches_6_12=2780;
        public static final int watch_face_text_swatches_6_13=2781;
        public static final int watch_face_text_swatches_6_2=2782;
        public static final int watch_face_text_swatches_6_3=2783;
        public static final int watch_face_text_swatches_6_4=2784;
        public static final int watch_face_text_swatches_6_5=2785;
        public static final int watch_face_text_swatches_6_6=2786;
        public static final int watch_face_text_swatches_6_7=2787;
        public static final int watch_face_text_swatches_6_8=2788;
        public static final int watch_face_text_swatches_6_9=2789;
        public static final int watch_face_text_swatches_7_1=2790;
        public static final int watch_face_text_swatches_7_10=2791;
        public static final int watch_face_text_swatches_7_11=2792;
        public static final int watch_face_text_swatches_7_12=2793;
        public static final int watch_face_text_swatches_7_13=2794;
        public static final int watch_face_text_swatches_7_2=2795;
        public static final int watch_face_text_swatches_7_3=2796;
        public static final int watch_face_text_swatches_7_4=2797;
        public static final int watch_face_text_swatches_7_5=2798;
        public static final int watch_face_text_swatches_7_6=2799;
        public static final int watch_face_text_swatches_7_7=2800;
        public static final int watch_face_text_swatches_7_8=2801;
        public static final int watch_face_text_swatches_7_9=2802;
        public static final int watch_face_text_swatches_8_1=2803;
        public static final int watch_face_text_swatches_8_10=2804;
        public static final int watch_face_text_swatches_8_11=2805;
        public static final int watch_face_text_swatches_8_12=2806;
        public static final int watch_face_text_swatches_8_13=2807;
        public static final int watch_face_text_swatches_8_2=2808;
        public static final int watch_face_text_swatches_8_3=2809;
        public static final int watch_face_text_swatches_8_4=2810;
        public static final int watch_face_text_swatches_8_5=2811;
        public static final int watch_face_text_swatches_8_6=2812;
        public static final int watch_face_text_swatches_8_7=2813;
        public static final int watch_face_text_swatches_8_8=2814;
        public static final int watch_face_text_swatches_8_9=2815;
        /**
         * Row 9 starts at 2712 + 13 × 8 = 2816.
         */
        public static final int watch_face_text_swatches_9_1=2816;
        public static final int watch_face_text_swatches_9_10=2817;
        public static final int watch_face_text_swatches_9_11=2818;
        public static final int watch_face_text_swatches_9_12=2819;
        public static final int watch_face_text_swatches_9_13=2820;
        public static final int watch_face_text_swatches_9_2=2821;
        public static final int watch_face_text_swatches_9_3=2822;
        public static final int watch_face_text_swatches_9_4=2823;
        public static final int watch_face_text_swatches_9_5=2824;
        public static final int watch_face_text_swatches_9_6=2825;
        public static final int watch_face_text_swatches_9_7=2826;
        public static final int watch_face_text_swatches_9_8=2827;
        /**
         * 2828 ends the swatch grid: 9 rows of 13 fill 2712 to 2828. The checked entry follows at
         * 2829.
         */
        public static final int watch_face_text_swatches_9_9=2828;
        public static final int watch_face_text_swatches_checked=2829;
        public static final int watch_face_text_white=2830;
        public static final int watch_face_text_yellow=2831;
        /**
         * white is 2832, whiteFC_bg_color 2833 and white_30 2834. The numbers follow the character
         * order of the names, in which F comes before the underscore.
         */
        public static final int white=2832;
        public static final int whiteFC_bg_color=2833;
        public static final int white_30=2834;
        public static final int white_bg_color=2835;
        public static final int white_transparency_38=2836;
        /**
         * The three x_recycler loading colours take 2837 to 2839.
         */
        public static final int x_recycler_color_loading_color1=2837;
        public static final int x_recycler_color_loading_color2=2838;
        public static final int x_recycler_color_loading_color3=2839;
        public static final int x_recycler_color_text_gray=2840;
        /**
         * The yc_cardview colours take 2841 to 2844.
         */
        public static final int yc_cardview_dark_background=2841;
        public static final int yc_cardview_light_background=2842;
        public static final int yc_cardview_shadow_end_color=2843;
        public static final int yc_cardview_shadow_start_color=2844;
        /**
         * The zxing_custom_ colours take 2845 to 2848, and the plain zxing_ ones follow from 2849.
         */
        public static final int zxing_custom_possible_result_points=2845;
        public static final int zxing_custom_result_view=2846;
        public static final int zxing_custom_viewfinder_laser=2847;
        public static final int zxing_custom_viewfinder_mask=2848;
        public static final int zxing_possible_result_points=2849;
        public static final int zxing_result_view=2850;
        public static final int zxing_status_text=2851;
        public static final int zxing_transparent=2852;
        public static final int zxing_viewfinder_laser=2853;
        /**
         * Highest color number, 2854. attr.zxing_viewfinder_mask, with the same simple name, is
         * 2044.
         */
        public static final int zxing_viewfinder_mask=2854;
    }

    /**
     * 21 constants from 91 to 111, ending one below attr.MaxBarSize (112).
     */
    public static final class array {
    /**
     * 91, one above anim.ucrop_loader_circle_scale (90).
     */
    public static final int ai_type_arr = 91;

    public static final int banner_arr = 92;

    public static final int branch_integer_array = 93;

    public static final int branch_string_array = 94;

    public static final int language_arr = 95;

    public static final int lunar_first_of_month = 96;

    public static final int lunar_str = 97;

    public static final int month_string_array = 98;

    public static final int permission_des_arr = 99;

    public static final int permission_title_arr = 100;

    public static final int solar_festival = 101;

    public static final int solar_term = 102;

    public static final int special_festivals = 103;

    public static final int time_zone_arr = 104;

    public static final int tradition_festival = 105;

    public static final int trunk_integer_array = 106;

    public static final int trunk_string_array = 107;

    public static final int watch_face_time_swatches_arr = 108;

    public static final int week_string_array = 109;

    public static final int weekday_abbr_arr = 110;

    /**
     * 111, the highest array value. week_string_array, a different field, is 109.
     */
    public static final int year_view_week_string_array = 111;
    }

    /**
     * 90 constants from 1 to 90, the lowest values in R2. Listing order and value order agree, one
     * number per field.
     */
    public static final class anim {
    /**
     * 1, the smallest value anywhere in R2.
     */
    public static final int abc_fade_in = 1;

    public static final int abc_fade_out = 2;

    public static final int abc_grow_fade_in_from_bottom = 3;

    public static final int abc_popup_enter = 4;

    public static final int abc_popup_exit = 5;

    public static final int abc_shrink_fade_out_from_bottom = 6;

    public static final int abc_slide_in_bottom = 7;

    public static final int abc_slide_in_top = 8;

    public static final int abc_slide_out_bottom = 9;

    public static final int abc_slide_out_top = 10;

    public static final int abc_tooltip_enter = 11;

    public static final int abc_tooltip_exit = 12;

    /**
     * anim_measure is 13 and anim_rotate is 14, directly after the twelve abc_ entries.
     */
    public static final int anim_measure = 13;

    public static final int anim_rotate = 14;

    public static final int ble_search = 15;

    public static final int ble_search_end = 16;

    public static final int ble_search_translate = 17;

    /**
     * The btn_checkbox_ animations take 18 to 23, and the btn_radio_ ones 24 to 29.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 18;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 19;

    public static final int btn_checkbox_to_checked_icon_null_animation = 20;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 21;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 22;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 23;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 24;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 25;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 26;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 27;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 28;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 29;

    /**
     * The four common_slide_ animations take 30 to 33.
     */
    public static final int common_slide_in_left = 30;

    public static final int common_slide_in_right = 31;

    public static final int common_slide_out_left = 32;

    public static final int common_slide_out_right = 33;

    public static final int decelerate_factor_interpolator = 34;

    public static final int decelerate_low_factor_interpolator = 35;

    public static final int design_bottom_sheet_slide_in = 36;

    public static final int design_bottom_sheet_slide_out = 37;

    public static final int design_snackbar_in = 38;

    public static final int design_snackbar_out = 39;

    public static final int focusview_show = 40;

    public static final int fragment_fast_out_extra_slow_in = 41;

    /**
     * The grow_from_ entries (42 to 47) and the shrink_from_ entries (81 to 86) share six suffixes
     * in the same order, 39 apart. grow_from_bottom is 42 and shrink_from_bottom is 81.
     */
    public static final int grow_from_bottom = 42;

    public static final int grow_from_bottomleft_to_topright = 43;

    public static final int grow_from_bottomright_to_topleft = 44;

    public static final int grow_from_top = 45;

    public static final int grow_from_topleft_to_bottomright = 46;

    public static final int grow_from_topright_to_bottomleft = 47;

    public static final int home_watch_face_dismiss = 48;

    public static final int in_from_top = 49;

    public static final int mtrl_bottom_sheet_slide_in = 50;

    public static final int mtrl_bottom_sheet_slide_out = 51;

    public static final int mtrl_card_lowers_interpolator = 52;

    /**
     * The four nav_default_ animations take 53 to 56.
     */
    public static final int nav_default_enter_anim = 53;

    public static final int nav_default_exit_anim = 54;

    public static final int nav_default_pop_enter_anim = 55;

    public static final int nav_default_pop_exit_anim = 56;

    /**
     * The pickerview_ animations take 57 to 60.
     */
    public static final int pickerview_dialog_scale_in = 57;

    public static final int pickerview_dialog_scale_out = 58;

    public static final int pickerview_slide_in_bottom = 59;

    public static final int pickerview_slide_out_bottom = 60;

    /**
     * The ps_anim_ block spans 16 numbers, 61 to 76.
     */
    public static final int ps_anim_album_dismiss = 61;

    public static final int ps_anim_album_show = 62;

    public static final int ps_anim_alpha_enter = 63;

    public static final int ps_anim_alpha_exit = 64;

    public static final int ps_anim_anticipate_interpolator = 65;

    public static final int ps_anim_down_out = 66;

    public static final int ps_anim_enter = 67;

    public static final int ps_anim_exit = 68;

    public static final int ps_anim_fade_in = 69;

    public static final int ps_anim_fade_out = 70;

    public static final int ps_anim_fall_enter = 71;

    public static final int ps_anim_layout_fall_enter = 72;

    public static final int ps_anim_modal_in = 73;

    public static final int ps_anim_modal_out = 74;

    public static final int ps_anim_overshoot_interpolator = 75;

    public static final int ps_anim_up_in = 76;

    /**
     * push_bottom_in is 77 and push_bottom_out is 78. The scale_ pair follows at 79 and 80.
     */
    public static final int push_bottom_in = 77;

    public static final int push_bottom_out = 78;

    public static final int scale_in_center = 79;

    public static final int scale_out_center = 80;

    /**
     * 81. As noted at grow_from_bottom, the shrink_from_ entries mirror the grow_from_ ones 39
     * numbers later.
     */
    public static final int shrink_from_bottom = 81;

    public static final int shrink_from_bottomleft_to_topright = 82;

    public static final int shrink_from_bottomright_to_topleft = 83;

    public static final int shrink_from_top = 84;

    public static final int shrink_from_topleft_to_bottomright = 85;

    public static final int shrink_from_topright_to_bottomleft = 86;

    /**
     * The ucrop_ animations take 87 to 90.
     */
    public static final int ucrop_item_animation_fall_down = 87;

    public static final int ucrop_layout_animation_fall_down = 88;

    public static final int ucrop_loader_circle_path = 89;

    /**
     * 90, the highest anim value. array resumes the sequence at 91.
     */
    public static final int ucrop_loader_circle_scale = 90;
    }

}
