/*
 * Reuses HistoryStepAdapter unchanged, so these hourly rows look the same whatever source the
 * StepHourData list comes from.
 */
package com.brirolor.fitpray.function.home.fragment.newHistory.adapter;

import android.content.Context;

/**
 * 云端一天的每小时记录（点开某天后展开），行与本地的每小时列表相同
 */
public class HistoryNetWorkStepAdapter extends HistoryStepAdapter {

    public HistoryNetWorkStepAdapter(Context context) {
        super(context);
    }
}
