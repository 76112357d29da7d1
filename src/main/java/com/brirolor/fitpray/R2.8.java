package com.brirolor.fitpray;

/**
 * Holds int constants grouped by kind into nested classes. Every field is static final and set
 * from a literal, so each is a compile-time constant. That lets it serve as a switch case label or
 * an annotation value. It also means javac copies the number into every class that uses it, so
 * changing a value here has no effect on already compiled callers until they are rebuilt. Within
 * each nested class the values are unique and run without gaps. The three ranges (attr 112–336,
 * bool 2045–2049, color 2643–2854) do not overlap, so a bare int from any of them belongs to
 * exactly one entry here.
 */
public final class R2 {

    /**
     * Entries 112 to 336, 225 in all. Numbers follow the names in character-code order, not the
     * order of the lines, so moving a declaration changes nothing, but a new entry must take a
     * number no other attr entry uses.
     */
    public static final class attr {
        /**
         * Upper-case letters sort before lower-case ones in character-code order. That is why
         * MaxBarSize through SharedValueId take 112–132, ahead of action at 133.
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
        public static final int SharedValue=131;
        public static final int SharedValueId=132;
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
        /**
         * Sits at 189, between appBarLayoutStyle (188) and applyMotionScene (190). The underscore
         * orders after 'B' and before 'l', so it falls after "appB" and before "appl".
         */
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
         * These eight are declared out of name order but numbered in it. centerTextColor is 208,
         * dividerTextColor 209, initialPosition 210, isCurve 211, isLoop 212, itemsVisibleCount
         * 213, lineSpace 214 and outerTextColor 215. The block still fills 208–217 with no gap or
         * repeat, and scaleX and textsize follow at 216 and 217.
         */
        public static final int awv_centerTextColor=208;
        /**
         * Declared second but numbered 215, after every other awv_ name except scaleX and
         * textsize. Read the literal rather than the line position when reasoning about order.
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
        public static final int cameraBearing=293;
        public static final int cameraMaxZoomPreference=294;
        public static final int cameraMinZoomPreference=295;
        public static final int cameraTargetLat=296;
        public static final int cameraTargetLng=297;
        public static final int cameraTilt=298;
        public static final int cameraZoom=299;
        public static final int camera_clearById=300;
        public static final int camera_clear_margin_bottom=301;
        public static final int camera_clear_margin_left=302;
        public static final int camera_clear_margin_right=303;
        public static final int camera_clear_margin_top=304;
        public static final int camera_maskBgColor=305;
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
        public static final int checkedIcon=336;
    }
    /**
     * Five entries, 2045 to 2049, contiguous and in name order.
     */
    public static final class bool {
        public static final int abc_action_bar_embed_tabs=2045;
        public static final int abc_config_actionMenuItemAllCaps=2046;
        public static final int default_circle_indicator_centered=2047;
        public static final int default_circle_indicator_snap=2048;
        public static final int mtrl_btn_textappearance_all_caps=2049;
    }
    /**
     * Entries 2643 to 2854, 212 in all, contiguous and numbered in character-code order of the
     * names.
     */
    public static final class color {
        public static final int shall_color=2643;
        public static final int sleep_history_title_color=2644;
        public static final int sport_record_green=2645;
        public static final int sport_record_purple=2646;
        public static final int sport_record_red=2647;
        public static final int sport_title_checked=2648;
        public static final int statistics_date_text_color=2649;
        public static final int step_history_title_color=2650;
        public static final int step_rank_bg_light=2651;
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
        public static final int trans=2671;
        public static final int transparent=2672;
        public static final int txt_color_gray_3=2673;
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
        public static final int viewfinder_laser=2703;
        public static final int viewfinder_mask=2704;
        public static final int watch_face_text_black=2705;
        public static final int watch_face_text_blue=2706;
        public static final int watch_face_text_green=2707;
        public static final int watch_face_text_indigo=2708;
        public static final int watch_face_text_orange=2709;
        public static final int watch_face_text_purple=2710;
        public static final int watch_face_text_red=2711;
        /**
         * The swatch names sort as strings, not as numbers, so within a row the suffixes run 1,
         * 10, 11, 12, 13, 2, 3 … 9. Row 1 shows this: 1_1 is 2712, 1_10 is 2713, 1_13 is 2716 and
         * 1_2 is 2717. Each of the nine rows holds 13 entries, so a row's first entry is 2712 + 13
         * × (row − 1). Row 9 starts at 2712 + 104 = 2816, which matches 9_1. Within a row, the
         * offset from that start does not equal the column minus one once columns 10–13 are
         * involved. For example, 1_2 sits at offset 5, not 1.
         */
        public static final int watch_face_text_swatches_1_1=2712;
        public static final int watch_face_text_swatches_1_10=2713;
        public static final int watch_face_text_swatches_1_11=2714;
        public static final int watch_face_text_swatches_1_12=2715;
        public static final int watch_face_text_swatches_1_13=2716;
        public static final int watch_face_text_swatches_1_2=2717;
        public static final int watch_face_text_swatches_1_3=2718;
        public static final int watch_face_text_swatches_1_4=2719;
        public static final int watch_face_text_swatches_1_5=2720;
        public static final int watch_face_text_swatches_1_6=2721;
        public static final int watch_face_text_swatches_1_7=2722;
        public static final int watch_face_text_swatches_1_8=2723;
        public static final int watch_face_text_swatches_1_9=2724;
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
        public static final int watch_face_text_swatches_9_9=2828;
        /**
         * Numbered 2829, directly after the last grid entry 9_9 at 2828. "checked" sorts after
         * every digit-led suffix.
         */
        public static final int watch_face_text_swatches_checked=2829;
        public static final int watch_face_text_white=2830;
        public static final int watch_face_text_yellow=2831;
        public static final int white=2832;
        /**
         * Lands at 2833, between white (2832) and white_30 (2834). Upper-case 'F' orders before
         * the underscore, so "whiteF" comes before "white_".
         */
        public static final int whiteFC_bg_color=2833;
        public static final int white_30=2834;
        public static final int white_bg_color=2835;
        public static final int white_transparency_38=2836;
        public static final int x_recycler_color_loading_color1=2837;
        public static final int x_recycler_color_loading_color2=2838;
        public static final int x_recycler_color_loading_color3=2839;
        public static final int x_recycler_color_text_gray=2840;
        public static final int yc_cardview_dark_background=2841;
        public static final int yc_cardview_light_background=2842;
        public static final int yc_cardview_shadow_end_color=2843;
        public static final int yc_cardview_shadow_start_color=2844;
        public static final int zxing_custom_possible_result_points=2845;
        public static final int zxing_custom_result_view=2846;
        public static final int zxing_custom_viewfinder_laser=2847;
        public static final int zxing_custom_viewfinder_mask=2848;
        public static final int zxing_possible_result_points=2849;
        public static final int zxing_result_view=2850;
        public static final int zxing_status_text=2851;
        public static final int zxing_transparent=2852;
        public static final int zxing_viewfinder_laser=2853;
        public static final int zxing_viewfinder_mask=2854;
    }

}
