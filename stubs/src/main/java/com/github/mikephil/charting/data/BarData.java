// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (MPAndroidChart is not served on Maven
// Central): the bar series of a chart and the width of a bar (in x units).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setDrawValues(boolean enabled) {
        for (BarDataSet set : dataSets) set.setDrawValues(enabled);
    }

    public void clearValues() {
        for (BarDataSet set : dataSets) set.clear();
    }
}
