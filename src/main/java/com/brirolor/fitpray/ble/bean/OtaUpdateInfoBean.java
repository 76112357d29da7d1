/*
 * Nine boolean flags, one per firmware part, saying whether that part needs an update. Every flag
 * starts false, so a part counts as up to date until the parser sets it. The bean only stores
 * these answers; choosing which files to send from them is left to the caller.
 */
package com.brirolor.fitpray.ble.bean;

/**
 * OTA各部分是否需要升级（0x0C key 2）
 */
public class OtaUpdateInfoBean {
    /**
     * Main firmware flag; each other field is the same flag for another part.
     */
    private boolean mainUpdate;
    private boolean settingUpdate;
    private boolean innerSourceUpdate;
    private boolean outerSourceUpdate;
    private boolean beepUpdate;
    /**
     * The two DSP flags are set independently, so one DSP part can need an update while the other
     * does not.
     */
    private boolean dspXipUpdate;
    private boolean dspCodeUpdate;
    /**
     * The two sifli flags, like all the others, have no order or dependency enforced here.
     */
    private boolean sifliInitUpdate;
    private boolean sifliFontUpdate;

    public boolean isMainUpdate() {
        return mainUpdate;
    }

    public void setMainUpdate(boolean mainUpdate) {
        this.mainUpdate = mainUpdate;
    }

    public boolean isSettingUpdate() {
        return settingUpdate;
    }

    public void setSettingUpdate(boolean settingUpdate) {
        this.settingUpdate = settingUpdate;
    }

    public boolean isInnerSourceUpdate() {
        return innerSourceUpdate;
    }

    public void setInnerSourceUpdate(boolean innerSourceUpdate) {
        this.innerSourceUpdate = innerSourceUpdate;
    }

    public boolean isOuterSourceUpdate() {
        return outerSourceUpdate;
    }

    public void setOuterSourceUpdate(boolean outerSourceUpdate) {
        this.outerSourceUpdate = outerSourceUpdate;
    }

    public boolean isBeepUpdate() {
        return beepUpdate;
    }

    public void setBeepUpdate(boolean beepUpdate) {
        this.beepUpdate = beepUpdate;
    }

    public boolean isDspXipUpdate() {
        return dspXipUpdate;
    }

    public void setDspXipUpdate(boolean dspXipUpdate) {
        this.dspXipUpdate = dspXipUpdate;
    }

    public boolean isDspCodeUpdate() {
        return dspCodeUpdate;
    }

    public void setDspCodeUpdate(boolean dspCodeUpdate) {
        this.dspCodeUpdate = dspCodeUpdate;
    }

    public boolean isSifliInitUpdate() {
        return sifliInitUpdate;
    }

    public void setSifliInitUpdate(boolean sifliInitUpdate) {
        this.sifliInitUpdate = sifliInitUpdate;
    }

    public boolean isSifliFontUpdate() {
        return sifliFontUpdate;
    }

    public void setSifliFontUpdate(boolean sifliFontUpdate) {
        this.sifliFontUpdate = sifliFontUpdate;
    }
}
