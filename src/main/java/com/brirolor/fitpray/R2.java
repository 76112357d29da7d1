package com.brirolor.fitpray;

/**
 * Holds only constants and cannot be subclassed. Every value below is a compile-time constant, so
 * javac copies the number into each class that reads it. Changing a value here without recompiling
 * those classes leaves them using the old number.
 */
public final class R2 {

    /**
     * The values shown are all distinct and together fill 9808 to 10143 with no gap: 336 constants
     * for 336 numbers. Because they are constant expressions, they can serve as switch case labels
     * and annotation arguments. If two names shared a value, a switch over both would fail to
     * compile with a duplicate case label.
     */
    public static final class styleable {
        /**
         * This entry is written first but takes 9837, one past ActionBar_titleTextStyle at 9836,
         * because ActionBarLayout sorts after every ActionBar_ name. Values follow the sorted
         * group name, not the order of lines in this file.
         */
        public static final int ActionBarLayout_android_layout_gravity = 9837;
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
         * ActionMenuItemView follows ActionBarLayout directly, at 9838 after 9837, which confirms
         * the sort by group name across the ActionBar family.
         */
        public static final int ActionMenuItemView_android_minWidth = 9838;
        public static final int ActionMode_background = 9839;
        public static final int ActionMode_backgroundSplit = 9840;
        public static final int ActionMode_closeItemLayout = 9841;
        public static final int ActionMode_height = 9842;
        public static final int ActionMode_subtitleTextStyle = 9843;
        public static final int ActionMode_titleTextStyle = 9844;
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
        public static final int ActionSheets_actionSheetStyle = 9857;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 9858;
        public static final int ActivityChooserView_initialActivityCount = 9859;
        public static final int ActivityNavigator_action = 9861;
        /**
         * Within a group the android_ attributes take the lowest values. That is why android_name
         * is 9860 while action, listed above it, is 9861. Moving lines changes nothing; only the
         * assigned value identifies an attribute.
         */
        public static final int ActivityNavigator_android_name = 9860;
        public static final int ActivityNavigator_data = 9862;
        public static final int ActivityNavigator_dataPattern = 9863;
        public static final int ActivityNavigator_targetPackage = 9864;
        public static final int AlertDialog_android_layout = 9865;
        public static final int AlertDialog_buttonIconDimen = 9866;
        public static final int AlertDialog_buttonPanelSideLayout = 9867;
        public static final int AlertDialog_listItemLayout = 9868;
        public static final int AlertDialog_listLayout = 9869;
        public static final int AlertDialog_multiChoiceItemLayout = 9870;
        public static final int AlertDialog_showTitle = 9871;
        public static final int AlertDialog_singleChoiceItemLayout = 9872;
        /**
         * The android_ entries in this group run from 9873 to 9878 in an order unrelated to their
         * names: dither 9873, visible 9874, variablePadding 9875, constantSize 9876, then the two
         * fade durations at 9877 and 9878. Refer to an attribute by its name, never by where it
         * sits in this list.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 9876;
        public static final int AnimatedStateListDrawableCompat_android_dither = 9873;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 9877;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 9878;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 9875;
        public static final int AnimatedStateListDrawableCompat_android_visible = 9874;
        public static final int AnimatedStateListDrawableItem_android_drawable = 9880;
        public static final int AnimatedStateListDrawableItem_android_id = 9879;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 9881;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 9883;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 9884;
        public static final int AnimatedStateListDrawableTransition_android_toId = 9882;
        /**
         * The three android_ attributes of this group come first, at 9885 to 9887.
         * touchscreenBlocksFocus at 9886 precedes keyboardNavigationCluster at 9887, the reverse
         * of their line order.
         */
        public static final int AppBarLayout_android_background = 9885;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 9887;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 9886;
        public static final int AppBarLayout_elevation = 9888;
        public static final int AppBarLayout_expanded = 9889;
        public static final int AppBarLayout_liftOnScroll = 9890;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 9891;
        public static final int AppBarLayout_statusBarForeground = 9892;
        public static final int AppBarLayoutStates_state_collapsed = 9893;
        public static final int AppBarLayoutStates_state_collapsible = 9894;
        public static final int AppBarLayoutStates_state_liftable = 9895;
        public static final int AppBarLayoutStates_state_lifted = 9896;
        /**
         * Group names are compared character by character, and the underscore sorts after capital
         * letters, so AppBarLayout_Layout comes after AppBarLayoutStates. AppBarLayout ends at
         * 9892, AppBarLayoutStates takes 9893 to 9896, and AppBarLayout_Layout starts at 9897.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 9897;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 9898;
        public static final int AppCompatImageView_android_src = 9899;
        public static final int AppCompatImageView_srcCompat = 9900;
        public static final int AppCompatImageView_tint = 9901;
        public static final int AppCompatImageView_tintMode = 9902;
        public static final int AppCompatSeekBar_android_thumb = 9903;
        public static final int AppCompatSeekBar_tickMark = 9904;
        public static final int AppCompatSeekBar_tickMarkTint = 9905;
        public static final int AppCompatSeekBar_tickMarkTintMode = 9906;
        public static final int AppCompatTextHelper_android_drawableBottom = 9909;
        public static final int AppCompatTextHelper_android_drawableEnd = 9913;
        public static final int AppCompatTextHelper_android_drawableLeft = 9910;
        public static final int AppCompatTextHelper_android_drawableRight = 9911;
        public static final int AppCompatTextHelper_android_drawableStart = 9912;
        public static final int AppCompatTextHelper_android_drawableTop = 9908;
        /**
         * textAppearance takes 9907, the lowest value in this group. drawableTop follows at 9908,
         * ahead of drawableBottom at 9909.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 9907;
        /**
         * No value is left free between groups: the helper group ends at 9913 and this one begins
         * at 9914.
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

        public static final int AppCompatTextView_drawableTint = 9925;

        public static final int AppCompatTextView_drawableTintMode = 9926;

        public static final int AppCompatTextView_drawableTopCompat = 9927;
        public static final int AppCompatTextView_emojiCompatEnabled = 9928;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 9929;

        public static final int AppCompatTextView_fontFamily = 9930;
        public static final int AppCompatTextView_fontVariationSettings = 9931;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 9932;
        public static final int AppCompatTextView_lineHeight = 9933;

        public static final int AppCompatTextView_textAllCaps = 9934;
        public static final int AppCompatTextView_textLocale = 9935;
        public static final int AppCompatTheme_actionBarDivider = 9938;
        public static final int AppCompatTheme_actionBarItemBackground = 9939;
        public static final int AppCompatTheme_actionBarPopupTheme = 9940;
        public static final int AppCompatTheme_actionBarSize = 9941;
        public static final int AppCompatTheme_actionBarSplitStyle = 9942;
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
         * These two android_ attributes hold 9936 and 9937, below actionBarDivider at 9938, even
         * though they appear in the middle of the group.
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
        public static final int AppCompatTheme_windowActionBar = 10053;
        public static final int AppCompatTheme_windowActionBarOverlay = 10054;
        public static final int AppCompatTheme_windowActionModeOverlay = 10055;
        public static final int AppCompatTheme_windowFixedHeightMajor = 10056;
        public static final int AppCompatTheme_windowFixedHeightMinor = 10057;
        public static final int AppCompatTheme_windowFixedWidthMajor = 10058;
        public static final int AppCompatTheme_windowFixedWidthMinor = 10059;
        public static final int AppCompatTheme_windowMinWidthMajor = 10060;
        public static final int AppCompatTheme_windowMinWidthMinor = 10061;
        public static final int AppCompatTheme_windowNoTitle = 10062;
        public static final int Badge_backgroundColor = 10063;
        public static final int Badge_badgeGravity = 10064;
        public static final int Badge_badgeTextColor = 10065;
        public static final int Badge_horizontalOffset = 10066;
        public static final int Badge_maxCharacterCount = 10067;
        public static final int Badge_number = 10068;
        public static final int Badge_verticalOffset = 10069;
        public static final int BooheeRuler_bigScaleLength = 10070;
        public static final int BooheeRuler_bigScaleWidth = 10071;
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
        public static final int ButtonBarLayout_allowStacking = 10129;
        public static final int CalendarLayout_calendar_content_view_id = 10130;
        public static final int CalendarLayout_calendar_show_mode = 10131;
        public static final int CalendarLayout_default_status = 10132;
        public static final int CalendarLayout_gesture_mode = 10133;
        public static final int CalendarView_calendar_height = 10134;
        public static final int CalendarView_calendar_match_parent = 10135;
        public static final int CalendarView_calendar_padding = 10136;

        public static final int CalendarView_current_day_lunar_text_color = 10137;
        public static final int CalendarView_current_day_text_color = 10138;
        public static final int CalendarView_current_month_lunar_text_color = 10139;
        public static final int CalendarView_current_month_text_color = 10140;
        public static final int CalendarView_day_text_size = 10141;
        public static final int CalendarView_lunar_text_size = 10142;
        /**
         * 10143 is the highest value in this class. A new entry needs a number not used above,
         * since the names here are told apart only by their values.
         */
        public static final int CalendarView_max_multi_select_size = 10143;
    }
}
