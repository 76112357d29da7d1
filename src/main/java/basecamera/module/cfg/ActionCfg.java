package basecamera.module.cfg;

/**
 * Every action string starts with appActionPre plus "com.simpleCamera"; galleryTitle and the
 * disconnect message are not final, so other code can reassign them.
 */
public class ActionCfg {

    // actionPre
    final static public String appActionPre = "FITPRAY.";

    // enter/exit action
    final static public String enterTakePhotoForApp = appActionPre + "com.simpleCamera" + ".enterCamera_for_" + "app";
    /**
     * Resolves to "FITPRAY.com.simpleCamera.enterCamera_for_dev".
     */
    final static public String enterTakePhotoForDev = appActionPre + "com.simpleCamera" + ".enterCamera_for_dev";
    /**
     * The disconnect variant below is this string plus "_with_disconnect".
     */
    final static public String exitTakePhotoForApp  = appActionPre + "com.simpleCamera" + ".exitCamera_for_" + "app";
    final static public String exitTakePhotoForDev  = appActionPre + "com.simpleCamera" + ".exitCamera_for_dev";

    // exit action with disconnect
    final static public String exitTakePhotoForAppWithDisconnected  = appActionPre + "com.simpleCamera" + ".exitCamera_for_" + "app" + "_with_disconnect";

    // taking photo action
    final static public String takePhotoAction = appActionPre + "com.simpleCamera" + "." + "takePhoto";

    // gallery title
    public static String galleryTitle = "Gallery";

    // message for leaving the take-photo UI after a disconnect
    public static String withTakeUIDisconnetedMessage = "";

}
