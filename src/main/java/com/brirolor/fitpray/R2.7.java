package com.brirolor.fitpray;

/**
 * Every field in the nested classes is a static final int set from a literal, so each is a
 * compile-time constant. Java copies such values into any class that uses them, so a class
 * compiled against old values keeps them until it is rebuilt. Constant expressions can also serve
 * as switch case labels and annotation arguments, and any change that stops them being literals
 * breaks those uses.
 */
public final class R2 {
  /**
   * The values here run from 0x230a to 0x23f6. None of them repeats, and none falls in the
   * styleable range below, so one int names one entry across both classes. Adding or renumbering
   * an entry must keep both properties.
   */
  public static final class style {
    /**
     * Lines are sorted by plain character order, where an uppercase letter sorts before an
     * underscore. The values are numbered in a different order, in which an underscore comes
     * before any letter. So the values rise down the list only in stretches, and a line can hold a
     * smaller value than the one above it.
     */
    public static final int ActionSheetStyleiOS6=0x0000230a;
    public static final int ActionSheetStyleiOS7=0x0000230b;
    /**
     * With AlertDialog_AppCompat at 0x230c and AlertDialog_AppCompat_Light at 0x230d, this name
     * gets 0x230e even though it is listed first. Under the value order the underscore after
     * AlertDialog beats the S of Style. A new name near here cannot be placed by its line position
     * alone.
     */
    public static final int AlertDialogStyle=0x0000230e;
    public static final int AlertDialog_AppCompat=0x0000230c;
    public static final int AlertDialog_AppCompat_Light=0x0000230d;
    public static final int AndroidThemeColorAccentYellow=0x0000230f;
    public static final int Animation_AppCompat_Dialog=0x00002310;
    public static final int Animation_AppCompat_DropDownUp=0x00002311;
    public static final int Animation_AppCompat_Tooltip=0x00002312;
    public static final int Animation_Design_BottomSheetDialog=0x00002313;
    public static final int Animation_MaterialComponents_BottomSheetDialog=0x00002314;
    public static final int AppBaseTheme=0x00002315;
    public static final int AppConfigTheme=0x00002316;
    public static final int AppRootTheme=0x00002317;
    public static final int AppTheme=0x00002318;
    /**
     * This takes 0x231a while AutoCompleteTextView_Compat below takes 0x2319. Line order puts the
     * B of Base before the underscore, and value order does the reverse.
     */
    public static final int AutoCompleteTextViewBase_Compat=0x0000231a;
    public static final int AutoCompleteTextView_Compat=0x00002319;
    public static final int Base_AlertDialog_AppCompat=0x0000231b;
    public static final int Base_AlertDialog_AppCompat_Light=0x0000231c;
    public static final int Base_Animation_AppCompat_Dialog=0x0000231d;
    public static final int Base_Animation_AppCompat_DropDownUp=0x0000231e;
    public static final int Base_Animation_AppCompat_Tooltip=0x0000231f;
    public static final int Base_CardView=0x00002320;
    /**
     * The same ordering rule holds here. Base_DialogWindowTitle_AppCompat on the next line is
     * 0x2321, one below this entry's 0x2322.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat=0x00002322;
    public static final int Base_DialogWindowTitle_AppCompat=0x00002321;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon=0x00002323;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel=0x00002324;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text=0x00002325;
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
    public static final int Base_Theme_AppCompat=0x0000235a;
    public static final int Base_Theme_AppCompat_CompactMenu=0x0000235b;
    public static final int Base_Theme_AppCompat_Dialog=0x0000235c;
    /**
     * DialogWhenLarge is 0x2360, after every Dialog_ entry from 0x235c to 0x235f, because all
     * names that continue with an underscore come first under the value order. The same holds for
     * the Light, MaterialComponents and Light MaterialComponents groups below, where
     * DialogWhenLarge gets 0x2367, 0x2370 and 0x237a.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x00002360;
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x0000235d;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x0000235e;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x0000235f;
    public static final int Base_Theme_AppCompat_Light=0x00002361;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x00002362;
    public static final int Base_Theme_AppCompat_Light_Dialog=0x00002363;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x00002367;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x00002364;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x00002365;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x00002366;
    public static final int Base_Theme_MaterialComponents=0x00002368;
    public static final int Base_Theme_MaterialComponents_Bridge=0x00002369;
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x0000236a;
    public static final int Base_Theme_MaterialComponents_Dialog=0x0000236b;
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
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x0000237a;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x00002376;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x00002377;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x00002378;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x00002379;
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
    public static final int Base_V7_Theme_AppCompat=0x000023a6;
    public static final int Base_V7_Theme_AppCompat_Dialog=0x000023a7;
    public static final int Base_V7_Theme_AppCompat_Light=0x000023a8;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x000023a9;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x000023aa;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x000023ab;
    public static final int Base_V7_Widget_AppCompat_EditText=0x000023ac;
    public static final int Base_V7_Widget_AppCompat_Toolbar=0x000023ad;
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
     * ButtonBar at 0x23bf and ButtonBar_AlertDialog at 0x23c0 come after the five Button_ entries
     * from 0x23ba to 0x23be. Those entries are listed below them.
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
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x000023f2;
    /**
     * The values jump here from 0x23f2 on the line above to 0x23f5, so no constant in this class
     * holds 0x23f3 or 0x23f4. Code cannot assume the range is gap-free or count entries by
     * subtracting the first value from the last.
     */
    public static final int BaseCamera_AppTheme=0x000023f5;
    public static final int BaseCamera_AppTheme_NoActionBar=0x000023f6;
  }

  /**
   * The values here run from 0x30b2 to 0x30eb. They are distinct and lie above everything in
   * style, and the same uniqueness rule applies when entries change.
   */
  public static final class styleable {
    /**
     * The double underscore is part of the name as written, and uses must spell it the same way.
     * This entry holds the lowest value in this class, 0x30b2.
     */
    public static final int ViewpagerIndicator__text_nomalColor=0x000030b2;
    public static final int WormDotsIndicator_dotsClickable=0x000030b3;
    public static final int WormDotsIndicator_dotsColor=0x000030b4;
    public static final int WormDotsIndicator_dotsCornerRadius=0x000030b5;
    public static final int WormDotsIndicator_dotsSize=0x000030b6;
    public static final int WormDotsIndicator_dotsSpacing=0x000030b7;
    public static final int WormDotsIndicator_dotsStrokeColor=0x000030b8;
    public static final int WormDotsIndicator_dotsStrokeWidth=0x000030b9;
    /**
     * minHeight is listed first but holds 0x30bb, while minWidth holds 0x30ba, because values and
     * lines follow different orders. Code that reads these two by position must use the constants,
     * not their line order.
     */
    public static final int YcCardView_android_minHeight=0x000030bb;
    public static final int YcCardView_android_minWidth=0x000030ba;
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
     * Names from here on begin with lowercase letters. They sort after every uppercase name in
     * both orders, so their values keep rising from 0x30c9 up to the last entry at 0x30eb.
     */
    public static final int flowlayout_auto_select_effect=0x000030c9;
    public static final int flowlayout_max_select=0x000030ca;
    public static final int include_constraintSet=0x000030cb;
    public static final int pickerview_pickerview_dividerColor=0x000030cc;
    public static final int pickerview_pickerview_gravity=0x000030cd;
    public static final int pickerview_pickerview_lineSpacingMultiplier=0x000030ce;
    public static final int pickerview_pickerview_textColorCenter=0x000030cf;
    public static final int pickerview_pickerview_textColorOut=0x000030d0;
    public static final int pickerview_pickerview_textSize=0x000030d1;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=0x000030d2;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=0x000030d3;
    public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=0x000030d4;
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
    public static final int zxing_camera_preview_zxing_framing_rect_height=0x000030e2;
    public static final int zxing_camera_preview_zxing_framing_rect_width=0x000030e3;
    public static final int zxing_camera_preview_zxing_preview_scaling_strategy=0x000030e4;
    public static final int zxing_camera_preview_zxing_use_texture_view=0x000030e5;
    public static final int zxing_finder_zxing_possible_result_points=0x000030e6;
    public static final int zxing_finder_zxing_result_view=0x000030e7;
    public static final int zxing_finder_zxing_viewfinder_laser=0x000030e8;
    public static final int zxing_finder_zxing_viewfinder_laser_visibility=0x000030e9;
    public static final int zxing_finder_zxing_viewfinder_mask=0x000030ea;
    public static final int zxing_view_zxing_scanner_layout=0x000030eb;
  }

}
