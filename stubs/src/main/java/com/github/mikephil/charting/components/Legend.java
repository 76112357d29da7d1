// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (MPAndroidChart is not served on
// Maven Central): the chart's legend, which the code only switches off; the stand-in draws none.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
