// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport. The real SDK is served
// (com.tencent.bugly:crashreport) but its start-up sends crash and device reports to Bugly's own servers, which no
// run here may reach; this stand-in does nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
