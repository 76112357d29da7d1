/*
 * Stores one device's capability flags, numeric settings and per-app notification switches as
 * plain mutable state, with only the implicit constructor and no logic linking any two fields.
 * Each value is written by its setter, or for the public fields also by direct assignment, and
 * read back unchanged by its getter; nothing validates ranges or rejects combinations. The field
 * initializers decide what a fresh instance reports before any setter runs: most flags start
 * false, a few start true, and platform starts at 1. Accessors carry no synchronization.
 */
package com.brirolor.fitpray.event;

public class DeviceFunEvent {

    /**
     * Defaults to true, unlike most flags here, so a fresh instance reports isPray() as true until
     * setPray(false) is called.
     */
    private boolean isPray=true;
    /**
     * These three booleans have no initializer and take the Java default false; their int partners
     * below likewise start at 0.
     */
    private boolean isHaveGSenor;
    private boolean isHaveHr;
    private boolean isHaveGps;
    /**
     * gSenorFun, hrFun and gpsFun are stored as given: any int is accepted, including negatives,
     * and nothing ties them to the matching isHave flags, so a nonzero value can sit beside a
     * false flag.
     */
    private int gSenorFun;
    private int hrFun;
    private int gpsFun;
    /**
     * The explicit 0 matches the Java default; no code here interprets the number.
     */
    private int sleepSetting=0;
    /**
     * This flag and the booleans down to isSupportContact start false, so their getters return
     * false on an untouched instance.
     */
    private boolean isHaveSedentary=false;
    private boolean isHave24Setting=false;
    private boolean isHaveCarousel=false;
    private boolean isSupportWatchFaceSet = false;
    private boolean isSupportWatchFaceCustomize = false;
    private boolean isSupportWatchFacePush = false;
    /**
     * Independent of the public resolution field below; both start at 0 and setting one never
     * changes the other.
     */
    private int deviceResolutionRatio=0;
    private boolean isSupportContact=false;
    /**
     * The only int field with a nonzero default: getPlatform() returns 1 on an instance whose
     * setter was never called.
     */
    private int platform=1;
    /**
     * Starts at 0; any int is stored without a range check.
     */
    private int deviceShape=0;
    /**
     * Starts true, so isNewMessageProtocol() reports true until setNewMessageProtocol(false) is
     * called.
     */
    private boolean isNewMessageProtocol=true;
    private boolean isSupportRaiseToWakeTimeSet = false;
    private boolean isSupportQrCode = false;
    private boolean isSupportAlarm = false;
    private boolean isSupportDND = false;
    private boolean isSupportUnitSetting = false;
    private boolean isSupportProfileSetting = false;
    /**
     * The digits in isSupport7Weather, isSupport20Notification and isLanguage5Bytes are part of
     * the names; each field is still a single boolean defaulting to false.
     */
    private boolean isSupport7Weather=false;
    private boolean isSupport20Notification=false;
    private boolean isLanguage5Bytes=false;
    private boolean isSupportHid = false;
    /**
     * An int rather than a boolean, starting at 0; the class stores whatever value is set and
     * gives it no meaning.
     */
    private int nfcFlag = 0;
    private boolean isSupportSos = false;
    private boolean isSupportBatteryReport = false;
    private boolean isSupportNucleicAcidCode = false;
    private boolean isSupportEventReminder = false;
    private boolean isSupportOta = false;
    private boolean isSupportContactExpand = false;
    private boolean isSupportNewWeather = false;
    private boolean isCustomDevice=false;
    /**
     * Starts false and, being private, changes only through setPairing.
     */
    private boolean isPairing=false;  //是否绑定
    private boolean isDeviceInfo=false;
    /**
     * The fields from here through isSupportUserName are public, so other code can assign them
     * directly as well as through their setters; since each setter only assigns, both paths leave
     * the same state. isOTA is a separate field from the private isSupportOta above, and neither
     * accessor pair reads or writes the other.
     */
    public boolean isOTA=false;
    public int resolution=0;
    /**
     * Starts at 0 and is stored unchecked; no code here maps its values to formats.
     */
    public int codeFormat=0;
    /**
     * is565Bmp and is8Bytes already begin with "is", which is why their getters are named
     * isIs565Bmp and isIs8Bytes.
     */
    public boolean is565Bmp=false;
    public boolean is8Bytes=false;
    /**
     * One of the few flags that defaults to true; isBinPreviewFlag() returns true until it is
     * cleared.
     */
    public boolean binPreviewFlag=true;
    public boolean isSupportDiyOnlineWpaper=false;
    public boolean isSupportDiyRdefault=false;
    public boolean isSupportUserName=false;

    /**
     * Has no push counterpart, unlike the per-app flags that follow, and starts false.
     */
    private boolean isSupportBleNotification = false;
    /**
     * From here each app has a pair: an isSupport flag defaulting to false and an isPush flag
     * defaulting to true. The class never consults one when reading or writing the other, so a
     * fresh instance reports push enabled for apps it reports as unsupported; code that needs both
     * conditions has to test both getters.
     */
    private boolean isSupportKaKaoTalk = false;
    /**
     * Example: on a new instance isSupportKaKaoTalk() is false while isPushKaKaoTalk() is true;
     * calling setSupportKaKaoTalk(true) leaves the push flag at true.
     */
    private boolean isPushKaKaoTalk = true;
    private boolean isSupportYouTube = false;
    private boolean isPushYouTube = true;
    private boolean isSupportMessenger = false;
    private boolean isPushMessenger = true;
    private boolean isSupportGmail = false;
    private boolean isPushGmail = true;
    private boolean isSupportSnapchat = false;
    private boolean isPushSnapchat = true;
    private boolean isSupportTikTok = false;
    private boolean isPushTikTok = true;
    private boolean isSupportPinterest = false;
    private boolean isPushPinterest = true;
    private boolean isSupportGooglechat = false;
    private boolean isPushGooglechat = true;
    private boolean isSupportLinkedin = false;
    private boolean isPushLinkedin = true;
    private boolean isSupportTumblr = false;
    private boolean isPushTumblr = true;
    private boolean isSupportFlickr = false;
    private boolean isPushFlickr = true;
    private boolean isSupportVk = false;
    private boolean isPushVk = true;
    private boolean isSupportZalo = false;
    private boolean isPushZalo = true;
    private boolean isSupportDingTalk = false;
    private boolean isPushDingTalk = true;
    private boolean isSupportWeiBo = false;
    private boolean isPushWeiBo = true;
    private boolean isSupportAlipay = false;
    private boolean isPushAlipay = true;
    private boolean isSupportTeams = false;
    private boolean isPushTeams = true;
    private boolean isSupportTelegram = false;
    private boolean isPushTelegram = true;
    private boolean isSupportOutLook = false;
    private boolean isPushOutLook = true;
    /**
     * The catch-all pair follows the same defaults as the named apps: support false, push true.
     */
    private boolean isSupportOther = false;
    private boolean isPushOther = true;
    /**
     * Independent of isPray: it starts false while isPray starts true, and only setKoran changes
     * it.
     */
    private boolean isKoran=false;

    /**
     * Returns true on a fresh instance because of the field initializer.
     */
    public boolean isPray() {
        return isPray;
    }

    /**
     * Assigns only isPray; isKoran and every other flag stay as they were.
     */
    public void setPray(boolean pray) {
        isPray = pray;
    }

    public boolean isHaveGSenor() {
        return isHaveGSenor;
    }

    public void setHaveGSenor(boolean haveGSenor) {
        isHaveGSenor = haveGSenor;
    }

    /**
     * The accessor names keep a lower-case g after get and set, matching the field's spelling;
     * callers must use this exact form.
     */
    public int getgSenorFun() {
        return gSenorFun;
    }

    /**
     * No validation: any int, including negatives, is stored.
     */
    public void setgSenorFun(int gSenorFun) {
        this.gSenorFun = gSenorFun;
    }

    public boolean isHaveHr() {
        return isHaveHr;
    }

    public void setHaveHr(boolean haveHr) {
        isHaveHr = haveHr;
    }

    public int getHrFun() {
        return hrFun;
    }

    public void setHrFun(int hrFun) {
        this.hrFun = hrFun;
    }

    public boolean isHaveGps() {
        return isHaveGps;
    }

    public void setHaveGps(boolean haveGps) {
        isHaveGps = haveGps;
    }

    public int getGpsFun() {
        return gpsFun;
    }

    public void setGpsFun(int gpsFun) {
        this.gpsFun = gpsFun;
    }

    /**
     * Returns 0 until setSleepSetting is called, as does every int getter here except getPlatform.
     */
    public int getSleepSetting() {
        return sleepSetting;
    }

    public void setSleepSetting(int sleepSetting) {
        this.sleepSetting = sleepSetting;
    }

    public boolean isHaveSedentary() {
        return isHaveSedentary;
    }

    public void setHaveSedentary(boolean haveSedentary) {
        isHaveSedentary = haveSedentary;
    }

    public boolean isHave24Setting() {
        return isHave24Setting;
    }

    public void setHave24Setting(boolean have24Setting) {
        isHave24Setting = have24Setting;
    }

    public boolean isHaveCarousel() {
        return isHaveCarousel;
    }

    public void setHaveCarousel(boolean haveCarousel) {
        isHaveCarousel = haveCarousel;
    }

    /**
     * The three watch-face flags are independent; enabling customize or push does not set
     * isSupportWatchFaceSet.
     */
    public boolean isSupportWatchFaceSet() {
        return isSupportWatchFaceSet;
    }

    public void setSupportWatchFaceSet(boolean supportWatchFaceSet) {
        isSupportWatchFaceSet = supportWatchFaceSet;
    }

    public boolean isSupportWatchFaceCustomize() {
        return isSupportWatchFaceCustomize;
    }

    public void setSupportWatchFaceCustomize(boolean supportWatchFaceCustomize) {
        isSupportWatchFaceCustomize = supportWatchFaceCustomize;
    }

    public boolean isSupportWatchFacePush() {
        return isSupportWatchFacePush;
    }

    public void setSupportWatchFacePush(boolean supportWatchFacePush) {
        isSupportWatchFacePush = supportWatchFacePush;
    }

    /**
     * Returns 0 unless set; the class does no scaling or conversion of this number.
     */
    public int getDeviceResolutionRatio() {
        return deviceResolutionRatio;
    }

    public void setDeviceResolutionRatio(int deviceResolutionRatio) {
        this.deviceResolutionRatio = deviceResolutionRatio;
    }

    public boolean isSupportContact() {
        return isSupportContact;
    }

    public void setSupportContact(boolean supportContact) {
        isSupportContact = supportContact;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Overwrites the default of 1 with any int, including 0.
     */
    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * Returns 0 by default; shape values are not interpreted here.
     */
    public int getDeviceShape() {
        return deviceShape;
    }

    public void setDeviceShape(int deviceShape) {
        this.deviceShape = deviceShape;
    }

    public boolean isSupportRaiseToWakeTimeSet() {
        return isSupportRaiseToWakeTimeSet;
    }

    public void setSupportRaiseToWakeTimeSet(boolean supportRaiseToWakeTimeSet) {
        isSupportRaiseToWakeTimeSet = supportRaiseToWakeTimeSet;
    }

    public boolean isSupportQrCode() {
        return isSupportQrCode;
    }

    public void setSupportQrCode(boolean supportQrCode) {
        isSupportQrCode = supportQrCode;
    }

    /**
     * Returns true on a fresh instance; it flips only through setNewMessageProtocol.
     */
    public boolean isNewMessageProtocol() {
        return isNewMessageProtocol;
    }

    public void setNewMessageProtocol(boolean newMessageProtocol) {
        isNewMessageProtocol = newMessageProtocol;
    }

    public boolean isSupportAlarm() {
        return isSupportAlarm;
    }

    public void setSupportAlarm(boolean supportAlarm) {
        isSupportAlarm = supportAlarm;
    }

    public boolean isSupportDND() {
        return isSupportDND;
    }

    public void setSupportDND(boolean supportDND) {
        isSupportDND = supportDND;
    }

    public boolean isSupportUnitSetting() {
        return isSupportUnitSetting;
    }

    public void setSupportUnitSetting(boolean supportUnitSetting) {
        isSupportUnitSetting = supportUnitSetting;
    }

    public boolean isSupportProfileSetting() {
        return isSupportProfileSetting;
    }

    public void setSupportProfileSetting(boolean supportProfileSetting) {
        isSupportProfileSetting = supportProfileSetting;
    }

    public boolean isSupport7Weather() {
        return isSupport7Weather;
    }

    public void setSupport7Weather(boolean support7Weather) {
        isSupport7Weather = support7Weather;
    }

    public boolean isSupport20Notification() {
        return isSupport20Notification;
    }

    public void setSupport20Notification(boolean support20Notification) {
        isSupport20Notification = support20Notification;
    }


    /**
     * Only a flag; this class does not itself encode or size any language data.
     */
    public boolean isLanguage5Bytes() {
        return isLanguage5Bytes;
    }

    public void setLanguage5Bytes(boolean language5Bytes) {
        isLanguage5Bytes = language5Bytes;
    }

    public boolean isSupportHid() {
        return isSupportHid;
    }

    public void setSupportHid(boolean supportHid) {
        isSupportHid = supportHid;
    }

    public int getNfcFlag() {
        return nfcFlag;
    }

    public void setNfcFlag(int nfcFlag) {
        this.nfcFlag = nfcFlag;
    }


    public boolean isSupportSos() {
        return isSupportSos;
    }

    public void setSupportSos(boolean supportSos) {
        isSupportSos = supportSos;
    }


    public boolean isSupportBatteryReport() {
        return isSupportBatteryReport;
    }

    public void setSupportBatteryReport(boolean supportBatteryReport) {
        isSupportBatteryReport = supportBatteryReport;
    }

    public boolean isSupportNucleicAcidCode() {
        return isSupportNucleicAcidCode;
    }

    public void setSupportNucleicAcidCode(boolean supportNucleicAcidCode) {
        isSupportNucleicAcidCode = supportNucleicAcidCode;
    }

    public boolean isSupportEventReminder() {
        return isSupportEventReminder;
    }

    public void setSupportEventReminder(boolean supportEventReminder) {
        isSupportEventReminder = supportEventReminder;
    }

    /**
     * Reads the private isSupportOta, not the public isOTA; the two can hold different values.
     */
    public boolean isSupportOta() {
        return isSupportOta;
    }

    public void setSupportOta(boolean supportOta) {
        isSupportOta = supportOta;
    }

    /**
     * Independent of isSupportContact; setting either leaves the other as it was.
     */
    public boolean isSupportContactExpand() {
        return isSupportContactExpand;
    }

    public void setSupportContactExpand(boolean supportContactExpand) {
        isSupportContactExpand = supportContactExpand;
    }

    /**
     * Independent of isSupport7Weather; both default false and neither setter touches the other.
     */
    public boolean isSupportNewWeather() {
        return isSupportNewWeather;
    }

    public void setSupportNewWeather(boolean supportNewWeather) {
        isSupportNewWeather = supportNewWeather;
    }

    public boolean isCustomDevice() {
        return isCustomDevice;
    }

    public void setCustomDevice(boolean customDevice) {
        isCustomDevice = customDevice;
    }

    /**
     * Returns false until setPairing(true) is called.
     */
    public boolean isPairing() {
        return isPairing;
    }

    public void setPairing(boolean pairing) {
        isPairing = pairing;
    }

    /**
     * False until setDeviceInfo(true); only this accessor pair reads or writes the private field.
     */
    public boolean isDeviceInfo() {
        return isDeviceInfo;
    }

    public void setDeviceInfo(boolean deviceInfo) {
        isDeviceInfo = deviceInfo;
    }

    /**
     * Shares its name with the public field isOTA; Java keeps fields and methods in separate
     * namespaces, so both compile and yield the same value.
     */
    public boolean isOTA() {
        return isOTA;
    }

    /**
     * Writes the public isOTA field only; isSupportOta is left unchanged.
     */
    public void setOTA(boolean OTA) {
        isOTA = OTA;
    }

    /**
     * Reads the public field, so it reflects direct assignments made without setResolution.
     */
    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public int getCodeFormat() {
        return codeFormat;
    }

    public void setCodeFormat(int codeFormat) {
        this.codeFormat = codeFormat;
    }

    public boolean isIs565Bmp() {
        return is565Bmp;
    }

    public void setIs565Bmp(boolean is565Bmp) {
        this.is565Bmp = is565Bmp;
    }

    public boolean isIs8Bytes() {
        return is8Bytes;
    }

    public void setIs8Bytes(boolean is8Bytes) {
        this.is8Bytes = is8Bytes;
    }

    public boolean isBinPreviewFlag() {
        return binPreviewFlag;
    }

    /**
     * Passing false is the only accessor route off the true default; direct assignment to the
     * public field has the same effect.
     */
    public void setBinPreviewFlag(boolean binPreviewFlag) {
        this.binPreviewFlag = binPreviewFlag;
    }

    public boolean isSupportDiyOnlineWpaper() {
        return isSupportDiyOnlineWpaper;
    }

    public void setSupportDiyOnlineWpaper(boolean supportDiyOnlineWpaper) {
        isSupportDiyOnlineWpaper = supportDiyOnlineWpaper;
    }

    public boolean isSupportDiyRdefault() {
        return isSupportDiyRdefault;
    }

    public void setSupportDiyRdefault(boolean supportDiyRdefault) {
        isSupportDiyRdefault = supportDiyRdefault;
    }

    public boolean isSupportUserName() {
        return isSupportUserName;
    }

    public void setSupportUserName(boolean supportUserName) {
        isSupportUserName = supportUserName;
    }

    public boolean isSupportBleNotification() {
        return isSupportBleNotification;
    }

    public void setSupportBleNotification(boolean supportBleNotification) {
        isSupportBleNotification = supportBleNotification;
    }

    public boolean isSupportKaKaoTalk() {
        return isSupportKaKaoTalk;
    }

    public void setSupportKaKaoTalk(boolean supportKaKaoTalk) {
        isSupportKaKaoTalk = supportKaKaoTalk;
    }

    /**
     * Returns true on a fresh instance regardless of isSupportKaKaoTalk; the same holds for every
     * isPush getter below.
     */
    public boolean isPushKaKaoTalk() {
        return isPushKaKaoTalk;
    }

    /**
     * Changes only the push flag; the support flag for the same app keeps its value.
     */
    public void setPushKaKaoTalk(boolean pushKaKaoTalk) {
        isPushKaKaoTalk = pushKaKaoTalk;
    }

    public boolean isSupportYouTube() {
        return isSupportYouTube;
    }

    public void setSupportYouTube(boolean supportYouTube) {
        isSupportYouTube = supportYouTube;
    }

    public boolean isPushYouTube() {
        return isPushYouTube;
    }

    public void setPushYouTube(boolean pushYouTube) {
        isPushYouTube = pushYouTube;
    }

    public boolean isSupportMessenger() {
        return isSupportMessenger;
    }

    public void setSupportMessenger(boolean supportMessenger) {
        isSupportMessenger = supportMessenger;
    }

    public boolean isPushMessenger() {
        return isPushMessenger;
    }

    public void setPushMessenger(boolean pushMessenger) {
        isPushMessenger = pushMessenger;
    }

    public boolean isSupportGmail() {
        return isSupportGmail;
    }

    public void setSupportGmail(boolean supportGmail) {
        isSupportGmail = supportGmail;
    }

    public boolean isPushGmail() {
        return isPushGmail;
    }

    public void setPushGmail(boolean pushGmail) {
        isPushGmail = pushGmail;
    }

    public boolean isSupportSnapchat() {
        return isSupportSnapchat;
    }

    public void setSupportSnapchat(boolean supportSnapchat) {
        isSupportSnapchat = supportSnapchat;
    }

    public boolean isPushSnapchat() {
        return isPushSnapchat;
    }

    public void setPushSnapchat(boolean pushSnapchat) {
        isPushSnapchat = pushSnapchat;
    }

    public boolean isSupportTikTok() {
        return isSupportTikTok;
    }

    public void setSupportTikTok(boolean supportTikTok) {
        isSupportTikTok = supportTikTok;
    }

    public boolean isPushTikTok() {
        return isPushTikTok;
    }

    public void setPushTikTok(boolean pushTikTok) {
        isPushTikTok = pushTikTok;
    }

    public boolean isSupportPinterest() {
        return isSupportPinterest;
    }

    public void setSupportPinterest(boolean supportPinterest) {
        isSupportPinterest = supportPinterest;
    }

    public boolean isPushPinterest() {
        return isPushPinterest;
    }

    public void setPushPinterest(boolean pushPinterest) {
        isPushPinterest = pushPinterest;
    }

    public boolean isSupportGooglechat() {
        return isSupportGooglechat;
    }

    public void setSupportGooglechat(boolean supportGooglechat) {
        isSupportGooglechat = supportGooglechat;
    }

    public boolean isPushGooglechat() {
        return isPushGooglechat;
    }

    public void setPushGooglechat(boolean pushGooglechat) {
        isPushGooglechat = pushGooglechat;
    }

    public boolean isSupportLinkedin() {
        return isSupportLinkedin;
    }

    public void setSupportLinkedin(boolean supportLinkedin) {
        isSupportLinkedin = supportLinkedin;
    }

    public boolean isPushLinkedin() {
        return isPushLinkedin;
    }

    public void setPushLinkedin(boolean pushLinkedin) {
        isPushLinkedin = pushLinkedin;
    }

    public boolean isSupportTumblr() {
        return isSupportTumblr;
    }

    public void setSupportTumblr(boolean supportTumblr) {
        isSupportTumblr = supportTumblr;
    }

    public boolean isPushTumblr() {
        return isPushTumblr;
    }

    public void setPushTumblr(boolean pushTumblr) {
        isPushTumblr = pushTumblr;
    }

    public boolean isSupportFlickr() {
        return isSupportFlickr;
    }

    public void setSupportFlickr(boolean supportFlickr) {
        isSupportFlickr = supportFlickr;
    }

    public boolean isPushFlickr() {
        return isPushFlickr;
    }

    public void setPushFlickr(boolean pushFlickr) {
        isPushFlickr = pushFlickr;
    }

    public boolean isSupportVk() {
        return isSupportVk;
    }

    public void setSupportVk(boolean supportVk) {
        isSupportVk = supportVk;
    }

    public boolean isPushVk() {
        return isPushVk;
    }

    public void setPushVk(boolean pushVk) {
        isPushVk = pushVk;
    }

    public boolean isSupportZalo() {
        return isSupportZalo;
    }

    public void setSupportZalo(boolean supportZalo) {
        isSupportZalo = supportZalo;
    }

    public boolean isPushZalo() {
        return isPushZalo;
    }

    public void setPushZalo(boolean pushZalo) {
        isPushZalo = pushZalo;
    }

    public boolean isSupportDingTalk() {
        return isSupportDingTalk;
    }

    public void setSupportDingTalk(boolean supportDingTalk) {
        isSupportDingTalk = supportDingTalk;
    }

    public boolean isPushDingTalk() {
        return isPushDingTalk;
    }

    public void setPushDingTalk(boolean pushDingTalk) {
        isPushDingTalk = pushDingTalk;
    }

    public boolean isSupportWeiBo() {
        return isSupportWeiBo;
    }

    public void setSupportWeiBo(boolean supportWeiBo) {
        isSupportWeiBo = supportWeiBo;
    }

    public boolean isPushWeiBo() {
        return isPushWeiBo;
    }

    public void setPushWeiBo(boolean pushWeiBo) {
        isPushWeiBo = pushWeiBo;
    }

    public boolean isSupportAlipay() {
        return isSupportAlipay;
    }

    public void setSupportAlipay(boolean supportAlipay) {
        isSupportAlipay = supportAlipay;
    }

    public boolean isPushAlipay() {
        return isPushAlipay;
    }

    public void setPushAlipay(boolean pushAlipay) {
        isPushAlipay = pushAlipay;
    }

    public boolean isSupportTeams() {
        return isSupportTeams;
    }

    public void setSupportTeams(boolean supportTeams) {
        isSupportTeams = supportTeams;
    }

    public boolean isPushTeams() {
        return isPushTeams;
    }

    public void setPushTeams(boolean pushTeams) {
        isPushTeams = pushTeams;
    }

    public boolean isSupportTelegram() {
        return isSupportTelegram;
    }

    public void setSupportTelegram(boolean supportTelegram) {
        isSupportTelegram = supportTelegram;
    }

    public boolean isPushTelegram() {
        return isPushTelegram;
    }

    public void setPushTelegram(boolean pushTelegram) {
        isPushTelegram = pushTelegram;
    }

    public boolean isSupportOutLook() {
        return isSupportOutLook;
    }

    public void setSupportOutLook(boolean supportOutLook) {
        isSupportOutLook = supportOutLook;
    }

    public boolean isPushOutLook() {
        return isPushOutLook;
    }

    public void setPushOutLook(boolean pushOutLook) {
        isPushOutLook = pushOutLook;
    }

    /**
     * Reads the support half of the catch-all pair; false until setSupportOther(true).
     */
    public boolean isSupportOther() {
        return isSupportOther;
    }

    public void setSupportOther(boolean supportOther) {
        isSupportOther = supportOther;
    }

    /**
     * Returns true by default even while isSupportOther() is false.
     */
    public boolean isPushOther() {
        return isPushOther;
    }

    public void setPushOther(boolean pushOther) {
        isPushOther = pushOther;
    }

    /**
     * False on a fresh instance, while isPray() is true.
     */
    public boolean isKoran() {
        return isKoran;
    }

    public void setKoran(boolean koran) {
        isKoran = koran;
    }
}
