/*
 * Adds newly recorded steps to the user's lifetime total and picks the matching level from a saved
 * level list. It stores the result locally, tells LevelUpdateHelper listeners, and posts the level
 * and total to the server. Step-hour records and sport records are each flagged once counted, so a
 * later run adds only what arrived since. The isUploading flag turns overlapping start commands
 * into no-ops until the network call returns.
 */
package com.brirolor.fitpray.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.reflect.TypeToken;
import com.brirolor.database.bean.SportDataBean;
import com.brirolor.database.bean.health.AllHistoryStepBean;
import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.Constants;
import com.brirolor.fitpray.network.NetWorkManager;
import com.brirolor.fitpray.network.bean.LevelInfoBean;
import com.brirolor.fitpray.observerModule.LevelUpdateHelper;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.SignUtils;
import com.ys.module.log.LogUtils;

import java.util.List;
import java.util.Map;

public class UpdateLevelDataService extends Service {

    /**
     * Set before updateData runs and cleared on every exit path, including both network callbacks.
     * A start command that arrives while it is true is ignored rather than queued.
     */
    private boolean isUploading = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!isUploading) {
            isUploading = true;
            updateData();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void updateData() {
        int steps = 0;
        // With no saved total yet, a fresh record for this user is created here and first saved by
        // saveOrUpdate below.
        AllHistoryStepBean allHistoryStepBean = DataManagerFactory.getInstance().getAllHistoryStepManager().query(AppConfig.getInstance().getLoginInfo().getUid());
        if (allHistoryStepBean == null) {
            allHistoryStepBean = new AllHistoryStepBean();
            allHistoryStepBean.setUserId(AppConfig.getInstance().getLoginInfo().getUid());
            allHistoryStepBean.setIsSync(false);
        }
        String userId = AppConfig.getInstance().getLoginInfo().getUid();
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        // Without a saved device MAC there is nothing to query, so the run ends here.
        if (deviceBean == null || deviceBean.getMac() == null) {
            isUploading = false;
            return;
        }
        boolean isNeedUploadData = false;
        List<StepDataBean> stepDataBeanList = DataManagerFactory.getInstance().getStepManager().queryNotUpdate(userId, deviceBean.getMac());
        // A non-null list, even an empty one, forces the level update and upload below.
        if (stepDataBeanList != null) {
            isNeedUploadData = true;
            for (StepDataBean stepDataBean : stepDataBeanList) {
                if (stepDataBean.getHourData() != null && stepDataBean.getHourData().size() > 0) {
                    for (StepHourData stepHourData : stepDataBean.getHourData()) {
                        // Hours already flagged as added were counted on an earlier run and are
                        // skipped, so each hour's steps enter the total once. For example, hours
                        // of 500 (added) and 300 (not added) raise the total by 300.
                        if (stepHourData.isAdd()) {
                            continue;
                        }
                        steps += stepHourData.getStep();
                        stepHourData.setAdd(true);
                    }
                }
                // Setting isUpdate here flips the same flag that UpdateRankStepService checks
                // before posting a day's hourly steps.
                stepDataBean.setIsUpdate(true);
            }
            DataManagerFactory.getInstance().getStepManager().update(stepDataBeanList);
        }
        List<SportDataBean> sportDataBeanArrayList = DataManagerFactory.getInstance().getSportDataManager().queryNotAdd(AppConfig.getInstance().getLoginInfo().getUid());
        if (sportDataBeanArrayList != null && sportDataBeanArrayList.size() > 0) {
            for (SportDataBean dataBean : sportDataBeanArrayList) {
                int mode = dataBean.getSportMode();
                // Only sport modes 0, 1 and 3 add steps and get flagged. Records of other modes
                // stay unflagged and are returned and logged again on every run.
                if (mode == 0 || mode == 1 || mode == 3) {
                    steps += dataBean.getStep();
                    dataBean.setIsAdd(true);
                }
                LogUtils.w("SportDataBean: " + dataBean.toString());
            }
            // Any non-empty sport list triggers an upload, even when none of its records had a
            // counted mode.
            isNeedUploadData = true;
            DataManagerFactory.getInstance().getSportDataManager().update(sportDataBeanArrayList);
            // Queries again only to log the records still not flagged after the update.
            List<SportDataBean> sportBean = DataManagerFactory.getInstance().getSportDataManager().queryNotAdd(AppConfig.getInstance().getLoginInfo().getUid());
            for (SportDataBean dataBean : sportBean) {
                LogUtils.w("SportDataBean11: " + dataBean.toString());
            }
        }
        if (isNeedUploadData) {
            List<LevelInfoBean> levelInfoBeans = SpUtils.getShareData("sport_level_list", new TypeToken<List<LevelInfoBean>>() {
            }.getType());
            // Picks the first level in list order whose need_step is above the new total (as
            // MyFragment shows it). For example, with need_step 1000 then 5000 and a total of 3000,
            // the second level is chosen. With no match or no saved list, the id stays 1 and the
            // name stays empty.
            int total = allHistoryStepBean.getSteps() + steps;
            int id = 1;
            String levelName = "";
            if (levelInfoBeans != null) {
                for (int i = 0; i < levelInfoBeans.size(); i++) {
                    if (total < levelInfoBeans.get(i).getNeed_step()) {
                        id = levelInfoBeans.get(i).getId();
                        levelName = levelInfoBeans.get(i).getLevel_name();
                        break;
                    }
                }
            }
            allHistoryStepBean.setLevelId(String.valueOf(id));
            allHistoryStepBean.setLevelName(levelName);
            allHistoryStepBean.setSteps(total);
            DataManagerFactory.getInstance().getAllHistoryStepManager().saveOrUpdate(allHistoryStepBean);
            // Listeners run after the local save, so the stored record already holds the new level
            // before the server request below is sent.
            LevelUpdateHelper.getInstance().notifyLevelUpdate();
            //请求接口更新阶位信息
            Map<String, String> signMap = Constants.getPubQueryMap();
            signMap.put("level_id", String.valueOf(id));
            signMap.put("level_name", levelName);
            // The total sent is the value just saved, so the server receives the same number the
            // local record holds.
            signMap.put("step_total", String.valueOf(allHistoryStepBean.getSteps()));
            // The sign is computed from the map as filled so far and then added to it, so any new
            // parameter must be put in before this call.
            String sign = SignUtils.getSign(signMap, true);
            signMap.put("sign", sign);
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLevelData(signMap), result -> {
                isUploading = false;
            }, error -> {
                isUploading = false;
            });
        } else {
            isUploading = false;
        }
    }
}
