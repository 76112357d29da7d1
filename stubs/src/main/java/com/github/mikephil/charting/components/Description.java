// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (MPAndroidChart is not served
// on Maven Central): the chart's description text, which the code only switches off; the stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
