/*
 * Builds step history for a week, a month or a year of the bound watch from the local database.
 * The date range is computed first, then the database is queried by user id, date range and the
 * stored watch address, and the daily rows are summed into one entry per label.
 */
package com.brirolor.fitpray.utils;

import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.viewModule.history.HistoryStepDataBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地数据库的步数历史（当前绑定设备）
 */
public class HistoryData2Utils {

    /**
     * @param type  1 周（index 为天数偏移，取所在的一周），2 月（月偏移），3 年（年偏移）
     * @param index 偏移，0 为当前
     * @return 周、月：每天一项，label 为 "MM/dd"；年：每月一项，label 为 "yyyy-MM"。没有数据的日期不在列表中
     */
    public static List<HistoryStepDataBean> getStepHistoryList(int type, int index) {
        String start, end;
        // Week and month take the first and last of the dates Utils returns as the range; the year
        // runs from January 1 to December 31.
        if (type == 1) {
            List<String> week = Utils.getWeek2Date(index);
            start = week.get(0);
            end = week.get(week.size() - 1);
        } else if (type == 2) {
            List<String> month = Utils.getMonthDate(index);
            start = month.get(0);
            end = month.get(month.size() - 1);
        } else {
            String year = Utils.getYear(index);
            start = year + "-01-01";
            end = year + "-12-31";
        }
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        // With no stored device an empty address is passed to the query.
        String mac = deviceBean != null ? deviceBean.getMac() : "";
        List<StepDataBean> days = DataManagerFactory.getInstance().getStepManager()
                .queryBetweenDate(AppConfig.getInstance().getLoginInfo().getUid(), start, end, mac);
        // label -> 步数、距离、卡路里、有步数的天数
        Map<String, int[]> sums = new LinkedHashMap<>();
        if (days != null) {
            for (StepDataBean day : days) {
                // From "yyyy-MM-dd", the year view keeps "yyyy-MM" and the other views turn it
                // into "yyyy/MM/dd" and drop the first five characters, leaving "MM/dd"; days with
                // the same label are merged.
                String label = type == 3 ? day.getDate().substring(0, 7) : day.getDate().replace("-", "/").substring(5);
                int[] sum = sums.get(label);
                if (sum == null) {
                    sum = new int[4];
                    sums.put(label, sum);
                }
                int daySteps = 0;
                if (day.getHourData() != null) {
                    for (StepHourData hour : day.getHourData()) {
                        // A negative step, distance or calorie value drops that whole hour from
                        // all three sums.
                        if (hour.getStep() < 0 || hour.getDistance() < 0 || hour.getCalorie() < 0) {
                            continue;
                        }
                        daySteps += hour.getStep();
                        sum[1] += hour.getDistance();
                        sum[2] += hour.getCalorie();
                    }
                }
                sum[0] += daySteps;
                // A day with no steps still creates its label but does not count in the active-day
                // total.
                if (daySteps > 0) {
                    sum[3]++;
                }
            }
        }
        List<HistoryStepDataBean> list = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : sums.entrySet()) {
            int[] sum = entry.getValue();
            list.add(new HistoryStepDataBean(entry.getKey(), sum[0], sum[1], sum[2], sum[3]));
        }
        return list;
    }
}
