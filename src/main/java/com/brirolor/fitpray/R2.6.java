package com.brirolor.fitpray;

/**
 * Holds nested resource-style constants for styleable attribute indices.
 */
public final class R2 {
    /**
     * All fields are static final int set from literals, so each is a compile-time constant. It
     * can be used in annotation arguments and switch case labels. Java copies the value into every
     * class that reads it, so a changed number reaches those classes only when they are
     * recompiled.
     */
    public static final class styleable {

        /**
         * From here to the last field the values run without a gap, 12093 to 12465, which is 373
         * numbers for 373 fields. No two fields share a value. A switch with two equal case labels
         * does not compile, so this uniqueness matters wherever these constants serve as labels.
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
        public static final int SignInButton_buttonSize = 12112;
        public static final int SignInButton_colorScheme = 12113;
        public static final int SignInButton_scopeUris = 12114;
        /**
         * The same attribute name gets a different number in each group. SlideData_duration is
         * 12115, Transition_duration is 12414 and ViewTransition_duration is 12453. A constant
         * from one group cannot stand in for the matching name in another.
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
        public static final int SlideToUnlockView_slideImageViewResId = 12128;
        public static final int SlideToUnlockView_slideImageViewResIdAfter = 12129;
        public static final int SlideToUnlockView_slideImageViewWidth = 12130;
        public static final int SlideToUnlockView_slideThreshold = 12131;
        public static final int SlideToUnlockView_textColorResId = 12132;
        public static final int SlideToUnlockView_textHint = 12133;
        public static final int SlideToUnlockView_textSize = 12134;
        public static final int SlideToUnlockView_viewBackgroundResId = 12135;
        public static final int SlideToggleView_stv_blockBottomMargin = 12136;
        public static final int SlideToggleView_stv_blockLeftMargin = 12137;
        public static final int SlideToggleView_stv_blockRightMargin = 12138;
        public static final int SlideToggleView_stv_blockTopMargin = 12139;
        public static final int SlideToggleView_stv_remain = 12140;
        public static final int SlideToggleView_stv_slideBlock = 12141;
        public static final int SlideToggleView_stv_text = 12142;
        public static final int SlideToggleView_stv_textColor = 12143;
        public static final int SlideToggleView_stv_textSize = 12144;

        /**
         * The SlideUnlockButton group continues straight on from SlideToggleView_stv_textSize at
         * 12144, so the blank line before it leaves no gap in the numbering.
         */
        public static final int SlideUnlockButton_slideUnlockBackgroundResource = 12145;
        public static final int SlideUnlockButton_slideUnlockBlockResource = 12146;
        public static final int SlideUnlockButton_unLockState = 12147;
        /**
         * In the Slider group the declaration order is not the value order. Slider_android_value
         * is 12149 but is declared after Slider_android_stepSize at 12150. Code that needs these
         * in a sequence must sort by value, not by position in the file.
         */
        public static final int Slider_android_enabled = 12148;
        /**
         * This field is 12150, one above Slider_android_value on the next line. Numbering a new
         * field by counting lines from here would collide with an existing value.
         */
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
        public static final int Snackbar_snackbarButtonStyle = 12167;
        public static final int Snackbar_snackbarStyle = 12168;

        /**
         * The blank line before this field is also no gap: Snackbar_snackbarStyle is 12168 and
         * this is 12169.
         */
        public static final int Snackbar_snackbarTextViewStyle = 12169;
        /**
         * Names have the form group, underscore, attribute. The attribute part can itself hold
         * underscores, as in android_maxWidth here or region_heightLessThan under Variant. Only
         * the first underscore separates the group from the attribute.
         */
        public static final int SnackbarLayout_android_maxWidth = 12170;
        public static final int SnackbarLayout_actionTextColorAlpha = 12171;
        public static final int SnackbarLayout_animationMode = 12172;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12173;
        public static final int SnackbarLayout_backgroundTint = 12174;
        public static final int SnackbarLayout_backgroundTintMode = 12175;
        public static final int SnackbarLayout_elevation = 12176;
        public static final int SnackbarLayout_maxActionInlineWidth = 12177;
        public static final int Spinner_android_entries = 12178;
        public static final int Spinner_android_popupBackground = 12179;
        public static final int Spinner_android_prompt = 12180;
        public static final int Spinner_android_dropDownWidth = 12181;
        public static final int Spinner_popupTheme = 12182;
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
         * android_id appears under several groups with distinct values: 12192 here, 12410 under
         * Transition and 12449 under ViewStubCompat's neighbour ViewTransition.
         * ViewStubCompat_android_id has its own 12446.
         */
        public static final int State_android_id = 12192;
        public static final int State_constraints = 12193;
        public static final int StateListDrawable_android_dither = 12194;
        public static final int StateListDrawable_android_visible = 12195;
        public static final int StateListDrawable_android_variablePadding = 12196;
        public static final int StateListDrawable_android_constantSize = 12197;
        public static final int StateListDrawable_android_enterFadeDuration = 12198;
        public static final int StateListDrawable_android_exitFadeDuration = 12199;
        public static final int StateListDrawableItem_android_drawable = 12200;
        public static final int StateSet_defaultState = 12201;
        public static final int SwipeMenuLayout_contentViewId = 12202;
        public static final int SwipeMenuLayout_leftViewId = 12203;
        public static final int SwipeMenuLayout_rightViewId = 12204;
        public static final int SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor = 12205;
        /**
         * SwipyRefreshLayout_direction at 12206 and ShimmerTextView_shimmer_direction at 12097 are
         * separate constants despite the shared attribute word.
         */
        public static final int SwipyRefreshLayout_direction = 12206;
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
        public static final int TextAppearance_textAllCaps = 12264;
        public static final int TextAppearance_textLocale = 12265;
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
        public static final int ThemeEnforcement_android_textAppearance = 12343;
        public static final int ThemeEnforcement_enforceMaterialTheme = 12344;
        public static final int ThemeEnforcement_enforceTextAppearance = 12345;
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
        public static final int Toolbar_title = 12382;
        public static final int Toolbar_titleMargin = 12383;
        public static final int Toolbar_titleMarginBottom = 12384;
        public static final int Toolbar_titleMarginEnd = 12385;
        public static final int Toolbar_titleMarginStart = 12386;
        public static final int Toolbar_titleMarginTop = 12387;
        public static final int Toolbar_titleMargins = 12388;
        public static final int Toolbar_titleTextAppearance = 12389;
        public static final int Toolbar_titleTextColor = 12390;
        public static final int Tooltip_android_textAppearance = 12391;
        public static final int Tooltip_android_padding = 12392;
        public static final int Tooltip_android_layout_margin = 12393;
        public static final int Tooltip_android_minWidth = 12394;
        public static final int Tooltip_android_minHeight = 12395;
        public static final int Tooltip_android_text = 12396;
        public static final int Tooltip_backgroundTint = 12397;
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
         * Transition and ViewTransition share the attribute names android_id, duration,
         * motionInterpolator, pathMotionArc and transitionDisable. Each pair holds different
         * numbers, for example Transition_pathMotionArc 12417 against ViewTransition_pathMotionArc
         * 12459.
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
        public static final int UnderlinePageIndicator_android_background = 12421;
        public static final int UnderlinePageIndicator_fadeDelay = 12422;
        public static final int UnderlinePageIndicator_fadeLength = 12423;
        public static final int UnderlinePageIndicator_fades = 12424;
        public static final int UnderlinePageIndicator_selectedColor = 12425;
        public static final int Variant_constraints = 12426;
        public static final int Variant_region_heightLessThan = 12427;
        public static final int Variant_region_heightMoreThan = 12428;
        public static final int Variant_region_widthLessThan = 12429;
        public static final int Variant_region_widthMoreThan = 12430;
        public static final int View_android_theme = 12431;
        public static final int View_android_focusable = 12432;
        public static final int View_paddingEnd = 12433;
        public static final int View_paddingStart = 12434;
        public static final int View_theme = 12435;
        public static final int ViewBackgroundHelper_android_background = 12436;
        public static final int ViewBackgroundHelper_backgroundTint = 12437;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12438;
        public static final int ViewPager2_android_orientation = 12439;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 12440;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 12441;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 12442;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 12443;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 12444;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 12445;
        public static final int ViewStubCompat_android_id = 12446;
        public static final int ViewStubCompat_android_layout = 12447;
        public static final int ViewStubCompat_android_inflatedId = 12448;
        public static final int ViewTransition_android_id = 12449;
        /**
         * SharedValue and SharedValueId start with a capital letter, unlike the other attribute
         * parts. Code that looks these names up must match that case exactly.
         */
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
         * This name has two underscores after the group. Splitting at the first one leaves an
         * attribute part that begins with an underscore.
         */
        public static final int ViewpagerIndicator__line_color = 12464;
        /**
         * This is the highest value in the class at 12465. The next unused number after it is
         * 12466.
         */
        public static final int ViewpagerIndicator__text_checked_color = 12465;
    }
}
