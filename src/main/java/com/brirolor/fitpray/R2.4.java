package com.brirolor.fitpray;

/**
 * Every value in this class is a static final int with a constant initializer. Java therefore
 * treats each one as a compile-time constant and copies the number straight into any class that
 * reads it. Changing a number has no effect on a caller until that caller is recompiled too. The
 * same property lets these names appear as switch case labels and annotation arguments, which a
 * plain static field could not.
 */
public final class R2 {

  
    /**
     * Each name is the owning view or style, an underscore, then the attribute. The numbers run as
     * one unbroken ascending sequence from 11526 to 11794, with no gaps or repeats. Two constants
     * sharing a number would make them collide as switch labels in the same switch. Renumbering an
     * existing entry breaks any already-compiled reader, so new entries belong at the end of the
     * sequence.
     */
    public static final class styleable {
    
        /**
         * The QMUIButton entries here end at 11547 and run straight on into
         * QMUICollapsingTopBarLayout at 11548. Each view prefix takes its own consecutive block of
         * the one shared sequence.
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
    
        /**
         * The same attribute name gets a different number under each prefix. qmui_radius is 11535
         * for QMUIButton, 11588 for QMUIConstraintLayout, 11658 for QMUIFrameLayout, 11692 for
         * QMUILayout, 11722 for QMUILinearLayout and 11756 for QMUIPriorityLinearLayout. A
         * constant is only meaningful with its own prefix, so picking the wrong one is not caught
         * by the compiler.
         */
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
    
        public static final int QMUIButton_qmui_useThemeGeneralShadowElevation = 11547;
    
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
         * The _Layout_ prefix is a separate group from QMUICollapsingTopBarLayout itself. It holds
         * only collapseMode at 11565 and collapseParallaxMultiplier at 11566, right after the
         * parent's last entry, topBarId at 11564.
         */
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseMode = 11565;
    
        public static final int QMUICollapsingTopBarLayout_Layout_qmui_layout_collapseParallaxMultiplier = 11566;
    
        public static final int QMUICommonListItemView_qmui_accessory_type = 11567;
    
        public static final int QMUICommonListItemView_qmui_common_list_detail_color = 11568;
    
        public static final int QMUICommonListItemView_qmui_common_list_title_color = 11569;
    
        public static final int QMUICommonListItemView_qmui_orientation = 11570;
    
        /**
         * This block runs from 11571 to 11600, which is 30 entries. QMUIFrameLayout (11641 to
         * 11670), QMUILinearLayout (11705 to 11734) and QMUIPriorityLinearLayout (11739 to 11768)
         * each hold the same 30 qmui_ names in the same alphabetical order. Only the starting
         * number differs, so the offset of a given attribute from its block's start is the same in
         * all four. For borderWidth it is 1: 11572 minus 11571.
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
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_custom_space_index = 11601;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_container_justify_content = 11602;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_height = 11603;
    
        public static final int QMUIDialogActionContainerCustomDef_qmui_dialog_action_space = 11604;
    
        /**
         * Within a group, the android_ entries come first and are not in alphabetical order:
         * textSize, textStyle, textColor, gravity, background, minWidth. The qmui_ entries after
         * them are alphabetical. Sorting the android_ names would change their numbers.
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
         * qmui_dialog_menu_item_check_mark_margin_hor also appears under QMUIDialogMenuMarkDef at
         * 11623. The two are distinct numbers, 11616 here, so code reading the check style must
         * use this prefix and code reading the mark style the other.
         */
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_drawable = 11615;
    
        public static final int QMUIDialogMenuCheckDef_qmui_dialog_menu_item_check_mark_margin_hor = 11616;
    
        /**
         * Only paddingTop and paddingBottom appear among the android_ entries for this container.
         * The vertical padding variants that follow are separate qmui_ attributes with their own
         * numbers, 11619 to 11621.
         */
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingTop = 11617;
    
        public static final int QMUIDialogMenuContainerStyleDef_android_paddingBottom = 11618;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_bottom_when_action_exist = 11619;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_padding_top_when_title_exist = 11620;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_container_single_padding_vertical = 11621;
    
        public static final int QMUIDialogMenuContainerStyleDef_qmui_dialog_menu_item_height = 11622;
    
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_check_mark_margin_hor = 11623;
    
        public static final int QMUIDialogMenuMarkDef_qmui_dialog_menu_item_mark_drawable = 11624;
    
        public static final int QMUIDialogMenuTextStyleDef_android_textSize = 11625;
    
        public static final int QMUIDialogMenuTextStyleDef_android_textColor = 11626;
    
        public static final int QMUIDialogMenuTextStyleDef_android_gravity = 11627;
    
        public static final int QMUIDialogMessageTvCustomDef_qmui_paddingTopWhenNotTitle = 11628;
    
        public static final int QMUIDialogTitleTvCustomDef_qmui_paddingBottomWhenNotContent = 11629;
    
        public static final int QMUIEmptyView_qmui_btn_text = 11630;
    
        public static final int QMUIEmptyView_qmui_detail_text = 11631;
    
        public static final int QMUIEmptyView_qmui_show_loading = 11632;
    
        public static final int QMUIEmptyView_qmui_title_text = 11633;
    
        /**
         * QMUIFloatLayout mixes two android_ entries, gravity at 11634 and maxLines at 11635,
         * ahead of its three qmui_ entries, ending at 11638.
         */
        public static final int QMUIFloatLayout_android_gravity = 11634;
    
        public static final int QMUIFloatLayout_android_maxLines = 11635;
    
        public static final int QMUIFloatLayout_qmui_childHorizontalSpacing = 11636;
    
        public static final int QMUIFloatLayout_qmui_childVerticalSpacing = 11637;
    
        public static final int QMUIFloatLayout_qmui_maxNumber = 11638;
    
        /**
         * The maximum text size is numbered before the minimum, 11639 against 11640, because the
         * qmui_ names are in alphabetical order. The numbers do not reflect which bound is larger.
         */
        public static final int QMUIFontFitTextView_qmui_maxTextSize = 11639;
    
        public static final int QMUIFontFitTextView_qmui_minTextSize = 11640;
    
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
         * QMUILayout spans 11671 to 11704, which is 34 entries. That is the 30 shared qmui_
         * attributes plus four android_ size limits at the front: maxWidth, maxHeight, minWidth,
         * minHeight. Because of those four, the same attribute sits 4 further from the block start
         * here than in the other layout blocks. qmui_borderColor is offset 4 (11675 minus 11671),
         * but offset 0 in QMUIFrameLayout (11641).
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
    
        public static final int QMUILinkTextView_qmui_linkBackgroundColor = 11735;
    
        public static final int QMUILinkTextView_qmui_linkTextColor = 11736;
    
        /**
         * android_color is numbered before qmui_loading_view_size, 11737 against 11738, following
         * the android_-first rule for each group.
         */
        public static final int QMUILoadingView_android_color = 11737;
    
        public static final int QMUILoadingView_qmui_loading_view_size = 11738;
    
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
         * These two child-layout entries follow the parent's 30-entry block directly.
         * miniContentProtectionSize is 11769 and priority is 11770.
         */
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_miniContentProtectionSize = 11769;
    
        public static final int QMUIPriorityLinearLayout_Layout_qmui_layout_priority = 11770;
    
        /**
         * QMUIProgressBar has 9 entries, 11771 to 11779. qmui_max_value and qmui_value are
         * separate attributes with separate numbers, 11774 and 11779.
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
         * QMUIPullLayout itself has a single entry. The eleven entries after it, 11781 to 11791,
         * belong to its _Layout_ group and are a different prefix.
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
    
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow = 11792;
    
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_arrow_text_gap = 11793;
    
        /**
         * This is the highest number in the sequence. Continuing the unbroken run, a new entry
         * would take 11795.
         */
        public static final int QMUIPullLoadMoreView_qmui_pull_load_more_height = 11794;
    }
  
}
