/*
 * Four skins, each paired with the int saved for it. valueOf(int) maps a stored int back to its
 * skin.
 */
package com.brirolor.fitpray.skin;

/**
 * 皮肤类型, 以 int 保存在 "skin_type" 中
 */
public enum SkinType {
    SKIN_LIST_DARK(0),
    SKIN_LIST_LIGHT(1),
    SKIN_CARD_DARK(2),
    SKIN_CARD_LIGHT(3);

    private final int type;

    SkinType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 未知的值按默认皮肤(SKIN_LIST_DARK)处理
     */
    public static SkinType valueOf(int type) {
        // Scans the four constants in order. For example, 3 gives SKIN_CARD_LIGHT, and 7 matches
        // none and falls through to the default.
        for (SkinType skinType : values()) {
            if (skinType.type == type) {
                return skinType;
            }
        }
        return SKIN_LIST_DARK;
    }
}
