package com.brirolor.fitpray;

/**
 * Holds only compile-time int constants. Because every field is static final with a literal value,
 * Java copies each number into any class compiled against it. Changing a value here leaves those
 * copies stale until the using classes are recompiled too. In return, these fields can be used as
 * switch case labels and annotation arguments.
 */
public final class R2 {
  /**
   * Constants are grouped by name prefix: Constraint_, ConstraintOverride_, ConstraintSet_ and
   * CoordinatorLayout_Layout_. Within each group, values rise in declaration order. No two fields
   * in this class share a value, so a number identifies exactly one name. The same suffix in
   * different groups maps to different numbers. For example, visibility is 10330 under
   * Constraint_, 10575 under ConstraintOverride_ and 10683 under ConstraintSet_. One group's field
   * cannot stand in for another group's field of the same suffix.
   */
  public static final class styleable {

    /**
     * The Constraint_ group runs without gaps from 10328 to 10451, which is 10451 - 10328 + 1 =
     * 124 values. A field's offset from this first value follows from its place in the list;
     * Constraint_android_elevation, for instance, is 10354 - 10328 = 26. Inserting or removing a
     * field in the middle would shift every later value.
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
     * This is the first Constraint_ field without the android_ prefix. All android_ fields in this
     * group come before it, from 10328 to 10354.
     */
    public static final int Constraint_animateCircleAngleTo = 10355;

    public static final int Constraint_animateRelativeTo = 10356;

    public static final int Constraint_barrierAllowsGoneWidgets = 10357;

    public static final int Constraint_barrierDirection = 10358;

    public static final int Constraint_barrierMargin = 10359;

    public static final int Constraint_chainUseRtl = 10360;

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

    /**
     * Constraint_ and ConstraintOverride_ each have a plain layout_constraintHeight and
     * layout_constraintWidth. ConstraintSet_ has neither, only the _default, _max, _min and
     * _percent forms. A name present in one group is not assumed to exist in another.
     */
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

    public static final int Constraint_visibilityMode = 10451;

    /**
     * ConstraintOverride_ does not continue from Constraint_. The values 10452 to 10574 belong to
     * no field in this class. Unlike the other groups, this group is not contiguous at the start:
     * it jumps from 10575 to 10590 and then to 10598 before running without gaps from 10600 to
     * 10680.
     */
    public static final int ConstraintOverride_android_visibility = 10575;

    /**
     * Of the android_ fields, ConstraintOverride_ declares only visibility, translationY and
     * translationZ. The numbers between them belong to no field here, so they cannot be found by
     * counting up from 10575.
     */
    public static final int ConstraintOverride_android_translationY = 10590;

    public static final int ConstraintOverride_android_translationZ = 10598;

    public static final int ConstraintOverride_animateCircleAngleTo = 10600;

    public static final int ConstraintOverride_animateRelativeTo = 10601;

    public static final int ConstraintOverride_barrierAllowsGoneWidgets = 10602;

    public static final int ConstraintOverride_barrierDirection = 10603;

    public static final int ConstraintOverride_barrierMargin = 10604;

    public static final int ConstraintOverride_chainUseRtl = 10605;

    /**
     * ConstraintOverride_ has constraint_referenced_ids but no constraint_referenced_tags. By
     * contrast, Constraint_ and ConstraintSet_ both declare the tags field right after the ids
     * field.
     */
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

    /**
     * motionTarget appears only in the ConstraintOverride_ group. Neither Constraint_ nor
     * ConstraintSet_ has a field by this name.
     */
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

    public static final int ConstraintOverride_visibilityMode = 10680;

    /**
     * The ConstraintSet_ group runs without gaps from 10681 to 10802, which is 10802 - 10681 + 1 =
     * 122 values. It starts one past the last ConstraintOverride_ value, 10680.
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
     * pivotX and pivotY appear only under ConstraintSet_. They sit between minHeight and alpha,
     * which moves every later android_ field up by two compared with the Constraint_ group's
     * sequence.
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

    public static final int ConstraintSet_animateCircleAngleTo = 10710;

    public static final int ConstraintSet_animateRelativeTo = 10711;

    public static final int ConstraintSet_barrierAllowsGoneWidgets = 10712;

    public static final int ConstraintSet_barrierDirection = 10713;

    public static final int ConstraintSet_barrierMargin = 10714;

    public static final int ConstraintSet_chainUseRtl = 10715;

    /**
     * constraintRotate and deriveConstraintsFrom exist only in the ConstraintSet_ group. Their
     * place in the list fixes the values of all fields that follow them.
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

    /**
     * Of the quantizeMotion fields, ConstraintSet_ declares only quantizeMotionSteps. The
     * interpolator and phase fields that Constraint_ and ConstraintOverride_ declare are not
     * present here.
     */
    public static final int ConstraintSet_quantizeMotionSteps = 10800;

    public static final int ConstraintSet_transitionEasing = 10801;

    /**
     * ConstraintSet_ has no transformPivotTarget or visibilityMode field, so the group ends on
     * transitionPathRotate at 10802.
     */
    public static final int ConstraintSet_transitionPathRotate = 10802;

    /**
     * The CoordinatorLayout_Layout_ group starts at 10805. The values 10803 and 10804 belong to no
     * field in this class. Its three fields are contiguous from 10805 to 10807.
     */
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 10805;

    public static final int CoordinatorLayout_Layout_layout_anchor = 10806;

    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10807;
  }
}
