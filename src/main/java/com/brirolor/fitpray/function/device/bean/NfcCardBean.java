/*
 * Describes an NFC card by name, cover index and tag id. getCoverImg and getCoverImgTiny turn the
 * cover index into a full-size or tiny mipmap drawable id: indices 0 to 5 give the simple covers,
 * 6 to 11 give the creative covers, and any other value gives the first simple cover.
 */
package com.brirolor.fitpray.function.device.bean;

import com.brirolor.fitpray.R;

public class NfcCardBean {

    private String cardName;
    /**
     * An index from 0 to 11 that selects the cover artwork; values outside that range are accepted
     * and fall back in the lookups.
     */
    private int cover;
    private String tagId;

    public NfcCardBean() {
    }

    /**
     * tagId stays null with this constructor.
     */
    public NfcCardBean(String cardName, int cover) {
        this.cardName = cardName;
        this.cover = cover;
    }

    public NfcCardBean(String cardName, int cover, String tagId) {
        this.cardName = cardName;
        this.cover = cover;
        this.tagId = tagId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Example: cover 7 matches case 7 and returns the creative2 drawable; cover 3 returns simple4.
     */
    public int getCoverImg() {
        int coverImg;
        switch (cover) {
            // The default label shares case 0's block, so any value outside 0 to 11, such as -1 or
            // 12, falls through to it and gets simple1.
            default:
            case 0:
                coverImg = R.mipmap.img_nfc_cover_simple1;
                break;
            case 1:
                coverImg = R.mipmap.img_nfc_cover_simple2;
                break;
            case 2:
                coverImg = R.mipmap.img_nfc_cover_simple3;
                break;
            case 3:
                coverImg = R.mipmap.img_nfc_cover_simple4;
                break;
            case 4:
                coverImg = R.mipmap.img_nfc_cover_simple5;
                break;
            case 5:
                coverImg = R.mipmap.img_nfc_cover_simple6;
                break;
            case 6:
                coverImg = R.mipmap.img_nfc_cover_creative1;
                break;
            case 7:
                coverImg = R.mipmap.img_nfc_cover_creative2;
                break;
            case 8:
                coverImg = R.mipmap.img_nfc_cover_creative3;
                break;
            case 9:
                coverImg = R.mipmap.img_nfc_cover_creative4;
                break;
            case 10:
                coverImg = R.mipmap.img_nfc_cover_creative5;
                break;
            case 11:
                coverImg = R.mipmap.img_nfc_cover_creative6;
                break;
        }
        // Every value reaches an assignment, because default catches whatever the other cases
        // miss, so coverImg is always set here.
        return coverImg;
    }

    /**
     * Uses the same index table as getCoverImg but returns the tiny drawables, e.g. cover 3 gives
     * simple4_tiny. Adding a cover means extending both switches in the same order.
     */
    public int getCoverImgTiny(){
        int coverImg;
        switch (cover) {
            default:
            case 0:
                coverImg = R.mipmap.img_nfc_cover_simple1_tiny;
                break;
            case 1:
                coverImg = R.mipmap.img_nfc_cover_simple2_tiny;
                break;
            case 2:
                coverImg = R.mipmap.img_nfc_cover_simple3_tiny;
                break;
            case 3:
                coverImg = R.mipmap.img_nfc_cover_simple4_tiny;
                break;
            case 4:
                coverImg = R.mipmap.img_nfc_cover_simple5_tiny;
                break;
            case 5:
                coverImg = R.mipmap.img_nfc_cover_simple6_tiny;
                break;
            case 6:
                coverImg = R.mipmap.img_nfc_cover_creative1_tiny;
                break;
            case 7:
                coverImg = R.mipmap.img_nfc_cover_creative2_tiny;
                break;
            case 8:
                coverImg = R.mipmap.img_nfc_cover_creative3_tiny;
                break;
            case 9:
                coverImg = R.mipmap.img_nfc_cover_creative4_tiny;
                break;
            case 10:
                coverImg = R.mipmap.img_nfc_cover_creative5_tiny;
                break;
            case 11:
                coverImg = R.mipmap.img_nfc_cover_creative6_tiny;
                break;
        }
        return coverImg;
    }
}
