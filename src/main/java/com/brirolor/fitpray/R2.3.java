package com.brirolor.fitpray;

/**
 * Holds only nested constant holders and is never instantiated. Every field is a compile-time
 * constant, so javac copies the value into each class that reads it. A changed value reaches a
 * caller only when that caller is recompiled. The same property lets these names serve as switch
 * case labels and as annotation arguments.
 */
public final class R2 {

  /**
   * Each name is Group_attribute. Values run without a gap from 0x2ba1 to 0x2d05, and no two
   * fields share a value. A group always holds one contiguous run, and runs follow group-name
   * order, with a shorter name before any name it prefixes. The listing instead sorts the whole
   * field name, where '_' comes after every letter, so listing order and value order differ in
   * several places below.
   */
  public static final class styleable {
    /**
     * MapAttrs spans 0x2ba1 to 0x2bb5, which is 21 values for the 21 fields that follow. Adding a
     * field here without renumbering every later group would collide with MaskView at 0x2bb6.
     */
    public static final int MapAttrs_cameraMinZoomPreference = 0x00002ba1;
    public static final int MapAttrs_cameraTargetLat = 0x00002ba2;
    public static final int MapAttrs_cameraTargetLng = 0x00002ba3;
    public static final int MapAttrs_cameraTilt = 0x00002ba4;
    public static final int MapAttrs_cameraZoom = 0x00002ba5;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x00002ba6;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x00002ba7;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x00002ba8;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x00002ba9;
    public static final int MapAttrs_liteMode = 0x00002baa;
    public static final int MapAttrs_mapType = 0x00002bab;
    public static final int MapAttrs_uiCompass = 0x00002bac;
    public static final int MapAttrs_uiMapToolbar = 0x00002bad;
    public static final int MapAttrs_uiRotateGestures = 0x00002bae;
    public static final int MapAttrs_uiScrollGestures = 0x00002baf;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x00002bb0;
    public static final int MapAttrs_uiTiltGestures = 0x00002bb1;
    public static final int MapAttrs_uiZoomControls = 0x00002bb2;
    public static final int MapAttrs_uiZoomGestures = 0x00002bb3;
    public static final int MapAttrs_useViewLifecycle = 0x00002bb4;
    public static final int MapAttrs_zOrderOnTop = 0x00002bb5;
    public static final int MaskView_camera_clearById = 0x00002bb6;
    public static final int MaskView_camera_clear_margin_bottom = 0x00002bb7;
    public static final int MaskView_camera_clear_margin_left = 0x00002bb8;
    public static final int MaskView_camera_clear_margin_right = 0x00002bb9;
    public static final int MaskView_camera_clear_margin_top = 0x00002bba;
    public static final int MaskView_camera_maskBgColor = 0x00002bbb;
    /**
     * Listed before MaterialAlertDialog because 'T' sorts before '_', yet numbered after it.
     * MaterialAlertDialog takes 0x2bbc to 0x2bbf, and this group takes 0x2bc0 to 0x2bc4.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00002bc0;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00002bc1;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00002bc2;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00002bc3;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00002bc4;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00002bbc;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00002bbd;
    public static final int MaterialAlertDialog_backgroundInsetStart = 0x00002bbe;
    public static final int MaterialAlertDialog_backgroundInsetTop = 0x00002bbf;
    /**
     * A one-field group. It still takes its own value, 0x2bc5, between the dialog theme run and
     * MaterialButton.
     */
    public static final int MaterialAutoCompleteTextView_android_inputType = 0x00002bc5;
    /**
     * Listed ahead of MaterialButton but numbered after it. MaterialButton ends at 0x2bda, and
     * this group starts at 0x2bdb.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 0x00002bdb;
    public static final int MaterialButtonToggleGroup_selectionRequired = 0x00002bdc;
    public static final int MaterialButtonToggleGroup_singleSelection = 0x00002bdd;
    /**
     * The android_ fields take the lowest values in the group, 0x2bc6 to 0x2bcb, and they are not
     * in alphabetical order: checkable is last at 0x2bcb. The other fields follow alphabetically
     * from backgroundTint at 0x2bcc to strokeWidth at 0x2bda. 0x2bda - 0x2bc6 = 20, giving 21
     * fields.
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
     * Same pattern: the android_ insets come first, with Left at 0x2be7 and Bottom at 0x2bea.
     * itemFillColor through itemTextColor then continue alphabetically.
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
    public static final int MaterialCalendar_android_windowFullscreen = 0x00002bde;
    public static final int MaterialCalendar_dayInvalidStyle = 0x00002bdf;
    public static final int MaterialCalendar_daySelectedStyle = 0x00002be0;
    public static final int MaterialCalendar_dayStyle = 0x00002be1;
    public static final int MaterialCalendar_dayTodayStyle = 0x00002be2;
    public static final int MaterialCalendar_rangeFillColor = 0x00002be3;
    public static final int MaterialCalendar_yearSelectedStyle = 0x00002be4;
    public static final int MaterialCalendar_yearStyle = 0x00002be5;
    public static final int MaterialCalendar_yearTodayStyle = 0x00002be6;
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
    /**
     * MaterialCheckBox and MaterialRadioButton use the same attribute names but have distinct
     * values. A value from one group cannot stand in for the same-named field of the other.
     */
    public static final int MaterialCheckBox_buttonTint = 0x00002bfb;
    public static final int MaterialCheckBox_useMaterialThemeColors = 0x00002bfc;
    public static final int MaterialRadioButton_buttonTint = 0x00002bfd;
    public static final int MaterialRadioButton_useMaterialThemeColors = 0x00002bfe;
    public static final int MaterialShape_shapeAppearance = 0x00002bff;
    public static final int MaterialShape_shapeAppearanceOverlay = 0x00002c00;
    public static final int MaterialTextAppearance_android_lineHeight = 0x00002c01;
    public static final int MaterialTextAppearance_lineHeight = 0x00002c02;
    /**
     * The listing shows lineHeight first, but textAppearance has the lower value. textAppearance
     * is 0x2c03 and lineHeight is 0x2c04, so the listing order does not give the value order.
     */
    public static final int MaterialTextView_android_lineHeight = 0x00002c04;
    public static final int MaterialTextView_android_textAppearance = 0x00002c03;
    public static final int MaterialTextView_lineHeight = 0x00002c05;
    public static final int MeasureView_measureColor = 0x00002c06;
    /**
     * Lowest to highest, the android_ values are enabled, id, visible, menuCategory,
     * orderInCategory, then checkableBehavior at 0x2c0c. Alphabetical order would give a different
     * sequence.
     */
    public static final int MenuGroup_android_checkableBehavior = 0x00002c0c;
    public static final int MenuGroup_android_enabled = 0x00002c07;
    public static final int MenuGroup_android_id = 0x00002c08;
    public static final int MenuGroup_android_menuCategory = 0x00002c0a;
    public static final int MenuGroup_android_orderInCategory = 0x00002c0b;
    public static final int MenuGroup_android_visible = 0x00002c09;
    /**
     * The six non-android fields are listed first but hold the higher values, 0x2c1a to 0x2c23.
     * The android_ fields run from icon at 0x2c0d to onClick at 0x2c19. The group covers 0x2c0d to
     * 0x2c23: 0x23 - 0x0d = 22, giving 23 fields.
     */
    public static final int MenuItem_actionLayout = 0x00002c1a;
    public static final int MenuItem_actionProviderClass = 0x00002c1b;
    public static final int MenuItem_actionViewClass = 0x00002c1c;
    public static final int MenuItem_alphabeticModifiers = 0x00002c1d;
    public static final int MenuItem_android_alphabeticShortcut = 0x00002c16;
    public static final int MenuItem_android_checkable = 0x00002c18;
    public static final int MenuItem_android_checked = 0x00002c10;
    public static final int MenuItem_android_enabled = 0x00002c0e;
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
    public static final int MenuItem_tooltipText = 0x00002c23;
    public static final int MenuView_android_headerBackground = 0x00002c28;
    public static final int MenuView_android_horizontalDivider = 0x00002c26;
    public static final int MenuView_android_itemBackground = 0x00002c29;
    public static final int MenuView_android_itemIconDisabledAlpha = 0x00002c2a;
    public static final int MenuView_android_itemTextAppearance = 0x00002c25;
    public static final int MenuView_android_verticalDivider = 0x00002c27;
    public static final int MenuView_android_windowAnimationStyle = 0x00002c24;
    public static final int MenuView_preserveIconSpacing = 0x00002c2b;
    public static final int MenuView_subMenuArrow = 0x00002c2c;
    public static final int MockView_mock_diagonalsColor = 0x00002c2d;
    public static final int MockView_mock_label = 0x00002c2e;
    public static final int MockView_mock_labelBackgroundColor = 0x00002c2f;
    public static final int MockView_mock_labelColor = 0x00002c30;
    public static final int MockView_mock_showDiagonals = 0x00002c31;
    public static final int MockView_mock_showLabel = 0x00002c32;
    /**
     * MotionEffect is listed before Motion_ because 'E' sorts before '_'. Its values, 0x2c3d to
     * 0x2c44, come right after the Motion_ run.
     */
    public static final int MotionEffect_motionEffect_alpha = 0x00002c3d;
    public static final int MotionEffect_motionEffect_end = 0x00002c3e;
    public static final int MotionEffect_motionEffect_move = 0x00002c3f;
    public static final int MotionEffect_motionEffect_start = 0x00002c40;
    public static final int MotionEffect_motionEffect_strict = 0x00002c41;
    public static final int MotionEffect_motionEffect_translationX = 0x00002c42;
    public static final int MotionEffect_motionEffect_translationY = 0x00002c43;
    public static final int MotionEffect_motionEffect_viewTransition = 0x00002c44;
    public static final int MotionHelper_onHide = 0x00002c45;
    public static final int MotionHelper_onShow = 0x00002c46;
    /**
     * The android_ fields fill 0x2c47 to 0x2c4f in an order unrelated to their names: textSize is
     * lowest and autoSizeTextType is highest. borderRound then starts the alphabetical run at
     * 0x2c50.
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
    public static final int MotionLabel_textureWidth = 0x00002c5f;
    public static final int MotionLayout_applyMotionScene = 0x00002c60;
    public static final int MotionLayout_currentState = 0x00002c61;
    public static final int MotionLayout_layoutDescription = 0x00002c62;
    public static final int MotionLayout_motionDebug = 0x00002c63;
    public static final int MotionLayout_motionProgress = 0x00002c64;
    public static final int MotionLayout_showPaths = 0x00002c65;
    public static final int MotionScene_defaultDuration = 0x00002c66;
    public static final int MotionScene_layoutDuringTransition = 0x00002c67;
    public static final int MotionTelltales_telltales_tailColor = 0x00002c68;
    public static final int MotionTelltales_telltales_tailScale = 0x00002c69;
    public static final int MotionTelltales_telltales_velocityMode = 0x00002c6a;
    /**
     * The Motion_ group holds the lowest values of all the Motion-prefixed groups, 0x2c33 to
     * 0x2c3c. It is listed last among them only because of '_' in the sort.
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
     * name (0x2c74) is below defaultValue (0x2c75), even though the listing puts defaultValue
     * first.
     */
    public static final int NavArgument_android_defaultValue = 0x00002c75;
    public static final int NavArgument_android_name = 0x00002c74;
    public static final int NavArgument_argType = 0x00002c76;
    public static final int NavArgument_nullable = 0x00002c77;
    /**
     * android_autoVerify opens the run at 0x2c78. action, mimeType and uri follow from 0x2c79.
     */
    public static final int NavDeepLink_action = 0x00002c79;
    public static final int NavDeepLink_android_autoVerify = 0x00002c78;
    public static final int NavDeepLink_mimeType = 0x00002c7a;
    public static final int NavDeepLink_uri = 0x00002c7b;
    public static final int NavGraphNavigator_startDestination = 0x00002c7c;
    /**
     * Listed before NavHost but numbered after it. NavHost_navGraph is 0x2c7d and this field is
     * 0x2c7e.
     */
    public static final int NavHostFragment_defaultNavHost = 0x00002c7e;
    public static final int NavHost_navGraph = 0x00002c7d;
    public static final int NavInclude_graph = 0x00002c7f;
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
     * Navigator comes after NavigationView in both listing and values, because "Navigati" sorts
     * before "Navigato". label (0x2c95) is below id (0x2c96).
     */
    public static final int Navigator_android_id = 0x00002c96;
    public static final int Navigator_android_label = 0x00002c95;
    public static final int OnClick_clickAction = 0x00002c97;
    public static final int OnClick_targetId = 0x00002c98;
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
    public static final int PictureLongScaleImageView_assetName = 0x00002cb7;
    public static final int PictureLongScaleImageView_panEnabled = 0x00002cb8;
    public static final int PictureLongScaleImageView_quickScaleEnabled = 0x00002cb9;
    public static final int PictureLongScaleImageView_src = 0x00002cba;
    public static final int PictureLongScaleImageView_tileBackgroundColor = 0x00002cbb;
    public static final int PictureLongScaleImageView_zoomEnabled = 0x00002cbc;
    public static final int PictureMediumBoldTextView_stroke_Width = 0x00002cbd;
    public static final int PictureRoundCornerRelativeLayout_psBottomNormal = 0x00002cbe;
    public static final int PictureRoundCornerRelativeLayout_psCorners = 0x00002cbf;
    public static final int PictureRoundCornerRelativeLayout_psTopNormal = 0x00002cc0;
    /**
     * Listed first but numbered after the PopupWindow run, which is 0x2cc1 to 0x2cc3.
     * popupBackground is the lowest value there, not popupAnimationStyle.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 0x00002cc4;
    public static final int PopupWindow_android_popupAnimationStyle = 0x00002cc2;
    public static final int PopupWindow_android_popupBackground = 0x00002cc1;
    public static final int PopupWindow_overlapAnchor = 0x00002cc3;
    public static final int PreviewView_implementationMode = 0x00002cc5;
    public static final int PreviewView_scaleType = 0x00002cc6;
    /**
     * The android_ fields run from textSize (0x2cc7) to text (0x2cc9). The ppv fields follow
     * alphabetically from 0x2cca to 0x2cd7.
     */
    public static final int ProgressPieView_android_text = 0x00002cc9;
    public static final int ProgressPieView_android_textColor = 0x00002cc8;
    public static final int ProgressPieView_android_textSize = 0x00002cc7;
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
     * visibility (0x2cd8) is below alpha (0x2cd9).
     */
    public static final int PropertySet_android_alpha = 0x00002cd9;
    public static final int PropertySet_android_visibility = 0x00002cd8;
    public static final int PropertySet_layout_constraintTag = 0x00002cda;
    public static final int PropertySet_motionProgress = 0x00002cdb;
    public static final int PropertySet_visibilityMode = 0x00002cdc;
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
     * Each QMUIAlpha* group repeats the same two attribute names, disabled then pressed, with its
     * own pair of values. Together the groups cover 0x2cf0 to 0x2cfd. Reusing one group's field
     * for another group reads a different value.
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
     * QMUIButton has no android_ fields, so the whole group is alphabetical. It starts at 0x2cfe,
     * and leftDividerColor at 0x2d05 is the highest value in this class.
     */
    public static final int QMUIButton_qmui_borderColor = 0x00002cfe;
    public static final int QMUIButton_qmui_borderWidth = 0x00002cff;
    public static final int QMUIButton_qmui_bottomDividerColor = 0x00002d00;
    public static final int QMUIButton_qmui_bottomDividerHeight = 0x00002d01;
    public static final int QMUIButton_qmui_bottomDividerInsetLeft = 0x00002d02;
    public static final int QMUIButton_qmui_bottomDividerInsetRight = 0x00002d03;
    public static final int QMUIButton_qmui_hideRadiusSide = 0x00002d04;
    public static final int QMUIButton_qmui_leftDividerColor = 0x00002d05;
  }
}
