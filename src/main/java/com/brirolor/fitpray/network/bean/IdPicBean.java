/*
 * Frame picture of a custom dial plus the sizes of its areas. thumb is the frame image, and
 * ExtraData groups the sizes of the id, dial and widget pictures, the resolution and the corner
 * radius. Request.getIdPic and getBgImg both return this type. Every nested type only holds parsed
 * values and has getters but no setters.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 自定义表盘的外框图及各区域尺寸
 */
public class IdPicBean {
    private String thumb;
    private ExtraData extraData;

    public String getThumb() {
        return thumb;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public static class ExtraData {
        private PicSize idPic;
        private PicSize dialPic;
        private PicSize widgetPic;
        private ResolutionSize resolutionSize;
        private BorderRadius borderRadius;

        public PicSize getIdPic() {
            return idPic;
        }

        public PicSize getDialPic() {
            return dialPic;
        }

        public PicSize getWidgetPic() {
            return widgetPic;
        }

        public ResolutionSize getResolutionSize() {
            return resolutionSize;
        }

        public BorderRadius getBorderRadius() {
            return borderRadius;
        }
    }

    /**
     * Picture sizes are floats here, while ResolutionSize keeps its width and height as ints.
     */
    public static class PicSize {
        private float width;
        private float height;

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    public static class ResolutionSize {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * A single int for the corner radius.
     */
    public static class BorderRadius {
        private int size;

        public int getSize() {
            return size;
        }
    }
}
