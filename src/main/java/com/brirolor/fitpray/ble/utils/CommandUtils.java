/*
 * Builds the byte frames the app writes to the watch over Bluetooth LE. Each public method turns
 * its arguments, stored user data or the current clock into a small payload. The private
 * generalSendBytes then wraps that payload in the shared frame: header, length, command id, the
 * static DEVICE_VERSION byte and a key. The methods only log, build and return arrays. Multi-byte
 * numbers go out big-endian, and several settings pack more than one field into a byte with shifts
 * and masks. The only shared state is DEVICE_VERSION, which both frame builders read when a frame
 * is built.
 */
package com.brirolor.fitpray.ble.utils;

import android.text.TextUtils;

import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.AlarmBean;
import com.brirolor.fitpray.ble.bean.CustomizeWatchFaceBean;
import com.brirolor.fitpray.ble.bean.DNDRaiseBean;
import com.brirolor.fitpray.ble.bean.EventReminderBean;
import com.brirolor.fitpray.ble.bean.HrAutoTestBean;
import com.brirolor.fitpray.ble.bean.SedentaryRemindBean;
import com.brirolor.fitpray.ble.bean.SleepSettingBean;
import com.brirolor.fitpray.ble.bean.WorshipBean;
import com.brirolor.fitpray.network.bean.NetWeatherBean;
import com.brirolor.fitpray.network.bean.UserInfoBean;
import com.brirolor.fitpray.sharedpreferences.SpUtils;
import com.brirolor.fitpray.utils.JsonUtils;
import com.brirolor.fitpray.utils.WriteLogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

/**
 * 命令工具类
 */
public class CommandUtils {

    /**
     * Copied into byte 4 of every frame at the moment it is built, so a frame built before this
     * field changes keeps the old value; only the low 8 bits survive the byte cast.
     */
    public static int DEVICE_VERSION = 0;

    public static final byte ACK_HEADER = (byte) 0xE0; // 发送数据的头、回应设备的头
    public static final byte ACK_RESPONSE_HEADER = (byte) 0x0E; // 回应手机数据的头
    /**
     * Command ids go in byte 3 of a frame; the key constants further down go in byte 5 and pick
     * the action within an id.
     */
    public static final byte SETTING_ID = (byte) 0x02; // 设置id
    public static final byte SYNC_ID = (byte) 0x01; // 同步
    public static final byte HEALTH_DATA_ID = (byte) 0x03;
    public static final byte SPORTS_DATA_ID = (byte) 0x04;
    public static final byte CONTROL_DEVICE_ID = (byte) 0x06; // 控制设备
    public static final byte BIND_DEVICE_ID = (byte) 0x08; // 绑定设备
    public static final byte TIME_ZONE_ID = (byte) 0x09; // 设置时区id
    public static final byte MSG_PUSH_ID = (byte) 0x0A;
    public static final byte WATCH_FACE_ID = (byte) 0x0B;
    public static final byte QR_CODE_ID = (byte) 0x0D;
    public static final byte PHONE_CALL_ID = (byte) 0x0E; //来电相关设置 （如显示、挂断电话）
    public static final byte OTA_INFO_ID = (byte) 0x0C; // ota id
    public static final byte COMMAND_ID_OTA_NEW = (byte) 0x20; // OTA升级id
    public static final byte SIFLI_TYPE_ID = 0x16; // 发送分离屏类型
    public static final byte CONTACT_NUM_ID = 0x15; // 联系人数量
    public static final byte PRODUCT_ID = 0x14;  // 获取产品标识
    public static final byte ACID_CODE_ID = 0x12;
    public static final byte BATTERY_ID = 0x11;
    public static final byte EVENT_REMINDER_ID = 0x13;

    /******************** 同步相关 ***********************/
    public static final byte SYNC_ALL_DATA_KEY = (byte) 0x00; // 同步所有数据
    public static final byte SYNC_TODAY_DATA_KEY = (byte) 0x01; // 同步今日数据

    /******************** 天气相关 ***********************/
    public static final byte WEATHER_INFO_ID = (byte) 0x05; // 天气信息 id


    /******************** 设置相关 ***********************/
    public static final byte SETTING_RAISE_TO_WAKE_KEY = (byte) 0x00; // 抬手亮屏
    public static final byte SETTING_LANGUAGE_KEY = (byte) 0x01;//设置语言
    public static final byte SETTING_REALTIME_SPORT_KEY = (byte) 0x02;//实时运动
    public static final byte SETTING_REALTIME_HEALTH_KEY = (byte) 0x03; // 实时健康检测
    public static final byte SETTING_USER_INFO_KEY = (byte) 0x04; // 用户信息
    public static final byte SETTING_STEP_TARGET_KEY = (byte) 0x05; // 步数目标
    public static final byte SETTING_INFO_KEY = (byte) 0x06; // 获取设置信息
    public static final byte SETTING_SLEEP_MONITOR = (byte) 0x07; // 睡眠监测设置
    public static final byte SETTING_SYNC_TIME = (byte) 0x08;
    public static final byte SETTING_RESTORE_FACTORY = (byte) 0x09; // 恢复出厂设置
    public static final byte SETTING_WEARING = (byte) 0x0A; // 佩戴方式设置
    public static final byte SETTING_HEART_RATE_AUTO_TEST = (byte) 0x0B; // 心率自动检测设置
    public static final byte SETTING_SEDENTARY_REMIND = (byte) 0x0C; // 久坐提醒
    public static final byte SETTING_24_HOUR = (byte) 0x0D;
    public static final byte SETTING_CAROUSEL = (byte) 0x0E; // 轮播设置
    public static final byte SETTING_DND = (byte) 0x11; // 勿扰
    public static final byte SETTING_ALARM = (byte) 0x10; // 闹钟提醒
    public static final byte SETTING_USER_NAME_KEY = (byte) 0x20; // 用户昵称
    public static final byte SETTING_UNIT = (byte) 0x12; // 单位设置
    public static final byte SETTING_PROFILE = 0x13; // 配置文件设置
    public static final byte SETTING_SOS_KEY = (byte) 0x14; // SOS紧急求救信息
    public static final byte SETTING_DEVICE_INFO_KEY = (byte) 0x17; // 设备信息 名称 + 版本
    public static final byte SETTING_WORSHIP = (byte) 0x16; // 礼拜提醒


    /**
     * Frame layout: byte 0 is the header, and bytes 1-2 are a big-endian count of everything after
     * them (id, version, key, the two data-length bytes and the data, so 5 + data.length). Byte 3
     * is the id, byte 4 DEVICE_VERSION, byte 5 the key, bytes 6-7 the data length big-endian, then
     * the data. A 4-byte payload gives a 12-byte frame with 00 09 in bytes 1-2 and 00 04 in bytes
     * 6-7. Both length fields are 16 bits wide.
     */
    private static byte[] generalSendBytes(byte id, byte key, byte[] data) {
        byte[] sendBytes = new byte[8 + data.length];
        sendBytes[0] = ACK_HEADER;
        sendBytes[1] = (byte)((0x05 + data.length) >> 8);
        sendBytes[2] = (byte)((0x05 + data.length) & 0xFF);
        sendBytes[3] = id;
        sendBytes[4] = (byte) DEVICE_VERSION;
        sendBytes[5] = key;
        sendBytes[6] = (byte) (data.length >> 8); // 数据长度高8位
        sendBytes[7] = (byte) (data.length & 0xff);// 数据长度低8位
        System.arraycopy(data, 0, sendBytes, 8, data.length);
        return sendBytes;
    }

    /**
     * Gives the same 8 bytes as the private overload called with an empty payload: length field 5
     * and data length 0.
     */
    public static byte[] generalSendBytes(byte id, byte key) {
        byte[] sendBytes = new byte[8];
        sendBytes[0] = ACK_HEADER;
        sendBytes[1] = 0x00;
        sendBytes[2] = 0x05;
        sendBytes[3] = id;
        sendBytes[4] = (byte) DEVICE_VERSION;
        sendBytes[5] = key;
        sendBytes[6] = 0;
        sendBytes[7] = 0;
        return sendBytes;
    }

    /**
     * 获取设备功能
     */
    public static byte[] getDeviceFeatures() {
        WriteLogUtils.initWrite("发送获取设备功能指令");
        // Id and key are both 0x00 here, written as literals rather than through named constants.
        return CommandUtils.generalSendBytes((byte) 0x00, (byte) 0x00, new byte[]{});
    }

    /**
     * 发送设置用户信息的指令
     */
    public static byte[] setUserInfo() {
        WriteLogUtils.initWrite("发送设置用户信息指令");
        // Reads stored user info from preferences; when none is stored, every field keeps the
        // default set just below.
        UserInfoBean userInfo = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        byte sex = 1;
        int age = 18;
        int height = 170;
        int weight = 50;
        if (null != userInfo) {
            // A stored sex of 2 is sent as 0, and 0 or 1 as 1; any other stored value leaves the
            // default 1.
            if (userInfo.getSex() == 0 || userInfo.getSex() == 1 || userInfo.getSex() == 2) {
                sex = (byte) (userInfo.getSex() == 2 ? 0 : 1);
            }
            if (!TextUtils.isEmpty(userInfo.getBirthday())) {
                // DateUtils.getAge returns text that Integer.parseInt must accept; a non-numeric
                // result throws NumberFormatException out of this method.
                age = Integer.parseInt(DateUtils.getAge(userInfo.getBirthday()));
            }
            // A height or weight of zero counts as unset and keeps the default.
            if (userInfo.getStature() != 0) {
                height = userInfo.getStature();
            }
            if (userInfo.getWeight() != 0) {
                weight = userInfo.getWeight();
            }
        }
        // Four bytes carry four bit-packed fields: sex in bit 7 and age in bits 0-6 of byte 0; a
        // 9-bit height across byte 1 and the top bit of byte 2; an 8-bit weight across the low 5
        // bits of byte 2 and the top 3 bits of byte 3. With the defaults (sex 1, age 18, height
        // 170, weight 50) the bytes are 146, 85, 6, 64. Age must stay below 128 or it carries into
        // the sex bit.
        byte[] data = new byte[4];
        data[0] = (byte) ((sex << 7) + age);
        data[1] = (byte) (height >> 1);
        data[2] = (byte) (((height & 0x01) << 7) + (weight >> 3));
        data[3] = (byte) ((weight & 0x07) << 5);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_USER_INFO_KEY, data);
    }

    /**
     * 发送设置步数目标的指令
     */
    public static byte[] setStepTarget(int target) {
        WriteLogUtils.initWrite("");
        byte[] data = new byte[4];
        // The target goes out as four bytes big-endian, so 10000 becomes 00 00 27 10.
        data[0] = (byte) ((target&0xFF000000) >> 24);
        data[1] = (byte) ((target&0x00FF0000) >> 16);
        data[2] = (byte) ((target&0x0000FF00) >> 8);
        data[3] = (byte) (target&0x000000FF);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_STEP_TARGET_KEY, data);
    }

    /**
     * 获取当前手环的设置信息的指令
     */
    public static byte[] getSettingInfo() {
        WriteLogUtils.initWrite("");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_INFO_KEY, new byte[]{});
    }

    /**
     * 发送同步所有数据的指令
     */
    public static byte[] syncData() {
        WriteLogUtils.initWrite("发送请求同步数据指令");
        // The sync id with key 0x00 requests all data; getTodayData uses key 0x01 on the same id.
        return CommandUtils.generalSendBytes(CommandUtils.SYNC_ID, CommandUtils.SYNC_ALL_DATA_KEY, new byte[]{});
    }

    /**
     * 发送抬手亮屏的指令
     */
    public static byte[] raiseToWake(int value) {
        WriteLogUtils.initWrite("发送抬手亮屏指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_RAISE_TO_WAKE_KEY,
                new byte[]{(byte) value});
    }

    /**
     * 发送抬手亮屏的指令（参数不下发）
     */
    public static byte[] raiseToWake(int value, int extra1, int extra2) {
        // Produces the same 8-byte frame as the two-argument generalSendBytes with this id and
        // key.
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_RAISE_TO_WAKE_KEY,
                new byte[]{});
    }

    /**
     * 发送语言设置的指令
     */
    public static byte[] setLanguage(int language) {
        WriteLogUtils.initWrite("发送语言设置指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_LANGUAGE_KEY,
                new byte[]{(byte) language});
    }

    /**
     * 发送实时运动设置的指令
     */
    public static byte[] setRealtimeSport(int value) {
        WriteLogUtils.initWrite("发送实时运动指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_REALTIME_SPORT_KEY,
                new byte[]{(byte) value});
    }

    /**
     * 发送实时健康设置的指令
     */
    public static byte[] setRealtimeHealth(int value) {
        WriteLogUtils.initWrite("发送实时健康指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_REALTIME_HEALTH_KEY,
                new byte[]{(byte) value});
    }

    /**
     * 找手表指令
     */
    public static byte[] findWatch() {
        WriteLogUtils.initWrite("发送找手表指令");
        // Within CONTROL_DEVICE_ID the key byte selects the action: 0x00 here, and 0x01 to 0x08 in
        // the camera, measurement, heartbeat and test commands below.
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x00, new byte[]{});
    }

    /**
     * 获取今日数据指令
     */
    public static byte[] getTodayData() {
        WriteLogUtils.initWrite("发送获取今日数据指令");
        return CommandUtils.generalSendBytes(CommandUtils.SYNC_ID, CommandUtils.SYNC_TODAY_DATA_KEY, new byte[]{});
    }

    /**
     * 发送心跳数据
     */
    public static byte[] sendHeartbeat() {
        WriteLogUtils.initWrite("");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x07, new byte[]{});
    }

    /**
     * 发送测试指令
     */
    public static byte[] sendRandomHeartbeat() {
        WriteLogUtils.initWrite("发送测试指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x08, new byte[]{});
    }

    /**
     * 发送相机准备就绪指令
     */
    public static byte[] sendCameraOpen() {
        WriteLogUtils.initWrite("发送相机准备就绪指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x01, new byte[]{});
    }
    /**
     * 发送拍照完成指令
     */
    public static byte[] sendPhotoCap() {
        WriteLogUtils.initWrite("发送拍照完成指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x02, new byte[]{});
    }

    /**
     * 发送拍照退出指令
     */
    public static byte[] sendCameraClose(int flag) {
        WriteLogUtils.initWrite("发送拍照退出指令");
        // flag is sent as a single payload byte, its low 8 bits.
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x03, new byte[]{(byte) flag});
    }

    /**
     * 发送心率测量指令
     */
    public static byte[] sendRequestHeartRate() {
        WriteLogUtils.initWrite("发送心率测量指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x04, new byte[]{});
    }

    /**
     * 发送血压测量指令
     */
    public static byte[] sendRequestBloodPressure() {
        WriteLogUtils.initWrite("发送血压测量指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x05, new byte[]{});
    }

    /**
     * 发送血氧测量指令
     */
    public static byte[] sendRequestBloodOxygen() {
        WriteLogUtils.initWrite("发送血氧测量指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte)0x06, new byte[]{});
    }

    /**
     * 发送天气信息
     */
    public static byte[] sendWeatherInfo(String timeString, int weatherCode, int airQuality, int tempMax, int tempMin,
                                    int tempCurrent, int pressure, byte humidity, String cityName) {
        // Builds a 10-byte record followed by the city name: packed date, weather code, air
        // quality, three temperatures, 16-bit pressure and humidity. The name is encoded with the
        // platform default charset and fills everything from offset 10.
        LogUtils.w("发送天气信息指令");
        byte[] nameBytes;
        if(cityName!=null){
            nameBytes = cityName.getBytes();
        } else {
            nameBytes = new byte[]{};
        }
        byte[] data = new byte[10 + nameBytes.length];
        try {
            // timeString must split on '-' into year, month and day. A parse failure or a missing
            // part is caught below, which leaves the rest of data as zeros while the frame is
            // still built and returned.
            String[] arr = timeString.split("-");
            //日期 2个字节
            data[0] = (byte) (((Integer.parseInt(arr[0]) - 2000) << 1) + ((Integer.parseInt(arr[1]) & 0x0F) >> 3));
            data[1] = (byte) (((Integer.parseInt(arr[1]) & 0x07) << 5) + (Integer.parseInt(arr[2]) & 0x1F));

            data[2] = (byte) weatherCode;   //天气代码
            data[3] = (byte) airQuality; //空气质量
            //最高气温 1个字节
            if (tempMax > 0) {
                data[4] = (byte) (((tempMax)&0x3F)+64);
            } else {
                data[4] = (byte) ((Math.abs(tempMax)&0x3F));
            }
            //最低气温 1个字节
            if (tempMin > 0) {
                data[5] = (byte) (((tempMin) & 0x3F) + 64);
            } else {
                data[5] = (byte) (Math.abs(tempMin) & 0x3F);
            }
            //实际气温 1个字节
            if (tempCurrent > 0) {
                data[6] = (byte) (((tempCurrent)&0x3F)+64);
            } else {
                data[6] = (byte) ((Math.abs(tempCurrent)&0x3F));
            }
            // 气压
            data[7] = (byte) (pressure >> 8);
            data[8] = (byte) (pressure & 0xFF);
            //湿度 1个字节
            data[9] = humidity;
            System.arraycopy(nameBytes, 0, data, 10, nameBytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Key 0x00 marks this single-day layout; the list overload uses 0x01 and
        // sendNewWeatherInfo uses 0x02.
        return CommandUtils.generalSendBytes(CommandUtils.WEATHER_INFO_ID, (byte) 0x00, data);
    }


    /**
     * Sends several days in one payload: a count byte, then 5 bytes per day (packed date, weather
     * code, high, low) in list order, then the city name in the platform default charset filling
     * the tail. Three days and a 6-byte name give 1 + 15 + 6 = 22 bytes.
     */
    public static byte[] sendWeatherInfo(List<NetWeatherBean.DayWeatherBean> days, String cityName) {
        LogUtils.w("发送天气信息指令2");
        byte[] nameBytes;
        if(cityName!=null){
            nameBytes = cityName.getBytes();
        } else {
            nameBytes = new byte[]{};
        }
        byte[] data = new byte[5 * days.size() + nameBytes.length + 1];
        try {
            // The count is days.size() cast to a byte.
            data[0] = (byte) days.size();
            for (int i = 0; i < days.size(); i++) {
                // Only the first 5 of these 10 bytes are filled, and only those 5 are copied into
                // data.
                byte[] dayBytes = new byte[10];
                NetWeatherBean.DayWeatherBean weatherBean = days.get(i);
                String[] arr = weatherBean.getDate().split("-");
                dayBytes[0] = (byte) (((Integer.parseInt(arr[0]) - 2000) << 1) + ((Integer.parseInt(arr[1]) & 0x0F) >> 3));
                dayBytes[1] = (byte) (((Integer.parseInt(arr[1]) & 0x07) << 5) + (Integer.parseInt(arr[2]) & 0x1F));

                dayBytes[2] = (byte) weatherBean.getWeatherCode();   //天气代码

                //最高气温 1个字节
                int tempMax = (int) Math.ceil(weatherBean.getTempMax());
                if (tempMax > 0) {
                    dayBytes[3] = (byte) ((tempMax & 0x3F) + 64);
                } else {
                    dayBytes[3] = (byte) (Math.abs(tempMax) & 0x3F);
                }
                //最低气温 1个字节
                int tempMin = (int) Math.floor(weatherBean.getTempMin());
                // When both round to the same integer, the low is lowered by one so the two always
                // differ; 20.0 and 20.0 go out as 20 and 19.
                if (tempMax == tempMin) {
                    tempMin -= 1;
                }
                if (tempMin > 0) {
                    dayBytes[4] = (byte) (((tempMin) & 0x3F) + 64);
                } else {
                    dayBytes[4] = (byte) (Math.abs(tempMin) & 0x3F);
                }
                // 每天占5个字节
                System.arraycopy(dayBytes, 0, data, i * 5 + 1, 5);
            }
            // The name is copied flush with the end of data, which is the same position as
            // directly after the last day.
            System.arraycopy(nameBytes, 0, data, data.length - nameBytes.length, nameBytes.length);
        } catch (Exception e) {
            // Any exception, such as a malformed date, stops the filling; bytes not yet written
            // stay zero and the frame is still returned.
            e.printStackTrace();
        }

        return CommandUtils.generalSendBytes(CommandUtils.WEATHER_INFO_ID, (byte) 0x01, data);
    }

    /**
     * Sends one day in a 16-byte layout followed by the city name. The fields are packed date,
     * weather code, air quality, current, high and low temperatures, ground-level pressure,
     * humidity, wind speed, wind direction, visibility and rain probability.
     */
    public static byte[] sendNewWeatherInfo(NetWeatherBean.DayWeatherBean weatherBean, String cityName) {
        LogUtils.w("发送天气信息指令3");
        byte[] nameBytes;
        if(cityName!=null){
            nameBytes = cityName.getBytes();
        } else {
            nameBytes = new byte[]{};
        }

        // 11 + 5 gives 16 fixed bytes, so the name begins at offset 16.
        byte[] data = new byte[11 + nameBytes.length + 5];

        try {
            String[] arr = weatherBean.getDate().split("-");
            data[0] = (byte) (((Integer.parseInt(arr[0]) - 2000) << 1) + ((Integer.parseInt(arr[1]) & 0x0F) >> 3));
            data[1] = (byte) (((Integer.parseInt(arr[1]) & 0x07) << 5) + (Integer.parseInt(arr[2]) & 0x1F));

            data[2] = (byte) weatherBean.getWeatherCode();   //天气代码


            //空气质量
            if (weatherBean.getAirPollution() != null) {
                data[3] = weatherBean.getAirPollution().getAir();
            }

            // 实际气温 1个字节
            if (weatherBean.getTemperature() > 0) {
                data[4] = (byte) ((weatherBean.getTemperature() & 0x3F) + 64);
            } else {
                data[4] = (byte) (Math.abs(weatherBean.getTemperature()) & 0x3F);
            }

            //最高气温 1个字节
            int tempMax = (int) Math.ceil(weatherBean.getTempMax());
            if (tempMax > 0) {
                data[5] = (byte) ((tempMax & 0x3F) + 64);
            } else {
                data[5] = (byte) (Math.abs(tempMax) & 0x3F);
            }

            //最低气温 1个字节
            int tempMin = (int) Math.floor(weatherBean.getTempMin());
            if (tempMax == tempMin) {
                tempMin -= 1;
            }
            if (tempMin > 0) {
                data[6] = (byte) (((tempMin) & 0x3F) + 64);
            } else {
                data[6] = (byte) (Math.abs(tempMin) & 0x3F);
            }

            // Ground level, wind direction and visibility are truncated to int and sent as their
            // low 16 bits big-endian; humidity and wind speed keep only their low 8 bits.
            int grndLevel = (int) weatherBean.getGrndLevel();
            data[7] = (byte) ((grndLevel & 0xff00) >> 8);
            data[8] = (byte) (grndLevel & 0xff);

            // 湿度
            data[9] = (byte)((int)weatherBean.getHumidity() & 0xff);

            // 风
            data[10] = (byte)((int)weatherBean.getWindSpeed() & 0xff);

            int windDeg = (int)weatherBean.getWindDeg();
            data[11] = (byte)((windDeg&0xff00) >> 8);
            data[12] = (byte)(windDeg&0xff);

            int visibility = weatherBean.getVisibility();
            data[13] = (byte)((visibility&0xff00) >> 8);
            data[14] = (byte)(visibility&0xff);

            float rainPo = weatherBean.getRainPop();
            // The probability is scaled by 100 and truncated to an int, so 0.5 is sent as 50.
            float rainPo2 = (rainPo)*100;
            data[15] = (byte)((int)rainPo2&0xff);


            System.arraycopy(nameBytes, 0, data, 16, nameBytes.length);
        } catch (Exception e) {
        }

        // Whatever was written before any exception is still framed and returned, because the
        // catch lets the method carry on.
        return CommandUtils.generalSendBytes(CommandUtils.WEATHER_INFO_ID, (byte) 0x02, data);
    }

    /**
     * 发送睡眠设置
     */
    public static byte[] sendSleepSetting(SleepSettingBean bean) {
        WriteLogUtils.initWrite("发送设置睡眠指令");
        byte[] data = new byte[5];
        // Start and end are minutes after midnight, sent big-endian; 22:30 is 1350, which gives
        // the bytes 05 46.
        int startTime = bean.getStartHour() * 60 + bean.getStartMinute();
        int endTime = bean.getEndHour() * 60 + bean.getEndMinute();
        data[0] = (byte) bean.getPowerSwitch();
        data[1] = (byte) (startTime >> 8);
        data[2] = (byte) (startTime & 0xff);
        data[3] = (byte) (endTime >> 8);
        data[4] = (byte) (endTime & 0xff);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_SLEEP_MONITOR, data);
    }

    /**
     * 发送系统时间
     */
    public static byte[] sendSystemTime() {
        LogUtils.w("");
        WriteLogUtils.initWrite("发送设置时间指令");
        // Calendar.getInstance reads the current time in the phone's default time zone.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);  //年
        int month = calendar.get(Calendar.MONTH) + 1; //月
        int date = calendar.get(Calendar.DATE); //日
        int hour = calendar.get(Calendar.HOUR_OF_DAY); //时
        int minute = calendar.get(Calendar.MINUTE);  //分
        int second = calendar.get(Calendar.SECOND); //秒
        byte[] data = new byte[4];
        // Date and time pack into 32 bits: year minus 2000 (6 bits), month (4), day (5), hour (5),
        // minute (6) and second (6). For 2024-11-05 13:47:30 the bytes are 98, 202, 219, 222.
        data[0] = (byte) (((year - 2000) << 2) + ((month & 0xFF) >> 2));
        data[1] = (byte) (((month & 0x03) << 6) + (date << 1) + (hour >> 4));
        data[2] = (byte) (((hour & 0x0F) << 4) + (minute >> 2));
        data[3] = (byte) (((minute & 0x03) << 6) + second);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_SYNC_TIME, data);
    }

    /**
     * 发送恢复出厂设置指令
     */
    public static byte[] sendRestoreFactory() {
        WriteLogUtils.initWrite("发送恢复出厂指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_RESTORE_FACTORY, new byte[]{});
    }

    /**
     * 发送设置佩戴方式指令
     */
    public static byte[] sendWearing(int hand) {
        WriteLogUtils.initWrite("发送设置佩戴方式指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_WEARING, new byte[]{(byte) hand});
    }

    /**
     * 发送绑定设备指令
     */
    public static byte[] sendBindDevice(byte[] data) {
        WriteLogUtils.initWrite("发送绑定设备指令");
        // The caller's bytes are sent unchanged as the payload.
        return CommandUtils.generalSendBytes(CommandUtils.BIND_DEVICE_ID, (byte) 0x00, data);
    }

    /**
     * 发送解绑设备指令
     */
    public static byte[] sendUnbindDevice() {
        WriteLogUtils.initWrite("发送解绑设备指令");
        return CommandUtils.generalSendBytes(CommandUtils.BIND_DEVICE_ID, (byte) 0x01, new byte[]{});
    }

    /**
     * 自动测量心率设置
     */
    public static byte[] sendHrAutoTestSetting(HrAutoTestBean bean) {
        WriteLogUtils.initWrite("发送设置心率自动测量指令");
        byte[] data = new byte[8];
        // Start and end are minutes after midnight. The repeat cycle is 16 bits in bytes 2-3, and
        // byte 1 is never written, so it stays 0.
        int startTime = bean.getStartHour() * 60 + bean.getStartMinute();
        int endTime = bean.getEndHour() * 60 + bean.getEndMinute();
        data[0] = (byte)bean.getPowerSwitch();
        data[2] = (byte) (bean.getRepeatCycle() >> 8);
        data[3] = (byte) (bean.getRepeatCycle() & 0xff);
        data[4] = (byte) (startTime >> 8);
        data[5] = (byte) (startTime & 0xff);
        data[6] = (byte) (endTime >> 8);
        data[7] = (byte) (endTime & 0xff);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_HEART_RATE_AUTO_TEST, data);
    }

    /**
     * 发送设置时区指令
     */
    public static byte[] setTimeZone(int value) {
        LogUtils.w(value+"");
        WriteLogUtils.initWrite("发送设置时区指令");
        // The payload is one sign byte (0 for zero or positive, 1 for negative) followed by the
        // magnitude's low 8 bits; -5 goes out as 01 05.
        return CommandUtils.generalSendBytes(CommandUtils.TIME_ZONE_ID, (byte) 0x00,
                new byte[]{(byte) (value >= 0 ? 0x00 : 0x01), (byte) Math.abs(value)});
    }

    /**
     * 发送久坐提醒
     * @param bean 久坐设置
     */
    public static byte[] sendSedentaryRemind(SedentaryRemindBean bean) {
        WriteLogUtils.initWrite("");
        // The payload is eight single-byte fields in fixed order. Byte 2 is always 0, and each int
        // getter keeps only its low 8 bits.
        byte[] data = new byte[8];
        data[0] = (byte)bean.getDndSwitch();
        data[1] = (byte)bean.getPowerSwitch();
        data[2] = (byte)0x00;
        data[3] = (byte)bean.getThreshold();
        data[4] = (byte)bean.getTime();
        data[5] = (byte)bean.getStartHour();
        data[6] = (byte)bean.getEndHour();
        data[7] = bean.getRepeat();

        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_SEDENTARY_REMIND, data);
    }

    /**
     * 发送消息推送
     *
     * @param deviceId  消息ID
     * @param timestamp 时间戳
     * @param appName   app名称
     * @param title     要发送的标题
     * @param content   要发送的内容
     */
    public static byte[] sendMsg(int deviceId, long timestamp, String appName, String title, String content) {
        LogUtils.i("发送消息推送指令 appName: " + appName + "  title: " + title + "  content: " + content);
        // Each string is UTF-8 encoded, and all three must be non-null.
        byte[] appBytes = appName.getBytes(StandardCharsets.UTF_8);
        byte[] titleBytes = title.getBytes(StandardCharsets.UTF_8);
        byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
        int appLen = appBytes.length;
        int titleLen = titleBytes.length;
        int contentLen = contentBytes.length;
        // Only when the connected device reports an empty name are the content, app name and title
        // cut to 300, 50 and 30 bytes.
        if("".equals(MBleManager.getInstance().getDeviceName())) {
            // 通用设备要限制长度
            contentLen = Math.min(contentBytes.length, 300);
            appLen = Math.min(appBytes.length, 50);
            titleLen = Math.min(titleBytes.length, 30);
        }
        // The 10 fixed bytes are 2 for the id, 4 for the timestamp, one each for the app and title
        // lengths, and 2 for the content length.
        int len = 10 + appLen + titleLen + contentLen;
        // The payload is capped at 503 bytes by shortening the content alone. With a 10-byte app
        // name, a 20-byte title and 600 bytes of content, 640 drops to 503 and 463 content bytes
        // are sent.
        if (len > 503) {
            contentLen = 503 - 10 - appLen - titleLen;
            len = 503;
        }
        byte[] data = new byte[len];
        data[0] = (byte) (deviceId >> 8);
        data[1] = (byte) (deviceId & 0xff);
        // Only the low 32 bits of timestamp are sent, big-endian.
        data[2] = (byte) (timestamp >> 24);
        data[3] = (byte) (timestamp >> 16);
        data[4] = (byte) (timestamp >> 8);
        data[5] = (byte) (timestamp & 0xff);
        data[6] = (byte) (appLen);
        System.arraycopy(appBytes, 0, data, 7, appLen);
        data[7 + appLen] = (byte) (titleLen);
        System.arraycopy(titleBytes, 0, data, 8 + appLen, titleLen);
        data[8 + appLen + titleLen] = (byte) (contentLen >> 8);
        data[9 + appLen + titleLen] = (byte) (contentLen & 0xff);
        // len minus the fixed bytes equals contentLen, so exactly the counted content bytes are
        // copied.
        System.arraycopy(contentBytes, 0, data, 10 + appLen + titleLen, len - (10 + appLen + titleLen));
        return CommandUtils.generalSendBytes(CommandUtils.MSG_PUSH_ID, (byte) 0x00, data);
    }


    /**
     * Uses the same layout as sendMsg with protocolType inserted as byte 6, which shifts the rest
     * by one and makes the fixed part 11 bytes. There is no per-field cap tied to the device name,
     * only the 503-byte total.
     */
    public static byte[] sendMsgNewProtocol(int deviceId,int protocolType, long timestamp, String appName, String title, String content) {
        LogUtils.i("发送消息推送指令 appName: " + appName + "  title: " + title + "  content: " + content);
        byte[] appBytes = appName.getBytes(StandardCharsets.UTF_8);
        byte[] titleBytes = title.getBytes(StandardCharsets.UTF_8);
        byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8);
        int appLen = appBytes.length;
        int titleLen = titleBytes.length;
        int contentLen = contentBytes.length;
        int len = 11 + appLen + titleLen + contentLen;
        if (len > 503) {
            contentLen = 503 - 11 - appLen - titleLen;
            len = 503;
        }
        byte[] data = new byte[len];
        data[0] = (byte) (deviceId >> 8);
        data[1] = (byte) (deviceId & 0xff);
        data[2] = (byte) (timestamp >> 24);
        data[3] = (byte) (timestamp >> 16);
        data[4] = (byte) (timestamp >> 8);
        data[5] = (byte) (timestamp & 0xff);
        data[6] = (byte) (protocolType);
        data[7] = (byte) (appLen);
        System.arraycopy(appBytes, 0, data, 8, appLen);
        data[8 + appLen] = (byte) (titleLen);
        System.arraycopy(titleBytes, 0, data, 9 + appLen, titleLen);
        data[9 + appLen + titleLen] = (byte) (contentLen >> 8);
        data[10 + appLen + titleLen] = (byte) (contentLen & 0xff);
        System.arraycopy(contentBytes, 0, data, 11 + appLen + titleLen, len - (11 + appLen + titleLen));
        return CommandUtils.generalSendBytes(CommandUtils.MSG_PUSH_ID, (byte) 0x00, data);
    }

    /**
     * 删除消息推送
     */
    public static byte[] sendDeleteMsg(int deviceId) {
        LogUtils.w("");
        WriteLogUtils.initWrite("发送删除消息指令");
        // The id is 16 bits big-endian, the same form as the first two bytes of the push payload.
        byte[] data = new byte[2];
        data[0] = (byte) (deviceId >> 8);
        data[1] = (byte) (deviceId & 0xff);
        return CommandUtils.generalSendBytes(CommandUtils.MSG_PUSH_ID, (byte) 0x01, data);
    }

    /**
     * 设置表盘
     *
     * @param id 表盘ID
     */
    public static byte[] setWatchFace(String id) {
        LogUtils.e(id + "");
        WriteLogUtils.initWrite("发送设置表盘指令");
        // The whole payload is whatever HexUtil.hexStringToBytes returns for id; its length is not
        // checked here.
        return CommandUtils.generalSendBytes(CommandUtils.WATCH_FACE_ID, (byte) 0x03, HexUtil.hexStringToBytes(id));
    }

    /**
     * 设置自定义表盘
     */
    public static byte[] setCustomWatchFace(CustomizeWatchFaceBean bean) {
        LogUtils.e("");
        WriteLogUtils.initWrite("发送设置自定义表盘指令");
        // The 11 bytes are a 2-byte face code, then time X, time Y and color as 16-bit big-endian
        // values, then one byte each for the above-time and below-time fields and the background
        // flag.
        byte[] data = new byte[11];
        // The converted face code must be at least 2 bytes long or System.arraycopy throws; only
        // its first 2 bytes are used.
        System.arraycopy(HexUtil.hexStringToBytes(bean.getFaceCode()), 0, data, 0, 2);
        data[2] = (byte)(bean.getTimeX() >> 8);
        data[3] = (byte)(bean.getTimeX() & 0xff);
        data[4] = (byte)(bean.getTimeY() >> 8);
        data[5] = (byte)(bean.getTimeY() & 0xff);
        data[6] = (byte)(bean.getColor() >> 8);
        data[7] = (byte)(bean.getColor() & 0xff);
        data[8] = (byte)bean.getAboveTime();
        data[9] = (byte)bean.getBelowTime();
        data[10] = (byte)bean.getBgUpdate();  // 0:不需要更新;非0:需要更新背景图片

        return CommandUtils.generalSendBytes(CommandUtils.WATCH_FACE_ID, (byte) 0x05, data);
    }

    /**
     * Carries the same fields as setCustomWatchFace but with an 8-byte face code, so everything
     * after it moves 6 bytes later and the payload is 17 bytes.
     */
    public static byte[] setCustomWatchFace8(CustomizeWatchFaceBean bean) {
        LogUtils.e("" + JsonUtils.toJson(bean));
        byte[] data = new byte[17];
        // The face code must convert to at least 8 bytes here.
        System.arraycopy(HexUtil.hexStringToBytes(bean.getFaceCode()), 0, data, 0, 8);
        data[8] = (byte)(bean.getTimeX() >> 8);
        data[9] = (byte)(bean.getTimeX() & 0xff);
        data[10] = (byte)(bean.getTimeY() >> 8);
        data[11] = (byte)(bean.getTimeY() & 0xff);
        data[12] = (byte)(bean.getColor() >> 8);
        data[13] = (byte)(bean.getColor() & 0xff);
        data[14] = (byte)bean.getAboveTime();
        data[15] = (byte)bean.getBelowTime();
        data[16] = (byte)bean.getBgUpdate();  // 0:不需要更新;非0:需要更新背景图片

        return CommandUtils.generalSendBytes(CommandUtils.WATCH_FACE_ID, (byte) 0x05, data);
    }

    /**
     * 获取设备内表盘ID
     */
    public static byte[] getFaceCode() {
        WriteLogUtils.initWrite("发送获取手表支持的表盘指令");
        return CommandUtils.generalSendBytes(CommandUtils.WATCH_FACE_ID, (byte) 0x01, new byte[]{});
    }

    /**
     * 获取自定义表盘背景图信息
     */
    public static byte[] getCustomizeFaceInfo() {
        WriteLogUtils.initWrite("发送获取自定义表盘信息指令");
        return CommandUtils.generalSendBytes(CommandUtils.WATCH_FACE_ID, (byte) 0x04, new byte[]{});
    }

    /**
     * 设置 24 小时制
     */
    public static byte[] set24Hour(int value) {
        WriteLogUtils.initWrite("发送设置24小时指令");
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_24_HOUR, new byte[]{(byte) value});
    }

    public static byte[] setCarousel(int value) {
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_CAROUSEL, new byte[]{(byte) value});
    }

    /**
     * 获取设备的OTA唯一码
     */
    public static byte[] getOtaUniqueCode() {
        // Keys under OTA_INFO_ID: 0x00 unique code, 0x01 product code, 0x02 version bytes supplied
        // by the caller, 0x03 OTA state.
        return CommandUtils.generalSendBytes(CommandUtils.OTA_INFO_ID, (byte)0x00, new byte[]{});
    }

    /**
     * 获取产品码
     */
    public static byte[] getOtaProductCode() {
        return CommandUtils.generalSendBytes(CommandUtils.OTA_INFO_ID, (byte)0x01, new byte[]{});
    }

    /**
     * 发送版本号
     */
    public static byte[] sendVersionInfo(byte[] bytes) {
        return CommandUtils.generalSendBytes(CommandUtils.OTA_INFO_ID, (byte)0x02, bytes);
    }

    /***
     *  获取设备OTA状态
     */
    public static byte[] getDeviceOtaStates() {
        return CommandUtils.generalSendBytes(CommandUtils.OTA_INFO_ID, (byte)0x03, new byte[]{});
    }

    /**
     *
     * @param callState 通话状态
     * @param callerName  来电人
     * @param number 来电号码
     */
    public static byte[] sendPhoneCallState(int callState,String callerName,String number) {

        // 发送内容: <callState><callerName.len><callerName[callerName.len] (来电人) ><number.len><number>
        if (callerName.length()>30){
            // Both strings must be non-null. They are cut by character count before encoding, so a
            // 30-character name in multi-byte text can still take more than 30 bytes.
            callerName = callerName.substring(0,30);
        }
        if (number.length()>20){
            number = number.substring(0,20);
        }
        // The name uses the platform default charset and the number uses US-ASCII, under which
        // characters outside ASCII become '?'.
        byte[] callerNameBytes = callerName.getBytes();
        byte[] numberBytes = number.getBytes(StandardCharsets.US_ASCII);
        byte[] data = new byte[callerNameBytes.length + numberBytes.length + 3 ];
        data[0] = (byte)callState;
        data[1] = (byte)callerNameBytes.length;
        System.arraycopy(callerNameBytes,0,data,2,callerNameBytes.length);
        // This index equals 2 + callerNameBytes.length, directly after the name. For a 3-byte name
        // and an 11-digit number, data is 17 bytes, with the number length at index 5 and the
        // digits from index 6.
        data[data.length - numberBytes.length - 1] = (byte)numberBytes.length;
        System.arraycopy(numberBytes,0,data,callerNameBytes.length + 3,numberBytes.length);
        LogUtils.e("NPPhoneStateListener==>发送来电信息\n==>name"+callerName+"\n==>num"+number);
        return CommandUtils.generalSendBytes(CommandUtils.PHONE_CALL_ID, (byte)0x00, data);
    }

    /**
     * 获取二维码信息
     */
    public static byte[] getQrCodeInfo() {
        WriteLogUtils.initWrite("");
        return CommandUtils.generalSendBytes(CommandUtils.QR_CODE_ID, (byte) 0x00, new byte[]{});
    }

    /**
     * 重置二维码
     */
    public static byte[] resetQrCode(int type) {
        WriteLogUtils.initWrite("");
        // type is sent as one byte.
        return CommandUtils.generalSendBytes(CommandUtils.QR_CODE_ID, (byte) 0x01, new byte[]{(byte) type});
    }

    /**
     * 设置勿扰模式
     */
    public static byte[] setDND(DNDRaiseBean dndRaiseBean) {
        WriteLogUtils.initWrite("发送设置勿扰指令");
        byte[] data = new byte[5];
        // Start and end are 16-bit big-endian values, in whatever unit DNDRaiseBean holds them.
        data[0] = (byte) dndRaiseBean.getPowerSwitch();
        data[1] = (byte) (dndRaiseBean.getStartTime() >> 8);
        data[2] = (byte) (dndRaiseBean.getStartTime() & 0x00FF);
        data[3] = (byte) (dndRaiseBean.getEndTime() >> 8);
        data[4] = (byte) (dndRaiseBean.getEndTime() & 0x00FF);
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_DND, data);
    }


    /**
     * 请求闹钟
     */
    public static byte[] getAlarm() {
        WriteLogUtils.initWrite("发送请求闹钟指令");
        return CommandUtils.generalSendBytes(CommandUtils.CONTROL_DEVICE_ID, (byte) 0x08, new byte[]{});
    }


    /**
     * 设置闹钟
     * */
    public static byte[] setAlarm(AlarmBean alarmBean) {
        WriteLogUtils.initWrite("发送设置闹钟指令");
        // The payload is 2 header bytes plus 5 per alarm, so getCurrentNum() must not exceed the
        // size of the alarm list; two alarms give 12 bytes.
        byte[] data = new byte[2 + 5 * alarmBean.getCurrentNum()];
        // The max and current counts share one byte as high and low nibbles, as do ring mode and
        // ring number in the next byte. Each value must stay within 0-15 so it does not spill into
        // the other nibble.
        data[0] = (byte)((alarmBean.getMaxNum() << 4 )+ alarmBean.getCurrentNum());
        data[1] = (byte)((alarmBean.getRingModeNum() << 4) + alarmBean.getRingNum());
        for (int i = 0; i < alarmBean.getCurrentNum(); i++) {
            AlarmBean.Alarm alarm = alarmBean.getAlarmList().get(i);
            data[2 + i*5] = (byte)alarm.getHour();
            data[2 + i*5 + 1] = (byte)alarm.getMinute();
            data[2 + i*5 + 2] = (byte)alarm.getRepeat();
            data[2 + i*5 + 3] = (byte)((alarm.getRingMode() << 4) + alarm.getRing());
            // The last byte of an alarm holds the power switch from bit 6, the action in bits 4-5
            // and the index in bits 0-3; switch 1, action 2, index 3 gives 64 + 32 + 3 = 99.
            data[2 + i*5 + 4] = (byte)((alarm.getPowerSwitch() << 6) + (alarm.getAction() << 4) + alarm.getIndex());
        }
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_ALARM, data);
    }

    /**
     * 设置单位
     * @param length 长度单位
     * @param temperature 温度单位
     */
    public static byte[] setUnit(int length, int temperature) {
        // Each unit code is sent as one byte, length unit first.
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_UNIT, new byte[]{(byte) length, (byte) temperature});
    }

    /**
     * 设置配置文件
     * @param isCustomize 是否自定义
     */
    public static byte[] setProfile(int isCustomize) {
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_PROFILE, new byte[]{(byte) isCustomize});
    }

    /**
     * 设置设备SOS紧急求救信息
     * @param name 设备SOS紧急求救SOS名字
     * @param phone 电话号码
     */
    public static byte[] sendSosInfo(String name, String phone) {
        // name.len name phone.len phone
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        // Name and phone are each prefixed by a one-byte length; a 4-byte name and an 11-byte
        // phone give 17 bytes.
        byte[] phoneBytes = phone.getBytes(StandardCharsets.UTF_8);
        int nameLength = nameBytes.length;
        int phoneLength = phoneBytes.length;

        byte[] data = new byte[nameLength + phoneLength + 2];
        data[0] = (byte) nameLength;
        System.arraycopy(nameBytes, 0, data, 1, nameLength);
        data[1 + nameLength] = (byte) (phoneLength);
        System.arraycopy(phoneBytes, 0, data, 2 + nameLength, phoneLength);

        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_SOS_KEY, data);
    }

    /**
     * 发送系统版本
     * @param type 设备类型
     */
    public static byte[] sendSystemVersion(int type) {
        // The payload is three bytes: type first, then two bytes left at 0. The command id 0x10 is
        // written as a literal.
        byte[] data = new byte[1 + 2];
        data[0] = (byte) type;
        return CommandUtils.generalSendBytes((byte) 0x10, (byte) 0, data);
    }

    public static byte[] requestBattery() {
        return CommandUtils.generalSendBytes(CommandUtils.BATTERY_ID, (byte) 0x00, new byte[]{});
    }

    /**
     * 获取acid信息查询
     */
    public static byte[] getAcidQrCodeInfo() {
        return CommandUtils.generalSendBytes(CommandUtils.ACID_CODE_ID, (byte) 0x00, new byte[]{});
    }

    /**
     * 刷新acid二维码
     */
    public static byte[] resetAcidQrCode() {
        return CommandUtils.generalSendBytes(CommandUtils.ACID_CODE_ID, (byte) 0x01, new byte[]{});
    }

    public static byte[] getSupportEventReminder() {
        return CommandUtils.generalSendBytes(CommandUtils.EVENT_REMINDER_ID, (byte) 0x00, new byte[]{});
    }

    public static byte[] getEventReminder(byte[] data) {
        // The caller's bytes go out unchanged as the payload of key 0x01.
        return CommandUtils.generalSendBytes(CommandUtils.EVENT_REMINDER_ID, (byte) 0x01, data);
    }

    public static byte[] sendEventReminder(EventReminderBean bean) {
        // The 11 bytes are the 32-bit type big-endian, a flags byte, then three hour-minute pairs.
        byte[] data = new byte[11];
        data[0] = (byte) ((bean.getType() >> 24 )&0xFF);
        data[1] = (byte) ((bean.getType() >> 16 )&0xFF);
        data[2] = (byte) ((bean.getType() >> 8 )&0xFF);
        data[3] = (byte) ((bean.getType() )&0xFF);
        // The repeat value's low bit is replaced by the enabled flag, so repeat 0x7E with enabled
        // set gives 0x7F.
        data[4] = (byte) ((bean.getRepeat() & 0xFE) + (bean.isEnabled() ? 1 : 0));
        // Each time is minutes after midnight split into hour and minute, so 450 becomes 7 and 30.
        // Slots past the end of the list are filled with 0xFF 0xFF, and entries after the third
        // are not sent.
        for (int i = 0; i < 3; i++) {
            if(i < bean.getTimeList().size()) {
                data[5 + i * 2] = (byte) (bean.getTimeList().get(i) / 60);
                data[6 + i * 2] = (byte) (bean.getTimeList().get(i) % 60);
            } else {
                data[5 + i * 2] = (byte) 0xFF;
                data[6 + i * 2] = (byte) 0xFF;
            }
        }
        return CommandUtils.generalSendBytes(CommandUtils.EVENT_REMINDER_ID, (byte) 0x02, data);
    }

    public static byte[] sendDeleteEventReminder(int type) {
        // The reminder to delete is named by its type, 4 bytes big-endian as in sendEventReminder.
        return CommandUtils.generalSendBytes(CommandUtils.EVENT_REMINDER_ID,
                (byte) 0x03, new byte[]{(byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type});
    }

    /**
     * @param type 0:两屏未分离  1:两屏分离
     */
    public static byte[] sendSifliType(byte type) {
        return CommandUtils.generalSendBytes(CommandUtils.SIFLI_TYPE_ID, (byte) 0x03, new byte[]{type});// 下发两屏信息
    }

    /**
     * 获取联系人数量
     */
    public static byte[] getContactNum() {
        return CommandUtils.generalSendBytes(CommandUtils.CONTACT_NUM_ID, (byte) 0x00, new byte[]{});
    }

    /**
     * 获取产品标识
     */
    public static byte[] getProductId() {
        return CommandUtils.generalSendBytes(CommandUtils.PRODUCT_ID, (byte) 0x00, new byte[]{});
    }

    /**
     * 获取设备名称和版本
     */
    public static byte[] getDeviceNameVersion() {
        // Uses the two-argument overload, so the frame carries no data bytes.
        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_DEVICE_INFO_KEY);
    }

    /**
     * The payload is 25 fixed bytes plus the UTF-8 content: func, eight 2-byte time slots in bytes
     * 1-16, date type, the packed display position, from and limit as 16-bit values, then font Y
     * position and spacing.
     */
    public static byte[] setWorship(int func, List<WorshipBean> dateBeans, int dateType, int vCenter, int align, int lineSpace, int from, int limit, int fontYPos, int fontSpace, String content) {
        byte[] textBytes = content.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[25 + textBytes.length];
        data[0] =  (byte)func;
        // Each entry packs a 12-bit time, an on flag in bit 3 and a 3-bit index into two bytes;
        // time 750 with the flag on and index 3 gives 46 and 235. The list must hold at most 8
        // entries, since a ninth would reach byte 17 and beyond, and unused slots stay 0.
        for (int i = 0; i < dateBeans.size(); i++) {
            data[1 + i * 2]  =(byte)((dateBeans.get(i).getTime() & 0x0FF0) >> 4);
            data[1 + i * 2 + 1]  =(byte)(((dateBeans.get(i).getTime() & 0x000F) << 4) + (dateBeans.get(i).isOn() ? 8 : 0) + (dateBeans.get(i).getTimeIndex() &0x07));
        }
        data[17]  =(byte)dateType;
        /*
         * 显示位置: bit7~5: VCenter, bit4~3: Align, bit2~0: 行间距
         */
        data[18]  =(byte)(((vCenter &0x07) << 5) + ((align&0x03)<<3) + (lineSpace &0x07));
        // from and limit keep their low 16 bits big-endian; fontYPos and fontSpace keep their low
        // 8 bits.
        data[19]  =(byte)((from &0xFF00) >> 8);
        data[20]  =(byte)((from &0xFF));
        data[21]  =(byte)((limit &0xFF00) >> 8);
        data[22]  =(byte)((limit &0xFF));
        data[23]  =(byte)((fontYPos &0xFF));
        data[24]  =(byte)((fontSpace &0xFF));
        System.arraycopy(textBytes, 0, data, 25, textBytes.length);

        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_WORSHIP, data);
    }

    //OTA入口，所有的OTA都从这里开始
    public static byte[] requestOTAInfo() {
        // Uses the two-argument overload, which gives the same 8-byte layout as requestStartOTA
        // except for the key.
        return CommandUtils.generalSendBytes(COMMAND_ID_OTA_NEW, (byte)0x01);
    }

    //开始OTA
    public static byte[] requestStartOTA() {
        return CommandUtils.generalSendBytes(COMMAND_ID_OTA_NEW, (byte)0x02, new byte[]{});
    }

    public static byte[] settingUserName() {
        // name.len name
        String name = "";
        // Reads the stored nickname; with no stored user info the name stays empty and the payload
        // is the single length byte 0.
        UserInfoBean userInfo = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (null != userInfo){
            LogUtils.e(""+userInfo.getNickname());
            name = userInfo.getNickname();
        }
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int nameLength = nameBytes.length;

        // The payload is one length byte followed by the UTF-8 name, so the name must fit in 255
        // bytes.
        byte[] data = new byte[nameLength + 1];
        data[0] = (byte) nameLength;
        System.arraycopy(nameBytes, 0, data, 1, nameLength);

        return CommandUtils.generalSendBytes(CommandUtils.SETTING_ID, CommandUtils.SETTING_USER_NAME_KEY, data);
    }
}
