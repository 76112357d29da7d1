package com.brirolor.fitpray;

/**
 * Holds only int constants in three nested groups, read statically. Each value is a compile-time
 * constant, so javac copies the number into every class that uses it. After changing a number
 * here, recompile every user, or that class keeps the old value.
 */
public final class R2 {

  /**
   * Values run 91 to 111 with no gaps, one per entry: 111 - 91 + 1 = 21 entries. They start right
   * after the last anim value (90), so the two groups never share a number.
   */
  public static final class array {
    /**
     * Entries are in character-code order of their names, and each value is one more than the one
     * above. A new name inserted in order pushes every later value up by one, so all code compiled
     * against the old numbers must be rebuilt.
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
     * Last entry of this group. A value added after 111 would take 112. That number is not used by
     * anim or attr, since attr starts at 1703.
     */
    public static final int year_view_week_string_array = 111;
  }

  /**
   * Values run 1 to 90 with no gaps: 90 - 1 + 1 = 90 entries. Keep them below 91, where the array
   * group begins, so a number names one entry across both groups.
   */
  public static final class anim {
    /**
     * Because these are constant expressions, they can be used as case labels in a switch or as
     * annotation values. Two labels in one switch with the same number fail to compile. This is
     * why values must stay unique when the groups are combined in one switch.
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

    public static final int anim_measure = 13;

    public static final int anim_rotate = 14;

    public static final int ble_search = 15;

    public static final int ble_search_end = 16;

    public static final int ble_search_translate = 17;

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

    public static final int nav_default_enter_anim = 53;

    public static final int nav_default_exit_anim = 54;

    public static final int nav_default_pop_enter_anim = 55;

    public static final int nav_default_pop_exit_anim = 56;

    public static final int pickerview_dialog_scale_in = 57;

    public static final int pickerview_dialog_scale_out = 58;

    public static final int pickerview_slide_in_bottom = 59;

    public static final int pickerview_slide_out_bottom = 60;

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

    public static final int push_bottom_in = 77;

    public static final int push_bottom_out = 78;

    public static final int scale_in_center = 79;

    public static final int scale_out_center = 80;

    public static final int shrink_from_bottom = 81;

    public static final int shrink_from_bottomleft_to_topright = 82;

    public static final int shrink_from_bottomright_to_topleft = 83;

    public static final int shrink_from_top = 84;

    public static final int shrink_from_topleft_to_bottomright = 85;

    public static final int shrink_from_topright_to_bottomleft = 86;

    public static final int ucrop_item_animation_fall_down = 87;

    public static final int ucrop_layout_animation_fall_down = 88;

    public static final int ucrop_loader_circle_path = 89;

    /**
     * Last anim entry. The next number, 91, already belongs to array.ai_type_arr. A new anim entry
     * therefore cannot simply take the next number without shifting the array group too.
     */
    public static final int ucrop_loader_circle_scale = 90;
  }

  /**
   * Values run 1703 to 2044, one per entry: 2044 - 1703 + 1 = 342 entries. The range lies above
   * both the anim (1 to 90) and array (91 to 111) ranges.
   */
  public static final class attr {
    /**
     * Names are sorted by raw character code, not ignoring case. Uppercase letters (65 to 90) come
     * before '_' (95), which comes before lowercase letters (97 to 122). So textStartPadding
     * (1748) comes before text_Size (1749): 'S' sorts before '_'. And text_nomalColor (1752) comes
     * before textureBlurFactor (1753): '_' sorts before 'u'. New names must follow the same order
     * to keep the +1 numbering consistent.
     */
    public static final int tempChartTextColor = 1703;

    public static final int textAllCaps = 1704;

    /**
     * The numbered variants are consecutive. Body1 and Body2 are 1705 and 1706, Headline1 to
     * Headline6 are 1709 to 1714, and Subtitle1 and Subtitle2 are 1725 and 1726.
     */
    public static final int textAppearanceBody1 = 1705;

    public static final int textAppearanceBody2 = 1706;

    public static final int textAppearanceButton = 1707;

    public static final int textAppearanceCaption = 1708;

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

    /**
     * textColor (1732), textColorResId (1734) and text_color (1751) are separate constants with
     * different numbers. Names that differ only in an underscore or a letter's case never refer to
     * the same entry.
     */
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
     * textSize (1747) and text_Size (1749) are two different constants, two numbers apart. Using
     * one where the other is meant compiles without error and yields the other value.
     */
    public static final int textSize = 1747;

    public static final int textStartPadding = 1748;

    public static final int text_Size = 1749;

    public static final int text_checked_color = 1750;

    public static final int text_color = 1751;

    public static final int text_nomalColor = 1752;

    public static final int textureBlurFactor = 1753;

    public static final int textureEffect = 1754;

    public static final int textureHeight = 1755;

    public static final int textureWidth = 1756;

    /**
     * theme (1757) sorts before themeLineHeight (1758), and that sorts before
     * theme_bg_login_register (1759). A shorter prefix comes first, and 'L' (76) sorts before '_'
     * (95).
     */
    public static final int theme = 1757;

    public static final int themeLineHeight = 1758;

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

    /**
     * theme_editText_bg (1787) sorts before theme_edit_card_drag_icon (1788), because 'T' (84)
     * sorts before '_' (95).
     */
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

    /**
     * theme_history_data_list_bg (1798) comes after theme_history_all_top_data_bottom_bg (1797),
     * because 'd' sorts after 'a'. Entries sharing a prefix are grouped only where the sort order
     * puts them together.
     */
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

    public static final int uiCompass = 1940;

    public static final int uiMapToolbar = 1941;

    public static final int uiRotateGestures = 1942;

    public static final int uiScrollGestures = 1943;

    public static final int uiScrollGesturesDuringRotateOrZoom = 1944;

    public static final int uiTiltGestures = 1945;

    public static final int uiZoomControls = 1946;

    public static final int uiZoomGestures = 1947;

    /**
     * Mixed-case names such as unLockState are kept as written. Their place in the order follows
     * character codes like every other entry.
     */
    public static final int unLockState = 1948;

    public static final int unitTextColor = 1949;

    public static final int unselectedColor = 1950;

    public static final int upDuration = 1951;

    public static final int uri = 1952;

    public static final int useCompatPadding = 1953;

    public static final int useMaterialThemeColors = 1954;

    public static final int useViewLifecycle = 1955;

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
     * xOffset (1999) and yOffset (2000) fall into order by their first letter alone. This puts
     * them between the window entries and the yc entries.
     */
    public static final int xOffset = 1999;

    public static final int yOffset = 2000;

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
     * After yc and yearSelectedStyle (2013), yearStyle (2014) and yearTodayStyle (2015) come
     * before year_view (2016). In each case the uppercase letter sorts before '_'.
     */
    public static final int yearSelectedStyle = 2013;

    public static final int yearStyle = 2014;

    public static final int yearTodayStyle = 2015;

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
     * zOrderOnTop (2033) sorts before zoomEnabled (2034), because 'O' (79) sorts before 'o' (111).
     */
    public static final int zOrderOnTop = 2033;

    public static final int zoomEnabled = 2034;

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
     * Highest value in the file. A name sorting after this one would take 2045, while one inserted
     * earlier would push this entry to 2045 instead.
     */
    public static final int zxing_viewfinder_mask = 2044;
  }

}
