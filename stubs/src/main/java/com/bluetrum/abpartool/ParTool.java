// Stand-in for Bluetrum's picture converter com.bluetrum.abpartool.ParTool (Bluetrum's SDK is not served on Maven
// Central): rawToPar returns the raw picture bytes unchanged, as the watch stand-in needs no PAR encoding.
package com.bluetrum.abpartool;

public class ParTool {

    public static byte[] rawToPar(byte[] raw, int width, int height, boolean hasAlpha, boolean compress, boolean dither) {
        return raw;
    }
}
