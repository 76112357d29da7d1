package com.brirolor.fitpray;

/**
 * Every field is static final with a literal initializer, so javac copies the number into each
 * class that reads it. Changing a value here does not reach those callers until they are
 * recompiled too.
 */
public final class R2 {
  /**
   * Each name is a styleable group and an attribute, written Group_attribute, and maps to one
   * number. Across this nested class the values run without gaps or repeats from 11795 to 12092,
   * and a new entry keeps that rule only if it takes a number not already used here. Because the
   * fields are constant expressions they can serve as switch case labels and annotation values,
   * and two equal values used as labels in one switch would not compile.
   */
  public static final class styleable {
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_loading_size = 11795;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_pull_text = 11796;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_release_text = 11797;
	  public static final int QMUIPullLoadMoreView_qmui_pull_load_more_text_size = 11798;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_arrow_tint_color = 11799;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_bg_color = 11800;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_loading_tint_color = 11801;
	  public static final int QMUIPullLoadMoreView_qmui_skin_support_pull_load_more_text_color = 11802;
	  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_end_offset = 11803;
	  public static final int QMUIPullRefreshLayout_qmui_auto_calculate_refresh_init_offset = 11804;
	  public static final int QMUIPullRefreshLayout_qmui_equal_target_refresh_offset_to_refresh_view_height = 11805;
	  public static final int QMUIPullRefreshLayout_qmui_refresh_end_offset = 11806;
	  public static final int QMUIPullRefreshLayout_qmui_refresh_init_offset = 11807;
	  public static final int QMUIPullRefreshLayout_qmui_target_init_offset = 11808;
	  public static final int QMUIPullRefreshLayout_qmui_target_refresh_offset = 11809;
	  /**
	   * Lines are sorted by name, but the numbers are not. In this group the android_ attributes
	   * take 11810 to 11817 in an order of their own (textSize 11810, textColor 11811, ellipsize
	   * 11812), and the qmui_ attributes follow from 11818. A field's value can't be inferred from
	   * its position among the lines.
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
	   * This group shares attribute names with QMUIRadiusImageView above but not values:
	   * qmui_border_color is 11822 there and 11831 here. It has eight entries against nine above,
	   * since qmui_is_oval has no counterpart, so the offsets also differ after qmui_is_circle.
	   */
	  public static final int QMUIRadiusImageView2_qmui_border_color = 11831;
	  public static final int QMUIRadiusImageView2_qmui_border_width = 11832;
	  public static final int QMUIRadiusImageView2_qmui_corner_radius = 11833;
	  public static final int QMUIRadiusImageView2_qmui_is_circle = 11834;
	  public static final int QMUIRadiusImageView2_qmui_is_touch_select_mode_enabled = 11835;
	  public static final int QMUIRadiusImageView2_qmui_selected_border_color = 11836;
	  public static final int QMUIRadiusImageView2_qmui_selected_border_width = 11837;
	  public static final int QMUIRadiusImageView2_qmui_selected_mask_color = 11838;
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
	   * The four Round groups repeat the same nine attribute names in blocks of nine numbers, so
	   * qmui_radius is 11873, 11882, 11891 and 11900, each 9 apart. Using one group's constant in
	   * place of another's still compiles but yields a different number.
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
	  public static final int QMUISeekBar_qmui_seek_bar_tick_height = 11905;
	  public static final int QMUISeekBar_qmui_seek_bar_tick_width = 11906;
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
	   * android_textSize is listed first and also holds the group's lowest value, 11940. The
	   * qmui_tab_ entries follow in name order up to 11950.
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
	   * The android_ attributes fill 11951 to 11959 in an order unlike the listing (textSize
	   * 11951, typeface 11952, textStyle 11953, textColor 11954). textAllCaps has no android_
	   * prefix and comes after all of them at 11960.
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
	   * All fifteen entries here are android_ attributes, numbered 11961 to 11975. Their order
	   * differs from the name order: paddingLeft 11968 comes before paddingTop 11969, paddingRight
	   * 11970 and paddingBottom 11971, while drawablePadding is 11974 though listed second.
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
	   * android_ellipsize takes the group's first value, 11976, and the qmui_topbar_ entries
	   * continue in name order to 11995.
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
	  public static final int RangeSlider_values = 11996;
	  public static final int RecycleListView_paddingBottomNoButtons = 11997;
	  public static final int RecycleListView_paddingTopNoTitle = 11998;
	  /**
	   * android_orientation is listed third but has the group's lowest value, 11999, ahead of
	   * clipToPadding at 12000. The non-android attributes follow in name order from
	   * fastScrollEnabled at 12002.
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
	   * The names mix case (MaxBarSize, def_value, text_Size). Ordering by character code puts the
	   * capitalised names first, and their values, 12011 to 13, follow that same order.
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
	   * The four android_ entries occupy 12034 to 12037, with inputType at 12036 before imeOptions
	   * at 12037. closeIcon then starts the remaining names at 12038.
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
	  public static final int ShadowLayout_bgColor = 12051;
	  public static final int ShadowLayout_blurRadius = 12052;
	  public static final int ShadowLayout_hasEffect = 12053;
	  public static final int ShadowLayout_shadowColor = 12054;
	  public static final int ShadowLayout_shadowRadius = 12055;
	  public static final int ShadowLayout_xOffset = 12056;
	  public static final int ShadowLayout_yOffset = 12057;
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
	  /**
	   * This has the same attribute name as ShimmerFrameLayout_shimmer_auto_start, which is 12072,
	   * but a separate value, 12092, because it belongs to another group.
	   */
	  public static final int ShimmerTextView_shimmer_auto_start = 12092;
	}
}
