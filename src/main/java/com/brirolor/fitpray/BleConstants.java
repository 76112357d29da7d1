/*
 * Collects the Bluetooth GATT UUID strings the app uses. These are fixed OTA sets for 5610 and
 * other devices, a further OTA set, SiFli read and service UUIDs, and the main command service
 * with notify and write characteristics. Battery and device-name services, a bus-code set and two
 * scan match strings complete it. Most are final constants, but OTA_SERVICE_UUID,
 * OTA_CHARACTERISTIC_UUID, OTA_WRITE_UUID and the three OTA...5610 fields are plain static fields
 * that any code can reassign at runtime.
 */
package com.brirolor.fitpray;

/**
 * bluetooth的uuid容器统一一下
 */
public class BleConstants {

    /**
     * 5610 的 ota uuid
     */
    public static final String OTA_SERVICE_UUID_5610 = "00001106-0000-1000-8000-00805F9B34FB";
    public static final String OTA_CHARACTERISTIC_UUID_5610 = "00001107-0000-1000-8000-00805F9B34FB";
    public static final String OTA_WRITE_UUID_5610 = "00001108-0000-1000-8000-00805F9B34FB";

    /**
     * 其它设备的 ota uuid
     */
    public static final String OTA_SERVICE_UUID_ELSE = "a149b001-fd80-47c2-a5e1-cb26b44667a7";
    public static final String OTA_CHARACTERISTIC_UUID_ELSE = "a149b002-fd80-47c2-a5e1-cb26b44667a7";
    public static final String OTA_WRITE_UUID_ELSE = "a149b003-fd80-47c2-a5e1-cb26b44667a7";

    public static String OTAServerUuid5610 = "000018A8-0000-1000-8000-00805F9B34FB";
    public static String OTAWriteUuid5610 = "00002AA9-0000-1000-8000-00805F9B34FB";
    public static String OTANotifyUuid5610 = "00002AA8-0000-1000-8000-00805F9B34FB";

    /**
     * 当前需要连接的uuid
     */
    public static String OTA_SERVICE_UUID = OTA_SERVICE_UUID_ELSE;
    /**
     * These active OTA fields start as the _ELSE set; code switching to another set has to
     * overwrite all three together, or the service and characteristics will come from different
     * sets.
     */
    public static String OTA_CHARACTERISTIC_UUID = OTA_CHARACTERISTIC_UUID_ELSE;
    public static String OTA_WRITE_UUID = OTA_WRITE_UUID_ELSE;

    public static final String SIFLI_OTA_READ_UUID = "00000000-0000-0300-6473-5f696c666973";
    public static final String SIFLI_PRODUCT_READ_UUID = "00000000-0000-0400-6473-5f696c666973";
    public static final String SIFLI_UNIQUE_READ_UUID = "00000000-0000-0600-6473-5f696c666973";
    public static final String SIFLI_OTA_SERVICE_UUID = "00000000-0000-0000-6473-5f696c666973";


    public static final String SERVICE_UUID = "81eea001-e735-49ec-8a11-7e32cae1e14e";
    public static final String CHARACTERISTIC_NOTIFY_UUID = "81eea002-e735-49ec-8a11-7e32cae1e14e";
    public static final String CHARACTERISTIC_WRITE_UUID = "81eea003-e735-49ec-8a11-7e32cae1e14e";
    //电池
    public static final String BATTERY_SERVICE_UUID = "0000180F-0000-1000-8000-00805F9B34FB";
    public static final String BATTERY_CHARACTERISTIC_UUID = "00002a19-0000-1000-8000-00805F9B34FB";
    //名称
    public static final String NAME_SERVICE_UUID = "00001800-0000-1000-8000-00805F9B34FB";
    public static final String NAME_CHARACTERISTIC_UUID = "00002a00-0000-1000-8000-00805F9B34FB";

    //总线
    public static final String BUS_CODE_NOTIFY_UUID = "00004a03-0000-1000-8000-00805f9b34fb";
    public static final String BUS_CODE_SERVICE_UUID = "00003803-0000-1000-8000-00805f9b34fb";
    public static final String BUS_CODE_WRITE_UUID = "0000fa03-0000-1000-8000-00805f9b34fb";
    /**
     * Each value begins with a colon, so a substring match on it also requires the separator in
     * front.
     */
    public static final String SCAN_BYTES = ":4D:57";//  后的字符
    public static final String SCANBYTES_DFU = ":56:10";//  后的字符

}
