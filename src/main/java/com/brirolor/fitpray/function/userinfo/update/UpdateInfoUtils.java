package com.brirolor.fitpray.function.userinfo.update;

import com.brirolor.fitpray.ble.utils.CommandUtils;
import com.brirolor.fitpray.ble.utils.NotifyWriteUtils;

/**
 * 用户信息更新后同步到手表
 */
public class UpdateInfoUtils {

    private static UpdateInfoUtils instance;

    public static UpdateInfoUtils init() {
        if (instance == null) {
            instance = new UpdateInfoUtils();
        }
        return instance;
    }

    /**
     * Sends the profile stored under "key_user_info" to the watch. NotifyWriteUtils drops the
     * command while no watch is connected.
     */
    public void updateUserInfo() {
        NotifyWriteUtils.getInstance().write(CommandUtils.setUserInfo());
    }
}
