/*
 * Describes one dial from the shop, filled from the server response and read only through getters.
 * Both prices are kept as the strings the server sends, while the id and bin_size are longs.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 表盘详情; title 为表盘编号, is_onwer 非 0 表示已拥有
 */
public class DialDetailBean {
    private long id;
    private String title;
    private String thumb;
    private String alias;
    private String alias_en;
    private long bin_size;
    private String market_price;
    private String price;
    /**
     * is_onwer is spelled as the JSON key. Gson fills fields by name, so renaming it would leave
     * it at 0, which reads as not owned.
     */
    private int is_onwer;
    private String bin_file;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAlias() {
        return alias;
    }

    public String getAlias_en() {
        return alias_en;
    }

    public long getBin_size() {
        return bin_size;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_onwer() {
        return is_onwer;
    }

    public String getBin_file() {
        return bin_file;
    }
}
