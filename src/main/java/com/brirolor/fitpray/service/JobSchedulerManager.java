/*
 * Wraps the application context and schedules one periodic, persisted job for AliveJobService
 * under a fixed id.
 */
package com.brirolor.fitpray.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

/**
 * 保活任务：定时运行 AliveJobService，由它重启 MsgPushService 并再次安排任务。
 */
public class JobSchedulerManager {
    private static final int JOB_ID = 1;
    /**
     * 周期任务的最短间隔为 15 分钟
     */
    private static final long JOB_INTERVAL = 15 * 60 * 1000;
    private final Context mContext;
    private final JobScheduler mJobScheduler;

    private JobSchedulerManager(Context context) {
        mContext = context.getApplicationContext();
        mJobScheduler = (JobScheduler) mContext.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    /**
     * 不保存静态实例，避免长期持有 Context
     */
    public static JobSchedulerManager getJobSchedulerInstance(Context context) {
        return new JobSchedulerManager(context);
    }

    /**
     * 同一个 id 重新安排会替换之前的任务
     */
    public void startJobScheduler() {
        // setPersisted keeps the job across reboots, and the system requires the
        // RECEIVE_BOOT_COMPLETED permission for that.
        JobInfo jobInfo = new JobInfo.Builder(JOB_ID, new ComponentName(mContext, AliveJobService.class))
                .setPeriodic(JOB_INTERVAL)
                .setPersisted(true)
                .build();
        mJobScheduler.schedule(jobInfo);
    }
}
