package com.brirolor.fitpray.enums;

/**
 * 数据存储方式, 以 int 保存在 "key_data_storage_type" 中
 */
public enum DataStorageType {
    /** 还未选择 */
    NONE(0),
    /** 只存在本机 */
    LOCAL(1),
    /** 同步到服务器 */
    NETWORK(2);

    private final int type;

    DataStorageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 未知的值按 NONE 处理
     */
    public static DataStorageType valueOf(int type) {
        for (DataStorageType storageType : values()) {
            if (storageType.type == type) {
                return storageType;
            }
        }
        return NONE;
    }
}
