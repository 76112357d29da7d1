/*
 * Keeps one process-wide set of listeners and tells each of them which kind of data has just
 * finished syncing, passing one of the TYPE_ codes below. Callers register and unregister their
 * own listeners, and whoever completes a sync calls notifySyncSuccess with the matching code.
 */
package com.brirolor.fitpray.observerModule;

import java.util.HashSet;

public class DataSyncHelper {
    //步数
    public static final int TYPE_STEP = 1;
    //睡眠
    public static final int TYPE_SLEEP = 2;
    //心率
    public static final int TYPE_HR = 3;
    //运动
    public static final int TYPE_SPORT = 4;
    //血压
    public static final int TYPE_BP = 5;
    //所有数据清除
    public static final int TYPE_CLEAR = 6;
    //体温
    public static final int TYPE_TEMP = 7;
    //血氧
    public static final int TYPE_BO = 8;
    private static final DataSyncHelper ourInstance = new DataSyncHelper();
    private HashSet<DataSyncListener> dataSyncListenerHashSet;

    public static DataSyncHelper getInstance() {
        return ourInstance;
    }

    private DataSyncHelper() {
        dataSyncListenerHashSet = new HashSet<>();
    }

    public void registerListener(DataSyncListener listener) {
        if (!dataSyncListenerHashSet.contains(listener)) {
            dataSyncListenerHashSet.add(listener);
        }
    }

    public void unRegisterListener(DataSyncListener listener) {
        if (dataSyncListenerHashSet.contains(listener)) {
            dataSyncListenerHashSet.remove(listener);
        }
    }

    public void notifySyncSuccess(int type) {
        // The HashSet is iterated directly, so the order of calls is unspecified. A listener must
        // not register or unregister from inside onDataSyncSuccess, because the iterator would
        // then throw ConcurrentModificationException.
        for (DataSyncListener dataSyncListener : dataSyncListenerHashSet) {
            dataSyncListener.onDataSyncSuccess(type);
        }
    }

    public interface DataSyncListener {
        void onDataSyncSuccess(int type);
    }
}
