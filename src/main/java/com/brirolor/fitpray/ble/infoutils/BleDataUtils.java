/*
 * Decodes binary packets from a connected Bluetooth wearable and turns them into stored health
 * records, saved preferences and EventBus notifications. Sport packets (step totals, hourly steps,
 * sleep segments, sleep summaries) and health packets (heart rate, blood pressure, blood oxygen)
 * are merged with rows found by user id, date and device MAC through the DataManagerFactory
 * managers. Setting acknowledgements drive a chain of further writes through NotifyWriteUtils, but
 * only while its status is SYNCHRONIZE. Watch face, OTA and device setting packets are parsed into
 * beans kept in SpUtils or the AppConfig singleton, and each handler posts an event so screens can
 * refresh.
 */
package com.brirolor.fitpray.ble.infoutils;

import android.text.TextUtils;

import com.brirolor.database.bean.health.BloodOxygenData;
import com.brirolor.database.bean.health.BloodOxygenDataBean;
import com.brirolor.database.bean.health.BloodPressureData;
import com.brirolor.database.bean.health.BloodPressureDataBean;
import com.brirolor.database.bean.health.HeartRateData;
import com.brirolor.database.bean.health.HeartRateDataBean;
import com.brirolor.database.bean.health.SleepDataBean;
import com.brirolor.database.bean.health.SleepPartData;
import com.brirolor.database.bean.health.SleepResultDataBean;
import com.brirolor.database.bean.health.StepDataBean;
import com.brirolor.database.bean.health.StepHourData;
import com.brirolor.database.manager.DataManagerFactory;
import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.BoLastBean;
import com.brirolor.fitpray.ble.bean.BpLastBean;
import com.brirolor.fitpray.ble.bean.CustomizeWatchFaceBean;
import com.brirolor.fitpray.ble.bean.DNDRaiseBean;
import com.brirolor.fitpray.ble.bean.DeviceSettingInfoBean;
import com.brirolor.fitpray.ble.bean.HeartRateLastBean;
import com.brirolor.fitpray.ble.bean.HrAutoTestBean;
import com.brirolor.fitpray.ble.bean.OtaUpdateInfoBean;
import com.brirolor.fitpray.ble.bean.SedentaryRemindBean;
import com.brirolor.fitpray.ble.bean.SleepLastBean;
import com.brirolor.fitpray.ble.bean.SleepSettingBean;
import com.brirolor.fitpray.ble.bean.WatchFaceBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.brirolor.fitpray.ble.listener.BleDataListener;
import com.brirolor.fitpray.ble.utils.BleUtils;
import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.HexUtil;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;
import com.brirolor.fitpray.event.DeviceFunEvent;
import com.brirolor.fitpray.event.OtaStatusEvent;
import com.brirolor.fitpray.event.SyncDataEvent;
import com.brirolor.fitpray.event.TodayStepEvent;
import com.brirolor.fitpray.sharedpreferences.DeviceBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.DateUtil;
import com.brirolor.fitpray.utils.JsonUtils;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no fields; every handler is static and shares state only through singletons such as
 * AppConfig, SpUtils, MBleManager and NotifyWriteUtils.
 */
public class BleDataUtils {
    /**
     * Reads the subtype at val[6]. For the dated subtypes the date sits at bytes 9-10, the record
     * count at 11-12 and the records start at 13. Only subtypes 1-4 with data set needSynchronize,
     * which makes the method post one SyncDataEvent(true, 0) at the end.
     */
    public static void handleSportData(byte[] val) {
        // The login uid, the date and the MAC together form the key for every database lookup
        // below.
        String id = AppConfig.getInstance().getLoginInfo().getUid();
        // The device name and MAC saved in preferences win; either one falls back to the live
        // MBleManager connection when the saved bean is null or that field is empty.
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        String name = "";
        String mac = "";
        if (deviceBean != null) {
            name = deviceBean.getName();
            mac = deviceBean.getMac();
        }
        name = TextUtils.isEmpty(name) ? MBleManager.getInstance().getDeviceName() : name;
        mac = TextUtils.isEmpty(mac) ? MBleManager.getInstance().getDeviceAddress() : mac;
        boolean needSynchronize = false;
        // A subtype with no case falls through with needSynchronize still false, so nothing is
        // stored or posted.
        switch (val[6]) {
            case 0: {
                // 当日运动总数据
                int step = BleUtils.byte2Int(val[9], val[10], val[11], val[12]);
                // Steps, distance and calories are three consecutive four-byte values at offsets
                // 9, 13 and 17.
                int distance = BleUtils.byte2Int(val[13], val[14], val[15], val[16]);
                int calorie = BleUtils.byte2Int(val[17], val[18], val[19], val[20]);
                LogUtils.e("当日计步数据: " + HexUtil.formatHexString(val) + " 解析：step == " + step + " distance == " + distance + " calorie == " + calorie);
                // Any value outside its range discards the whole packet, so no event is posted.
                // Each upper bound here is ten times the per-record bound used for the hourly data
                // below (2400000 against 240000, and so on).
                if (step > 2400000 || step < 0 || distance > 1920000 || distance < 0 || calorie > 44640000 || calorie < 0) {
                    break;
                }
                // Daily totals are only broadcast, never written to the database, and they don't
                // set needSynchronize.
                EventBus.getDefault().post(new TodayStepEvent(step, distance, calorie));
                break;
            }
            case 1: {
                // The two date bytes are turned into a formatted date string, which is the storage
                // key together with uid and MAC.
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                //分时运动数据
                int count = BleUtils.byte2Int(val[11], val[12]);
                // The declared count is capped by the number of whole 12-byte records in the
                // packet. For example, a 61-byte packet holds (61 - 13) / 12 = 4 records, so a
                // declared count of 24 becomes 4.
                count = Math.min(count, (val.length - 13) / 12);
                if (count == 0) {
                    break;
                }
                needSynchronize = true;
                List<StepHourData> stepHourDataList = new ArrayList<>();
                // Record i starts at 13 + 12 * i with steps, distance and calories at four bytes
                // each. For i = 2 that is bytes 37-40, 41-44 and 45-48.
                for (int i = 0; i < count; i++) {
                    byte[] allStep = new byte[4];
                    allStep[0] = val[i * 12 + 13];
                    allStep[1] = val[i * 12 + 14];
                    allStep[2] = val[i * 12 + 15];
                    allStep[3] = val[i * 12 + 16];
                    int step = BleUtils.byte2Int(allStep);
                    int distance = BleUtils.byte2Int(val[i * 12 + 17], val[i * 12 + 18], val[i * 12 + 19], val[i * 12 + 20]);
                    int calorie = BleUtils.byte2Int(val[i * 12 + 21], val[i * 12 + 22], val[i * 12 + 23], val[i * 12 + 24]);
                    // An out-of-range record is zeroed rather than skipped, so the list position
                    // stays equal to the record index stored by setTime. The flag merge below
                    // depends on that by calling get(time).
                    if (step > 240000 || step < 0 || distance > 192000 || distance < 0 || calorie > 4464000 || calorie < 0) {
                        step = 0;
                        distance = 0;
                        calorie = 0;
                    }
                    StepHourData stepHourBean = new StepHourData();
                    stepHourBean.setTime(i);
                    stepHourBean.setStep(step);
                    stepHourBean.setDistance(distance);
                    stepHourBean.setCalorie(calorie);
                    // Both flags start cleared and are copied back from the stored day only when
                    // that hour is unchanged.
                    stepHourBean.setAdd(false);
                    stepHourBean.setUpdate(false);
                    stepHourDataList.add(stepHourBean);
                }
                // Looks for a row already saved for this user, date and device, so a resync
                // updates the same day.
                StepDataBean stepDataBean = DataManagerFactory.getInstance().getStepManager().queryByDate(id, date, mac);
                if (stepDataBean != null) {
                    if (stepDataBean.getHourData() != null && stepDataBean.getHourData().size() > 0) {
                        List<StepHourData> oldHourData = stepDataBean.getHourData();
                        // size is the last valid index of the new list. The check that follows
                        // keeps get() in bounds when the stored day has more hours than this
                        // packet.
                        int size = stepHourDataList.size() - 1;
                        for (StepHourData hourData : oldHourData) {
                            if (hourData.isAdd() || hourData.isUpdate()) {
                                // Only hours that were flagged before are looked at. Their flags
                                // carry over when the step count is the same; an hour whose steps
                                // changed keeps false flags.
                                if (hourData.getTime() <= size) {
                                    StepHourData dataBean = stepHourDataList.get(hourData.getTime());
                                    if (dataBean.getStep() == hourData.getStep()) {
                                        dataBean.setAdd(hourData.isAdd());
                                        dataBean.setUpdate(hourData.isUpdate());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    stepDataBean = new StepDataBean();
                    stepDataBean.setDate(date);
                    stepDataBean.setUserId(id);
                    stepDataBean.setDeviceName(name);
                    stepDataBean.setMac(mac);
                }
                // Both flags are cleared on every save, whether the bean was just created or
                // loaded.
                stepDataBean.setIsUpdate(false);
                stepDataBean.setIsUpload(false);
                stepDataBean.setStorageType(AppConfig.getInstance().getDataStorageType().getType());
                // The stored hour list is replaced as a whole, so stored hours beyond this
                // packet's count are dropped.
                stepDataBean.setHourData(stepHourDataList);
                DataManagerFactory.getInstance().getStepManager().saveOrUpdate(stepDataBean);
                break;
            }
            case 2: {
                // Sleep segments use 4-byte records: an end minute at bytes 13-14 + 4i, one byte
                // that is not read, and the mode at 16 + 4i.
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                LogUtils.e("date: " + date);
                int count = BleUtils.byte2Int(val[11], val[12]);
                // Example: a 25-byte packet holds (25 - 13) / 4 = 3 records, whatever count it
                // declares.
                count = Math.min(count, (val.length - 13) / 4);
                if (count == 0) {
                    break;
                }
                needSynchronize = true;
                // The first record's end minute becomes the first start. Iteration 0 therefore
                // gives a length of 0 and is skipped; the first record serves only as the opening
                // boundary.
                int dayMinute = BleUtils.byte2Int(val[13], val[14]);
                SleepDataBean sleepBean = DataManagerFactory.getInstance().getSleepManager()
                        .queryByDate(id, date, mac);
                if (sleepBean == null) {
                    sleepBean = new SleepDataBean();
                    sleepBean.setDate(date);
                    sleepBean.setUserId(id);
                    sleepBean.setDeviceName(name);
                    sleepBean.setMac(mac);
                }
                sleepBean.setIsUpdate(false);
                // Segments saved earlier for the day are kept and new ones are appended. Repeated
                // syncs therefore accumulate, and only containsSleepPart keeps them from doubling.
                List<SleepPartData> sleepPartList = sleepBean.getSleepPartList();
                if (sleepPartList == null) {
                    sleepPartList = new ArrayList<>();
                }
                int start = dayMinute;
                for (int i = 0; i < count; i++) {
                    // The mode comes from the record whose end minute closes the segment.
                    byte mode = val[16 + i * 4];
                    int startTime = start;
                    int endTime = BleUtils.byte2Int(val[13 + i * 4], val[14 + i * 4]);
                    int sleepTime = endTime - startTime;
                    // Example with end minutes 1320, 1380 and 1410: the segments become 1320-1380
                    // (60 minutes) and 1380-1410 (30 minutes). A segment that crosses midnight,
                    // such as 1430 to 20, gives -1410 and is dropped. A segment already stored
                    // with the same start and end is also dropped.
                    if (sleepTime > 0 && sleepTime <= 1439 && !containsSleepPart(sleepPartList, startTime, endTime)) {
                        SleepPartData sleepData = new SleepPartData();
                        sleepData.setStartTime(startTime);
                        sleepData.setEndTime(endTime);
                        sleepData.setSleepTime(sleepTime);
                        sleepData.setMode(mode);
                        sleepPartList.add(sleepData);
                    }
                    // The start moves on even when the segment was rejected, so each record is
                    // measured from the previous record's end.
                    start = endTime;
                }
                sleepBean.setSleepPartList(sleepPartList);
                DataManagerFactory.getInstance().getSleepManager().saveOrUpdate(sleepBean);
                break;
            }
            case 3: {
                // Nothing in this packet is parsed; it only triggers the sync event below.
                needSynchronize = true;
                break;
            }
            case 4: {
                // Sleep summaries use 10-byte records with five two-byte values: start, end, deep,
                // light and awake.
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                int count = BleUtils.byte2Int(val[11], val[12]);
                // Example: a 33-byte packet gives (33 - 13) / 10 = 2 summaries.
                count = Math.min(count, (val.length - 13) / 10);
                if (count == 0) {
                    break;
                }
                int totalSleepTime = 0;
                needSynchronize = true;
                for (int i = 0; i < count; i++) {
                    byte[] start = new byte[2];
                    start[0] = val[13 + i * 10];
                    start[1] = val[14 + i * 10];
                    int startTime = BleUtils.byte2Int(start);
                    int endTime = BleUtils.byte2Int(val[15 + i * 10], val[16 + i * 10]);
                    int deepTime = BleUtils.byte2Int(val[17 + i * 10], val[18 + i * 10]);
                    int lightTime = BleUtils.byte2Int(val[19 + i * 10], val[20 + i * 10]);
                    int awakeTime = BleUtils.byte2Int(val[21 + i * 10], val[22 + i * 10]);
                    // The stored sleep time is the sum of the three phases, not end minus start.
                    int sleepTime = deepTime + lightTime + awakeTime;
                    totalSleepTime += sleepTime;
                    // Existing rows are found by their exact start and end. A summary that was
                    // already stored is left unchanged, even if its phase values differ now.
                    SleepResultDataBean sleepResultData = DataManagerFactory.getInstance().getSleepResultManager()
                            .queryDataExist(id, date, mac, startTime, endTime);
                    // Only new summaries are written, and their storage type comes from the
                    // current AppConfig setting.
                    if (sleepResultData == null) {
                        sleepResultData = new SleepResultDataBean();
                        sleepResultData.setDate(date);
                        sleepResultData.setUserId(id);
                        sleepResultData.setIsUpdate(false);
                        sleepResultData.setDeviceName(name);
                        sleepResultData.setMac(mac);
                        sleepResultData.setStartTime(startTime);
                        sleepResultData.setEndTime(endTime);
                        sleepResultData.setSleepTime(sleepTime);
                        sleepResultData.setDeepTime(deepTime);
                        sleepResultData.setLightTime(lightTime);
                        sleepResultData.setAwakeTime(awakeTime);
                        sleepResultData.setStorageType(AppConfig.getInstance().getDataStorageType().getType());
                        DataManagerFactory.getInstance().getSleepResultManager().saveOrUpdate(sleepResultData);
                    }
                }
                // The total also counts summaries that were already stored. Example: phases
                // 300+120+20 and 100+50+10 give 440 + 160 = 600 minutes saved as the last sleep
                // with this date. A total of 0 leaves the previous value in place.
                if (totalSleepTime != 0) {
                    SpUtils.saveJsonData("last_sleep_data", new SleepLastBean(date, totalSleepTime));
                }
                break;
            }
            case 5: {
                break;
            }
        }
        // Posted at most once per packet, no matter how many records were stored.
        if (needSynchronize) {
            EventBus.getDefault().post(new SyncDataEvent(true, 0));
        }
    }

    /**
     * Health packets share the sport header layout and use 8-byte records: a four-byte time in
     * seconds at 13 + 8i, a mode byte at 17 + 8i, and values at 19/20 + 8i. Each handled subtype
     * replaces the day's list with this packet's readings. An empty packet returns early and skips
     * the SyncDataEvent(true, 1) posted at the end.
     */
    public static void handleHealthData(byte[] val) {
        String id = AppConfig.getInstance().getLoginInfo().getUid();
        DeviceBean deviceBean = SpUtils.getShareData("DEVICE_INFO", DeviceBean.class);
        String name = "";
        String mac = "";
        if (deviceBean != null) {
            name = deviceBean.getName();
            mac = deviceBean.getMac();
        }
        name = TextUtils.isEmpty(name) ? MBleManager.getInstance().getDeviceName() : name;
        mac = TextUtils.isEmpty(mac) ? MBleManager.getInstance().getDeviceAddress() : mac;
        // Subtypes without a case still reach the final event post.
        switch (val[6]) {
            case 0: {
                //心率数据
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                LogUtils.e("date: " + date);
                int hrCount = BleUtils.byte2Int(val[11], val[12]);
                // Example: a 45-byte packet holds (45 - 13) / 8 = 4 readings.
                hrCount = Math.min(hrCount, (val.length - 13) / 8);
                if (hrCount == 0) {
                    // This return, unlike break in handleSportData, also skips the sync event.
                    return;
                }
                HeartRateDataBean hrBean = DataManagerFactory.getInstance().getHeartRateManager()
                        .queryByDate(id, date, mac);
                if (hrBean == null) {
                    hrBean = new HeartRateDataBean();
                    hrBean.setDate(date);
                    hrBean.setUserId(id);
                    hrBean.setDeviceName(name);
                    hrBean.setMac(mac);
                }
                hrBean.setIsUpdate(false);
                // A new list is built instead of extending the stored one, so readings of the day
                // that this packet lacks are no longer in the saved bean.
                List<HeartRateData> hrDataList = new ArrayList<>();
                for (int i = 0; i < hrCount; i++) {
                    byte[] time = new byte[4];
                    time[0] = val[13 + i * 8];
                    time[1] = val[14 + i * 8];
                    time[2] = val[15 + i * 8];
                    time[3] = val[16 + i * 8];
                    int timeSeconds = BleUtils.byte2Int(time);
                    byte mode = val[17 + i * 8];
                    // Masking with 0xff reads the byte as 0-255. Without it, a rate of 130 would
                    // arrive as -126 and fail the check below.
                    int hr = 0xff & val[20 + i * 8];
                    // Readings under 30 are dropped, so the saved list can be shorter than the
                    // record count.
                    if (hr >= 30) {
                        HeartRateData hrData = new HeartRateData();
                        hrData.setTimeSeconds(timeSeconds);
                        hrData.setHeartRate(hr);
                        hrData.setMode(mode);
                        hrData.setUpdate(false);
                        hrDataList.add(hrData);
                    }
                }
                // Only today's date updates the last heart rate. It takes the last kept reading in
                // packet order, and only when at least one reading passed the filter.
                if (DateUtil.isToday(date) && hrDataList.size() > 0) {
                    SpUtils.saveJsonData("last_heart_rate", new HeartRateLastBean(date, hrDataList.get(hrDataList.size() - 1).getHeartRate()));
                }
                hrBean.setStorageType(AppConfig.getInstance().getDataStorageType().getType());
                hrBean.setHrDataList(hrDataList);
                LogUtils.e("Heart rate: " + JsonUtils.toJson(hrBean));
                DataManagerFactory.getInstance().getHeartRateManager().saveOrUpdate(hrBean);
                break;
            }
            case 1: {
                //血压数据
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                LogUtils.e("date: " + date);
                int bpCount = BleUtils.byte2Int(val[11], val[12]);
                // Blood pressure uses the same 8-byte layout with the high value at 19 + 8i and
                // the low value at 20 + 8i.
                bpCount = Math.min(bpCount, (val.length - 13) / 8);
                if (bpCount == 0) {
                    return;
                }
                BloodPressureDataBean bpBean = DataManagerFactory.getInstance().getBloodPressureManager()
                        .queryByDate(id, date, mac);
                if (bpBean == null) {
                    bpBean = new BloodPressureDataBean();
                    bpBean.setDate(date);
                    bpBean.setUserId(id);
                    bpBean.setDeviceName(name);
                    bpBean.setMac(mac);
                }
                bpBean.setIsUpdate(false);
                List<BloodPressureData> bpDataList = new ArrayList<>();
                for (int i = 0; i < bpCount; i++) {
                    byte[] time = new byte[4];
                    time[0] = val[13 + i * 8];
                    time[1] = val[14 + i * 8];
                    time[2] = val[15 + i * 8];
                    time[3] = val[16 + i * 8];
                    int timeSeconds = BleUtils.byte2Int(time);
                    int bpH = 0xff & val[19 + i * 8];
                    int bpL = 0xff & val[20 + i * 8];
                    // A reading is kept only when high is within 50-200 and low is within 30-200;
                    // either value outside its range drops the whole reading.
                    if (bpH < 50 || bpH > 200 || bpL > 200 || bpL < 30) {
                        continue;
                    }
                    BloodPressureData bpData = new BloodPressureData();
                    bpData.setTimeSeconds(timeSeconds);
                    bpData.setMode(val[17 + i * 8]);
                    bpData.setBpH(bpH);
                    bpData.setBpL(bpL);
                    bpData.setUpdate(false);
                    bpDataList.add(bpData);
                }
                // The last kept pair from today's packet becomes the saved last blood pressure.
                if (DateUtil.isToday(date) && bpDataList.size() > 0) {
                    SpUtils.saveJsonData("last_blood_pressure",
                            new BpLastBean(date, bpDataList.get(bpDataList.size() - 1).getBpH(), bpDataList.get(bpDataList.size() - 1).getBpL()));
                }
                bpBean.setBpDataList(bpDataList);
                bpBean.setStorageType(AppConfig.getInstance().getDataStorageType().getType());
                LogUtils.e("Blood pressure: " + JsonUtils.toJson(bpBean));
                DataManagerFactory.getInstance().getBloodPressureManager().saveOrUpdate(bpBean);
                break;
            }
            case 2: {
                //血氧数据
                String date = BleUtils.getDateBean(new byte[]{val[9], val[10]}).getFormatDate();
                LogUtils.e("date: " + date);
                int boCount = BleUtils.byte2Int(val[11], val[12]);
                boCount = Math.min(boCount, (val.length - 13) / 8);
                if (boCount == 0) {
                    return;
                }
                BloodOxygenDataBean boBean = DataManagerFactory.getInstance().getBloodOxygenManager()
                        .queryByDate(id, date, mac);
                if (boBean == null) {
                    boBean = new BloodOxygenDataBean();
                    boBean.setDate(date);
                    boBean.setUserId(id);
                    boBean.setDeviceName(name);
                    boBean.setMac(mac);
                }
                boBean.setIsUpdate(false);
                List<BloodOxygenData> boDataList = new ArrayList<>();
                for (int i = 0; i < boCount; i++) {
                    byte[] time = new byte[4];
                    time[0] = val[13 + i * 8];
                    time[1] = val[14 + i * 8];
                    time[2] = val[15 + i * 8];
                    time[3] = val[16 + i * 8];
                    int timeSeconds = BleUtils.byte2Int(time);
                    byte mode = val[17 + i * 8];
                    // The unsigned oxygen byte keeps values from 128 to 255 positive, so the check
                    // below removes them.
                    int bo = 0xff & val[20 + i * 8];
                    // Only values above 100 are rejected; 0 is kept and saved.
                    if (bo > 100) {
                        continue;
                    }
                    BloodOxygenData boData = new BloodOxygenData();
                    boData.setTimeSeconds(timeSeconds);
                    boData.setBloodOxygen(bo);
                    boData.setMode(mode);
                    boData.setUpdate(false);
                    boDataList.add(boData);
                }
                if (DateUtil.isToday(date) && boDataList.size() > 0) {
                    SpUtils.saveJsonData("last_blood_oxygen", new BoLastBean(date, boDataList.get(boDataList.size() - 1).getBloodOxygen()));
                }
                boBean.setBoDataList(boDataList);
                boBean.setStorageType(AppConfig.getInstance().getDataStorageType().getType());
                LogUtils.e("Blood oxygen: " + JsonUtils.toJson(boBean));
                DataManagerFactory.getInstance().getBloodOxygenManager().saveOrUpdate(boBean);
                break;
            }
        }
        // Reached after every handled or unknown subtype, but not after the early returns for
        // empty packets.
        EventBus.getDefault().post(new SyncDataEvent(true, 1));
    }

    /**
     * Handles acknowledgements for setting writes. While NotifyWriteUtils is in SYNCHRONIZE, each
     * ack sends the next command: time sync ack leads to user info (and user name when supported),
     * user info ack to step target, and step target ack to the setting info request. In any other
     * status the acks are only logged.
     */
    public static void settingSuccess(byte key) {
        LogUtils.e("settingSuccess key: " + key);
        switch (key) {
            // The case labels must be compile-time constants, so these CommandUtils keys are
            // constants.
            case CommandUtils.SETTING_USER_INFO_KEY: {
                //设置用户信息成功
                LogUtils.e("用户信息设置成功");
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.SYNCHRONIZE) {
                    // The stored step target, or 5000 when none is saved, is sent as the next step
                    // of the chain.
                    int target = (int) SpUtils.getData("step_target", 5000);
                    NotifyWriteUtils.getInstance().write(CommandUtils.setStepTarget(target));
                }
                break;
            }
            case CommandUtils.SETTING_STEP_TARGET_KEY: {
                //计步目标设置成功
                LogUtils.e("步数目标设置成功");
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.SYNCHRONIZE) {
                    NotifyWriteUtils.getInstance().write(CommandUtils.getSettingInfo());
                }
                break;
            }
            // Time sync is the first link of the chain shown here.
            case CommandUtils.SETTING_SYNC_TIME: {
                LogUtils.e("时间同步完成");
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataStatus.SYNCHRONIZE) {
                    NotifyWriteUtils.getInstance().write(CommandUtils.setUserInfo());
                    // The user name is written right after the user info, without waiting for the
                    // user info ack.
                    if (AppConfig.getInstance().getDeviceFun().isSupportUserName()) {
                        NotifyWriteUtils.getInstance().write(CommandUtils.settingUserName());
                    }
                }
                break;
            }
        }
    }

    /**
     * Key 5 carries the custom dial settings and key 9 the watch face list; other keys are only
     * logged. The face code width, 8 or 2 bytes, depends on the is8Bytes device flag, and all
     * later offsets shift by 6 bytes between the two layouts.
     */
    public static void handleWatchFaceInfo(byte key, byte[] val) {
        LogUtils.e("handleWatchFaceInfo: " + HexUtil.encodeHexStr(val));
        switch (key) {
            // After the face code come big-endian 16-bit time X, time Y and colour, followed by
            // three single bytes.
            case 5: {
                CustomizeWatchFaceBean customizeWatchFaceBean = new CustomizeWatchFaceBean();
                if (AppConfig.getInstance().getDeviceFun() != null && AppConfig.getInstance().getDeviceFun().isIs8Bytes()) {
                    byte[] code = new byte[8];
                    System.arraycopy(val, 0, code, 0, 8);
                    customizeWatchFaceBean.setFaceCode(HexUtil.encodeHexStr(code));
                    // Example: bytes 0x01 and 0x2C give (1 << 8) + 44 = 300.
                    customizeWatchFaceBean.setTimeX(((val[8] & 0xFF) << 8) + (val[9] & 0xFF));
                    customizeWatchFaceBean.setTimeY(((val[10] & 0xFF) << 8) + (val[11] & 0xFF));
                    customizeWatchFaceBean.setColor(((val[12] & 0xFF) << 8) + (val[13] & 0xFF));
                    customizeWatchFaceBean.setAboveTime(val[14]);
                    customizeWatchFaceBean.setBelowTime(val[15]);
                    customizeWatchFaceBean.setBgUpdate(val[16]);
                } else {
                    byte[] code = new byte[2];
                    System.arraycopy(val, 0, code, 0, 2);
                    customizeWatchFaceBean.setFaceCode(HexUtil.encodeHexStr(code));
                    customizeWatchFaceBean.setTimeX(((val[2] & 0xFF) << 8) + (val[3] & 0xFF));
                    customizeWatchFaceBean.setTimeY(((val[4] & 0xFF) << 8) + (val[5] & 0xFF));
                    customizeWatchFaceBean.setColor(((val[6] & 0xFF) << 8) + (val[7] & 0xFF));
                    customizeWatchFaceBean.setAboveTime(val[8]);
                    customizeWatchFaceBean.setBelowTime(val[9]);
                    customizeWatchFaceBean.setBgUpdate(val[10]);
                }
                LogUtils.e("CustomizeWatchFaceBean: " + JsonUtils.toJson(customizeWatchFaceBean));
                // The parsed dial settings are saved as JSON, then a string event tells listeners
                // to reload them.
                SpUtils.saveJsonData("customize_watch_face_setting", customizeWatchFaceBean);
                EventBus.getDefault().post("event_custom_dial_setting_update");
                break;
            }
            // val[0] is the declared number of faces, followed by the current face code, the list
            // of codes, and two 32-bit sizes in the last eight bytes.
            case 9: {
                WatchFaceBean watchFaceBean = new WatchFaceBean();
                watchFaceBean.setNum(val[0]);
                if (AppConfig.getInstance().getDeviceFun() != null && AppConfig.getInstance().getDeviceFun().is8Bytes) {
                    byte[] currentCode = new byte[8];
                    System.arraycopy(val, 1, currentCode, 0, 8);
                    watchFaceBean.setCurrentCode(HexUtil.encodeHexStr(currentCode));
                    // The count is capped by the bytes that follow the current code. max(0, ...)
                    // keeps the array size from going negative when the declared count or that
                    // bound is below zero.
                    int num = Math.max(0, Math.min(watchFaceBean.getNum(), (val.length - 9) / 8));
                    String[] codeArr = new String[num];
                    for (int i = 0; i < num; i++) {
                        byte[] code = new byte[8];
                        System.arraycopy(val, i * 8 + 9, code, 0, 8);
                        codeArr[i] = HexUtil.encodeHexStr(code);
                    }
                    watchFaceBean.setWatchFaceCodeArr(codeArr);
                    // When the current 8-byte code is not found in the JSON text of the list, the
                    // current code falls back to a formatted form of its first two bytes.
                    if (num > 0 && codeArr[num - 1] != null) {
                        if (!JsonUtils.toJson(codeArr).contains(String.valueOf(watchFaceBean.getCurrentCode()))) {
                            byte[] currentByte = new byte[2];
                            System.arraycopy(val, 1, currentByte, 0, 2);
                            watchFaceBean.setCurrentCode(HexUtil.formatHexString(currentByte));
                        }
                    }
                } else {
                    byte[] currentCode = new byte[2];
                    System.arraycopy(val, 1, currentCode, 0, 2);
                    watchFaceBean.setCurrentCode(HexUtil.encodeHexStr(currentCode));
                    int num = Math.max(0, Math.min(watchFaceBean.getNum(), (val.length - 3) / 2));
                    String[] codeArr = new String[num];
                    for (int i = 0; i < num; i++) {
                        byte[] code = new byte[2];
                        System.arraycopy(val, i * 2 + 3, code, 0, 2);
                        codeArr[i] = HexUtil.encodeHexStr(code);
                    }
                    watchFaceBean.setWatchFaceCodeArr(codeArr);
                }
                // The last eight bytes are read the same way in both layouts, as two big-endian
                // 32-bit sizes. Casting the top byte to long keeps a size with the high bit set
                // positive; as an int, 0xFF << 24 would be negative.
                watchFaceBean.setDefaultPaperSize(((long) (val[val.length - 8] & 0xff) << 24) + ((val[val.length - 7] & 0xff) << 16) +
                        ((val[val.length - 6] & 0xff) << 8) + (val[val.length - 5] & 0xff));
                watchFaceBean.setDefaultDialSize(((long) (val[val.length - 4] & 0xff) << 24) + ((val[val.length - 3] & 0xff) << 16) +
                        ((val[val.length - 2] & 0xff) << 8) + (val[val.length - 1] & 0xff));
                LogUtils.e("WatchFaceBean: " + JsonUtils.toJson(watchFaceBean));
                SpUtils.saveJsonData("watch_face_setting", watchFaceBean);
                EventBus.getDefault().post("event_watch_face_update");
                break;
            }
        }
    }

    /**
     * Key 0 stores the unique code and immediately asks for the product code. The reply to that
     * request arrives as key 1, which stores the product code and posts OTA_INFO_READY, so both
     * codes are set before the ready event.
     */
    public static void handleOtaInfo(byte key, byte[] val) {
        switch (key) {
            case 0: {
                LogUtils.w("OTA_INFO ===== " + new String(val));
                AppConfig.getInstance().setOtaUniqueCode(HexUtil.encodeHexStr(val).toUpperCase());
                // This request is what leads to the key 1 packet.
                NotifyWriteUtils.getInstance().write(CommandUtils.getOtaProductCode());
                break;
            }
            case 1: {
                LogUtils.w("OTA_INFO 1===== " + new String(val));
                AppConfig.getInstance().setOtaProductCode(HexUtil.encodeHexStr(val).toUpperCase());
                EventBus.getDefault().post("OTA_INFO_READY");
                break;
            }
            case 2: {
                // A short packet still gets an answer: an OTA info bean with nothing set, so
                // listeners waiting for this reply continue.
                if (val.length < 16) {
                    EventBus.getDefault().post(new OtaUpdateInfoBean());
                    return;
                }
                OtaUpdateInfoBean bean = new OtaUpdateInfoBean();
                // Bytes 0-1 are not read. Each component from index 2 onward uses a byte pair, and
                // it counts as updatable when neither byte is -1 (0xFF as a signed byte).
                bean.setMainUpdate(val[2] != -1 && val[3] != -1);
                bean.setSettingUpdate(val[4] != -1 && val[5] != -1);
                bean.setInnerSourceUpdate(val[6] != -1 && val[7] != -1);
                bean.setOuterSourceUpdate(val[8] != -1 && val[9] != -1);
                bean.setBeepUpdate(val[10] != -1 && val[11] != -1);
                bean.setDspXipUpdate(val[12] != -1 && val[13] != -1);
                bean.setDspCodeUpdate(val[14] != -1 && val[15] != -1);
                // The last two flags are set only for packets of 20 bytes or more; shorter packets
                // leave them at the bean's defaults. The second line is the same test written with
                // negation.
                if (val.length >= 20) {
                    bean.setSifliInitUpdate(val[16] != -1 && val[17] != -1);
                    bean.setSifliFontUpdate(!(val[18] == -1 || val[19] == -1));
                }
                EventBus.getDefault().post(bean);
                break;
            }
            case 3: {
                // The first byte is passed on unchanged as the OTA status.
                EventBus.getDefault().post(new OtaStatusEvent(val[0]));
                break;
            }
        }
    }

    /**
     * Bytes before index 20 are not read. The fixed part is hand brightness, language, 4 or 5
     * supported-language bytes, and the realtime sport and health bytes. After that come sections,
     * each a type byte followed by a fixed-size payload. The bean replaces the device settings in
     * AppConfig and "set_setting_states" is posted.
     */
    public static void handleSettingInfo(byte[] val) {
        DeviceSettingInfoBean deviceSettingInfoBean = new DeviceSettingInfoBean();
        int index = 20;
        deviceSettingInfoBean.setHandBright(val[index++]);
        deviceSettingInfoBean.setLanguage(val[index++]);
        // Java evaluates arguments from left to right, so the val[index++] arguments take
        // consecutive bytes in order.
        if (AppConfig.getInstance().getDeviceFun().isLanguage5Bytes()) {
            deviceSettingInfoBean.setDeviceSupportLanguageBytes(val[index++], val[index++], val[index++], val[index++], val[index++]);
        } else {
            deviceSettingInfoBean.setDeviceSupportLanguageBytes(val[index++], val[index++], val[index++], val[index++]);
        }
        deviceSettingInfoBean.setLanguageList(BleUtils.getLanguage(deviceSettingInfoBean.getDeviceSupportLanguageBytes()));
        deviceSettingInfoBean.setRealtimeSport(val[index++]);
        deviceSettingInfoBean.setRealtimeHealth(val[index++]);
        // Each section handler must consume exactly its payload length, or the next type byte will
        // be read from the wrong offset.
        while (index < val.length) {
            // The type byte is signed, so any value of 0x80 or more becomes negative and ends
            // parsing through default.
            int type = val[index++];
            switch (type) {
                case 4: {
                    SleepSettingBean sleepSettingBean = new SleepSettingBean();
                    sleepSettingBean.setPowerSwitch(val[index++]);
                    // Times are minutes of the day in big-endian order. Example: 0x05 and 0x46
                    // give 1350, which is stored as hour 22 and minute 30.
                    int startTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    sleepSettingBean.setStartHour(startTime / 60);
                    sleepSettingBean.setStartMinute(startTime % 60);
                    int endTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    sleepSettingBean.setEndHour(endTime / 60);
                    sleepSettingBean.setEndMinute(endTime % 60);
                    deviceSettingInfoBean.setSleepSettingBean(sleepSettingBean);
                    break;
                }
                case 5: {
                    deviceSettingInfoBean.setWearing(val[index++]);
                    break;
                }
                case 8: {
                    deviceSettingInfoBean.setSetting24Hour(val[index++]);
                    break;
                }
                case 6: {
                    HrAutoTestBean hrAutoTestBean = new HrAutoTestBean();
                    hrAutoTestBean.setPowerSwitch(val[index++]);
                    // one byte after the switch is skipped
                    index++;
                    // The repeat cycle is a big-endian 16-bit value stored as read.
                    int repeatCycle = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    hrAutoTestBean.setRepeatCycle(repeatCycle);
                    int startTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    hrAutoTestBean.setStartHour(startTime / 60);
                    hrAutoTestBean.setStartMinute(startTime % 60);
                    int endTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    hrAutoTestBean.setEndHour(endTime / 60);
                    hrAutoTestBean.setEndMinute(endTime % 60);
                    deviceSettingInfoBean.setHrAutoTestBean(hrAutoTestBean);
                    break;
                }
                case 9: {
                    deviceSettingInfoBean.setCarousel(val[index++]);
                    break;
                }
                // This section is 11 bytes long for every device, plus 9 bitmask bytes when 20
                // notifications are supported. The bits are written directly into the shared
                // DeviceFunEvent in AppConfig, not into the settings bean.
                case 10: {
                    if (AppConfig.getInstance().getDeviceFun().isSupport20Notification()) {
                        // The first 11 bytes of this section are skipped before the bitmask bytes.
                        index += 11;
                        DeviceFunEvent funEvent = AppConfig.getInstance().getDeviceFun();
                        // All 9 bytes are consumed, but only k = 0-4 are decoded. In each byte the
                        // even bits mark support and the odd bits mark push for one app. Example:
                        // 0x05 in the first byte sets support for the first two apps and push for
                        // neither.
                        for (int k = 0; k < 9; k++) {
                            switch (k) {
                                case 0: {
                                    // val[index] is sign-extended, but masking with a single bit
                                    // still gives exactly that bit's value, so 0x80 compares equal
                                    // to 128.
                                    funEvent.setSupportKaKaoTalk((val[index] & 0x01) == 1);
                                    funEvent.setPushKaKaoTalk((val[index] & 0x02) == 2);
                                    funEvent.setSupportYouTube((val[index] & 0x04) == 4);
                                    funEvent.setPushYouTube((val[index] & 0x08) == 8);
                                    funEvent.setSupportMessenger((val[index] & 0x10) == 16);
                                    funEvent.setPushMessenger((val[index] & 0x20) == 32);
                                    funEvent.setSupportGmail((val[index] & 0x40) == 64);
                                    funEvent.setPushGmail((val[index] & 0x80) == 128);
                                    break;
                                }
                                case 1: {
                                    funEvent.setSupportSnapchat((val[index] & 0x01) == 1);
                                    funEvent.setPushSnapchat((val[index] & 0x02) == 2);
                                    funEvent.setSupportTikTok((val[index] & 0x04) == 4);
                                    funEvent.setPushTikTok((val[index] & 0x08) == 8);
                                    funEvent.setSupportPinterest((val[index] & 0x10) == 16);
                                    funEvent.setPushPinterest((val[index] & 0x20) == 32);
                                    funEvent.setSupportGooglechat((val[index] & 0x40) == 64);
                                    funEvent.setPushGooglechat((val[index] & 0x80) == 128);
                                    break;
                                }
                                case 2: {
                                    funEvent.setSupportLinkedin((val[index] & 0x01) == 1);
                                    funEvent.setPushLinkedin((val[index] & 0x02) == 2);
                                    funEvent.setSupportTumblr((val[index] & 0x04) == 4);
                                    funEvent.setPushTumblr((val[index] & 0x08) == 8);
                                    funEvent.setSupportFlickr((val[index] & 0x10) == 16);
                                    funEvent.setPushFlickr((val[index] & 0x20) == 32);
                                    funEvent.setSupportVk((val[index] & 0x40) == 64);
                                    funEvent.setPushVk((val[index] & 0x80) == 128);
                                    break;
                                }
                                case 3: {
                                    funEvent.setSupportZalo((val[index] & 0x01) == 1);
                                    funEvent.setPushZalo((val[index] & 0x02) == 2);
                                    funEvent.setSupportDingTalk((val[index] & 0x04) == 4);
                                    funEvent.setPushDingTalk((val[index] & 0x08) == 8);
                                    funEvent.setSupportWeiBo((val[index] & 0x10) == 16);
                                    funEvent.setPushWeiBo((val[index] & 0x20) == 32);
                                    funEvent.setSupportAlipay((val[index] & 0x40) == 64);
                                    funEvent.setPushAlipay((val[index] & 0x80) == 128);
                                    break;
                                }
                                case 4: {
                                    funEvent.setSupportTeams((val[index] & 0x01) == 1);
                                    funEvent.setPushTeams((val[index] & 0x02) == 2);
                                    funEvent.setSupportTelegram((val[index] & 0x04) == 4);
                                    funEvent.setPushTelegram((val[index] & 0x08) == 8);
                                    funEvent.setSupportOutLook((val[index] & 0x10) == 16);
                                    funEvent.setPushOutLook((val[index] & 0x20) == 32);
                                    funEvent.setSupportOther((val[index] & 0x40) == 64);
                                    funEvent.setPushOther((val[index] & 0x80) == 128);
                                    break;
                                }
                            }
                            index++;
                        }
                    } else {
                        // Without 20-notification support the section is taken as 9 + 2 = 11 bytes
                        // and skipped.
                        index += 9 + 2;
                    }
                    break;
                }
                // Sedentary reminder takes nine bytes: DND switch, power switch, a 16-bit
                // threshold, and single bytes for time, start hour, end hour and repeat.
                case 7: {
                    SedentaryRemindBean sedentaryRemindBean = new SedentaryRemindBean();
                    sedentaryRemindBean.setDndSwitch(val[index++]);
                    sedentaryRemindBean.setPowerSwitch(val[index++]);
                    // Only the threshold is two bytes; the start and end hours here are single raw
                    // bytes, not minutes.
                    int threshold = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    sedentaryRemindBean.setThreshold(threshold);
                    sedentaryRemindBean.setTime(val[index++]);
                    sedentaryRemindBean.setStartHour(val[index++]);
                    sedentaryRemindBean.setEndHour(val[index++]);
                    sedentaryRemindBean.setRepeat(val[index++]);
                    deviceSettingInfoBean.setSedentaryRemindBean(sedentaryRemindBean);
                    break;
                }
                case 12: {
                    DNDRaiseBean dndBean = new DNDRaiseBean();
                    // The switch is masked to 0-255 so a high byte is not stored as negative.
                    dndBean.setPowerSwitch(val[index++] & 0xff);
                    int startTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    int endTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    dndBean.setStartTime(startTime);
                    dndBean.setEndTime(endTime);
                    deviceSettingInfoBean.setDndBean(dndBean);
                    break;
                }
                // Raise-to-wake keeps its start and end as raw minute counts instead of splitting
                // them into hour and minute.
                case 11: {
                    int startTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    int endTime = ((val[index++] & 0xFF) << 8) + (val[index++] & 0xFF);
                    deviceSettingInfoBean.setRaiseToWakeStartTime(startTime);
                    deviceSettingInfoBean.setRaiseToWakeEndTime(endTime);
                    break;
                }
                case 13: {
                    deviceSettingInfoBean.setDistanceUnit(val[index++] & 0xff);
                    deviceSettingInfoBean.setTemperatureUnit(val[index++] & 0xff);
                    break;
                }
                case 14: {
                    deviceSettingInfoBean.setProfile(val[index++] & 0xff);
                    break;
                }
                // An unknown type has no known length, so parsing stops here. Settings decoded so
                // far are still saved and posted.
                default: {
                    index = val.length;
                }
            }
        }
        LogUtils.e("手表端设置信息: " + JsonUtils.toJson(deviceSettingInfoBean));
        // Replaces the whole settings object, so any section absent from this packet leaves its
        // field unset in the new bean.
        AppConfig.getInstance().setDeviceSettingInfo(deviceSettingInfoBean);
        EventBus.getDefault().post("set_setting_states");
    }

    /**
     * A segment counts as a duplicate only when both start and end match exactly; overlapping
     * segments with different bounds are not detected.
     */
    private static boolean containsSleepPart(List<SleepPartData> list, int startTime, int endTime) {
        for (SleepPartData part : list) {
            if (part.getStartTime() == startTime && part.getEndTime() == endTime) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes a write result for a characteristic UUID to every listener registered in MBleManager;
     * when there is no listener set, it does nothing.
     */
    public static void onDataWrite(String uuid, boolean isSuccess) {
        Set<BleDataListener> listeners = MBleManager.getInstance().getDataListenerSet();
        if (listeners == null) {
            return;
        }
        for (BleDataListener listener : listeners) {
            // Listeners are called one after another on the caller's thread, in the set's
            // iteration order.
            listener.onWrite(uuid, isSuccess);
        }
    }
}
