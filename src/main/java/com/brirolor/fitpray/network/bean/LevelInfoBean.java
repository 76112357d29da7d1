/*
 * One step level as parsed from the server: id, level_name and need_step, readable through getters
 * only.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 步数等级: 累计步数低于 need_step 时处于该等级
 */
public class LevelInfoBean {
    private int id;
    private String level_name;
    private int need_step;

    public int getId() {
        return id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getNeed_step() {
        return need_step;
    }
}
