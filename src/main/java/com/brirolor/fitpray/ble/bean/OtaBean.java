/*
 * Describes one firmware file to send: two command bytes, the local file path, a string id, a
 * version and an otaId. All fields are final in practice, with no setters.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * 一个要升级的固件文件：主/次命令id（次为固件部分）、文件路径、服务器上的bin id、版本、ota id
 */
public class OtaBean {
    private byte mainCommandId;
    private byte secondCommandId;
    private String filePath;
    private String id;
    private int version;
    private int otaId;

    /**
     * Full form, used when the version and otaId are known.
     */
    public OtaBean(byte mainCommandId, byte secondCommandId, String filePath, String id, int version, int otaId) {
        this.mainCommandId = mainCommandId;
        this.secondCommandId = secondCommandId;
        this.filePath = filePath;
        this.id = id;
        this.version = version;
        this.otaId = otaId;
    }

    /**
     * 5610 固件：主命令为固件（1），id 为服务器上的 bin id
     */
    public OtaBean(byte secondCommandId, String filePath, int id) {
        // Delegates with main command 1, turns the int id into its decimal string (42 becomes
        // "42"), and leaves version and otaId at 0, so callers cannot tell those from a real 0.
        this((byte) 1, secondCommandId, filePath, String.valueOf(id), 0, 0);
    }

    public byte getMainCommandId() {
        return mainCommandId;
    }

    public byte getSecondCommandId() {
        return secondCommandId;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getId() {
        return id;
    }

    public int getVersion() {
        return version;
    }

    public int getOtaId() {
        return otaId;
    }
}
