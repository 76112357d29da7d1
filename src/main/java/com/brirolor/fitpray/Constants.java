/*
 * Gathers the string names shared across the app: keys for values saved through SpUtils, broadcast
 * action names prefixed with the package, plain event names, and two helpers that build the common
 * query parameters for network requests. The string fields are compile-time constants, so other
 * classes get their text inlined, while the contact file path and the helper methods need the
 * application instance that MyApp.onCreate sets. Each value is matched as an exact string, so
 * changing one cuts the link between the code that sends or stores it and the code that reads it.
 */
package com.brirolor.fitpray;

import com.brirolor.fitpray.utils.PhoneDeviceUtil;
import com.brirolor.fitpray.utils.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Constants {
    /**
     * 隐私弹窗
     */
    public static final String PRIVACY_SHOW = "key_privacy_show";
    /**
     * 隐私声明
     */
    public static final String PRIVACY_SHOW_STATEMENT = "key_privacy_show_statement";
    /**
     * 用户信息
     */
    public static final String KEY_USER_INFO = "key_user_info";
    /**
     * 用户头像路径
     */
    public static final String KEY_USER_HEAD_PATH = "key_user_head_path";
    /**
     * 用户id
     */
    public static final String KEY_USER_ID = "key_user_id";
    /**
     * 登录信息
     */
    public static final String KEY_LOGIN_INFO = "key_login_info";
    /**
     * 云端更新
     */
    public static final String KEY_CHECK_UPDATE_DATE = "key_check_update_date";
    /**
     * 上一次登录缓存
     */
    public static final String KEY_LAST_LOGIN_TIME = "key_last_login_time";

    /**
     * Like the other key_ names, the text itself is the identity: a stored value is found only
     * under this exact string, so changing it leaves anything saved before unread.
     */
    public static final String KEY_LANGUAGE_AUTO = "key_language_auto";
    /**
     * 序列号
     */
    public static final String KEY_SEQUENCE_CODE = "key_sequence_code";

    public static final String KEY_KORAN_PLAY = "key_koran_play";

    public static final String KEY_KORAN_LIST_SAVE = "key_koran_list_save";
    /**
     * 存储类型
     */
    public static final String KEY_DATA_STORAGE_TYPE = "key_data_storage_type";
    /**
     * 是否登录
     */
    public static final String KEY_IS_LOGIN = "key_is_login";


//------------------------------本地广播-start--------------------------------
    public static final String ACTION_DIAL_PUSH_SUCCESS = "com.brirolor.fitpray.dial_push_success";
    // 蓝牙绑定广播
    public static final String ACTION_CREATE_BOND = "com.brirolor.fitpray.createBond";
    /**
     * Action names carry the package prefix, unlike the event_ names below, which keeps them apart
     * from actions broadcast by other apps.
     */
    public static final String ACTION_FIND_NOTIFICATION_DELETE = "com.brirolor.fitpray.notification_delete";
    public static final String ACTION_HOME_VIEW_UPDATE = "com.brirolor.fitpray.home_view_update";
    public static final String ACTION_WATCH_FACE_UPDATE = "com.brirolor.fitpray.watch_face_update";
//------------------------------本地广播-end----------------------------------

    public static final String ACTION_NO_LOGIN = "com.brirolor.fitpray.no_login";
//------------------------------本地事件-start--------------------------------
    // 设备连接中事件
    public static final String EVENT_DEVICE_CONNECTING = "event_device_connecting";
    // 微信登录事件
    public static final String ACTION_WECHAT_LOGIN_CODE = "com.brirolor.fitpray.wechat_login_code";

    // 设备已连接事件
    public static final String EVENT_DEVICE_CONNECTED = "event_device_connected";
    // 设备已连接失败事件
    public static final String EVENT_DEVICE_CONNECT_FAIL = "event_device_connect_fail";
    // 设备连接丢失事件
    public static final String EVENT_DEVICE_CONNECT_LOST = "event_device_connect_lost";
    // 刷新设备电量事件
    public static final String EVENT_REFRESH_DEVICE_BATTERY = "event_refresh_device_battery";
    // 刷新设备名事件
    public static final String EVENT_REFRESH_DEVICE_NAME = "event_refresh_device_name";
    // 清除今日数据事件
    public static final String EVENT_CLEAR_TODAY_DATA = "event_clear_today_data";
    // 手表设备绑定成功后更新UI通知事件
    public static final String EVENT_DEVICE_BIND_SUCCESS = "event_device_bind_success";
    // 手表设备取消绑定成功事件
    public static final String EVENT_UNBIND_DEVICE = "event_unbind_device";

    // 蓝牙拍照指令事件
    public static final String EVENT_OPEN_CAMERA = "event_open_camera";

    /**
     * Event names are bare snake-case strings matched by equality, so each must stay different
     * from every other event in this class.
     */
    public static final String EVENT_REFRESH_HOME_BOTTOM_VIEW = "event_refresh_home_bottom_view";
    // 手表提醒设置事件
    public static final String EVENT_REMINDER_SETTING = "event_reminder_setting";
    // 手表删除提醒事件
    public static final String EVENT_REMINDER_DELETE = "event_reminder_delete";
    // 天气信息更新事件
    public static final String EVENT_WEATHER_INFO_UPDATE = "event_weather_info_update";
    // 获取天气信息事件
    public static final String EVENT_GET_WEATHER_INFO = "event_get_weather_info";
    // 跳转VIP页面事件
    public static final String EVENT_GO_VIP_FRAGMENT = "event_go_vip_fragment";
    public static final String EVENT_SIFLI_TYPE_SET_FINISH = "event_sifli_type_set_finish";
    // NFC核酸码重置事件
    public static final String EVENT_NUCLEIC_ACID_CODE_RESET = "event_nucleic_acid_code_reset";

    // 二维码重置事件
    public static final String EVENT_QR_CODE_RESET = "event_qr_code_reset";
    // 开启 SIFLI的 OTA升级事件
    public static final String EVENT_START_SIFLI_OTA = "event_start_sifli_ota";
    // 表盘更新事件
    public static final String EVENT_WATCH_FACE_UPDATE = "event_watch_face_update";
    // 请求自定义表盘更新
    public static final String EVENT_CUSTOM_WATCH_FACE_ACK = "event_custom_watch_face_ack";
    public static final String EVENT_CUSTOM_WATCH_FACE_UPDATE = "event_custom_watch_face_update";
    // 产品更新事件
    public static final String EVENT_PRODUCT_ID_UPDATE = "event_product_id_update";
    public static final String EVENT_CUSTOM_ID_PIC_UPDATE = "event_custom_id_pic_update";
    public static final String EVENT_CUSTOM_DIAL_SETTING_UPDATE = "event_custom_dial_setting_update";

/*手表通话相关配置*/
    public static final String SHAREDPREFERENCES_KEY_CALL_REMINDER = "key_call_reminder";
    /**
     * These values follow the key_ pattern of the stored-setting keys, not the event_ pattern of
     * the block around them.
     */
    public static final String SHAREDPREFERENCES_KEY_SHOW_INCOMING_CALL_INFO = "key_show_incoming_call_info";
    public static final String SHAREDPREFERENCES_KEY_SHOW_SMS_INFO = "key_show_sms_info";

//------------------------------本地事件-end--------------------------------
    /**
     * 通讯录md5
     */
    public static final String KEY_CONTACT_MD5 = "key_contact_md5";

    /**
     * Referencing the string constants does not initialize this class, because their text is
     * inlined, but reading this field or calling the methods below does. At that moment
     * MyApp.onCreate must already have set the application instance, otherwise getApplication
     * returns null and class initialization fails.
     */
    public static final String CONTACT_FILE_PATH = MyApp.getApplication().getFilesDir() + File.separator + "contact/contact.bin";

    public static final String SHARED_PREFERENCES_FILE_NAME = "mtwearsp";

//------------------------------蓝牙配置-start--------------------------------
    public static final String LAST_STEP_SYNC = "last_step_sync";

    public static final String LAST_BLOOD_OXYGEN = "last_blood_oxygen";

    public static final String LAST_HEART_RATE = "last_heart_rate";

    public static final String LAST_BLOOD_PRESSURE = "last_blood_pressure";

    public static final String LAST_SLEEP_DATA = "last_sleep_data";

    /**
     * Unlike its neighbours this value is upper-case; string lookups are case-sensitive, so it
     * must be written exactly as here.
     */
    public static final String DEVICE_INFO = "DEVICE_INFO";
//------------------------------蓝牙配置-end----------------------------------

    public static final String UPDATE_INFO = "key_update_info";

    /**
     * Holds the same text as UPDATE_INFO, so both constants address one and the same stored entry.
     */
    public static final String KEY_UPDATE_INFO = "key_update_info";

    public static final String KEY_CLEAR_NOTIFY_PACKAGE = "key_clear_notify_package";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 计步目标
     */
    public static final String STEP_TARGET = "step_target";
    /**
     * 皮肤类型
     */
    public static final String SKIN_TYPE = "skin_type";
    /**
     * 省电模式
     */
    public static final String POWER_SAVING = "power_saving";

    /**
     *  消息推送开关key
     */
    public static final String NOTIFICATION_APP_LIST = "notification_app_list";

    public static final String KEY_LAST_WEATHER = "key_last_weather";
    public static final String HOME_CARD_ORDER = "home_card_order";
    /**
     * The plain and _temp keys are distinct, so the two values are stored side by side and neither
     * overwrites the other.
     */
    public static final String WATCH_FACE_PAPER = "watch_face_paper";
    public static final String WATCH_FACE_PAPER_TEMP = "watch_face_paper_temp";
    public static final String WATCH_FACE_SETTING = "watch_face_setting";
    public static final String DEVICE_SETTING_INFO = "device_setting_info";
    public static final String SET_SETTING_STATES = "set_setting_states";
    public static final String CUSTOMIZE_WATCH_FACE_SETTING = "customize_watch_face_setting";

    public static final String SPORT_LEVEL_LIST = "sport_level_list";

    public static final String KEY_LIMIT_TIME = "key_limit_time";
    public static final String KEY_LIMIT_LIST = "key_limit_list";

    //NFC卡片缓存key
    public static final String KEY_NFC_CARD_LIST = "key_nfc_card_list";

    // 联系人缓存key
    public static final String KEY_SELECT_CONTACT = "key_select_contact";

    //自定义表盘的图片路径
    public static final String KEY_CUSTOM_ID_PIC = "key_custom_id_pic";

    /**
     * MyApp fixes its debug flag to false, so the release id is the one passed on; calling this
     * also initializes this class and needs the application instance.
     */
    public static Map getPubQueryMap() {
        String appId = MyApp.getApplication().isDebug() ? "YOUR_DEBUG_APP_ID" : "YOUR_RELEASE_APP_ID";
        return getQueryMap(appId);
    }
    /**
     * Builds a new HashMap on each call with three entries: appid as given, lang from the system
     * language and nonce from StringUtils.getRandomNum. Since every call returns a new map, a
     * caller can add its own parameters without touching other requests; a null appId is stored as
     * a null value. The raw Map type leaves callers working with it unchecked.
     */
    public static Map getQueryMap(String appId){
        Map<String,String> queryMap = new HashMap<>();
        queryMap.put("appid",appId);
        queryMap.put("lang", PhoneDeviceUtil.getSystemLanguage());
        queryMap.put("nonce", StringUtils.getRandomNum());
        return queryMap;
    }
}
