/*
 * Static helpers that decode device bytes (big-endian integers, packed dates, language bitmasks),
 * check that the device is connected and idle before a command, and derive a feature value from
 * the stored device functions.
 */
package com.brirolor.fitpray.ble.utils;

import com.brirolor.fitpray.AppConfig;
import com.brirolor.fitpray.MyApp;
import com.brirolor.fitpray.R;
import com.brirolor.fitpray.ble.MBleManager;
import com.brirolor.fitpray.ble.bean.DeviceDateBean;
import com.brirolor.fitpray.ble.enums.DataStatus;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class BleUtils {
    //按位组装byte 数组为 int
    public static int byte2Int(byte... bytes){
        int length = bytes.length;
        int value = 0;
        for (int i = 0; i < length; i++){
            // The first byte is the most significant, so byte2Int(0x01, 0x02) gives 0x0102 = 258.
            value |= (bytes[i] & 0xff) << ((length - i - 1) * 8);
       }

        return value;
    }


    /**
     * 获取设备选择的日期
     */
    public static DeviceDateBean getDateBean(byte[] bytes){
        DeviceDateBean deviceDateBean = new DeviceDateBean();
        // Two bytes: year is bits 6 to 1 of the first byte (its top bit is ignored), month joins
        // the first byte's low bit with the second byte's top three bits, and day is the low five
        // bits; 0x32, 0x6F gives year 25, month 3, day 15.
        int a = bytes[0] & 0xff;
        int b = bytes[1] & 0xff;
        deviceDateBean.setYear((a & 0x7f) >> 1);
        deviceDateBean.setMonth((((a & 0x01) << 3) + ((b & 0xe0) >> 5)));
        deviceDateBean.setDay((b & 0x1f));
        return deviceDateBean;
    }

    //是否为空闲状态
    public static boolean isDeviceIdle(){
        return isDeviceIdle(true);
    }
    /**
     * Returns false, with a toast when asked for, if the device is not connected or
     * NotifyWriteUtils is not IDLE; connection is checked first.
     */
    public static boolean isDeviceIdle(boolean isShowToast){
        if(!MBleManager.getInstance().isConnect()){
            if (isShowToast) {
                ToastTool.showNormalShort(MyApp.getApplication(), R.string.device_unconnect_text);
            }
            return false;
        }
        if(NotifyWriteUtils.getInstance().getDataStatus() != DataStatus.IDLE){
            if (isShowToast) {
                ToastTool.showNormalShort(MyApp.getApplication(), R.string.device_synchronous_text);
            }
            return false;
        }
        return true;
    }

    public static List<String> getLanguage(byte... recs) {
        String[] all = MyApp.getApplication().getResources().getStringArray(R.array.language_arr);
        List<String> list = new ArrayList<>();
        if (recs != null) {
            for (int i = 0; i < recs.length; i++) {
                for (int j = 0; j < 8; j++) {
                    // Bits are read MSB first, so bit j of byte i selects language_arr entry
                    // i*8+j; {0xA0} yields entries 0 and 2, and bits past the array's end are
                    // skipped.
                    int temp = (recs[i] >> (8 - 1 - j)) & 0x01;
                    if (temp == 1 && i * 8 + j < all.length) {
                        list.add(all[i * 8 + j]);
                    }
                }
            }
        }

        return list;
    }


    public static int getDeviceFeature(){
        // The base is 1, or 3 when gSenorFun exceeds 1, plus 4, 12, 20 or 28 for heart-rate values
        // 1 to 4; gSenorFun 2 with HrFun 2 gives 15, and other HR values add nothing.
        int function = 1;
        if (AppConfig.getInstance().getDeviceFun() != null) {
            function = AppConfig.getInstance().getDeviceFun().getgSenorFun() > 1 ? 3 : 1;
            switch (AppConfig.getInstance().getDeviceFun().getHrFun()) {
                case 1:
                    function += 4;
                    break;
                case 2:
                    function += 12;
                    break;
                case 3:
                    function += 20;
                    break;
                case 4:
                    function += 28;
                    break;
            }
        }
        return function;
    }


}
