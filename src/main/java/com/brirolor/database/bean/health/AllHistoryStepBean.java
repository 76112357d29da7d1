/*
 * A greenDAO entity holding a user's accumulated step count together with the level reached.
 * Nothing in the class enforces one row per user; it only holds the values.
 */
package com.brirolor.database.bean.health;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户累计的步数与阶位, 一个用户一条
 */
@Entity
public class AllHistoryStepBean {
    /**
     * Null until the database assigns a key on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    /**
     * A flag that is stored and returned as given; the class does not change it.
     */
    private boolean isSync;
    /**
     * An int, so the total cannot go above Integer.MAX_VALUE.
     */
    private int steps;
    /**
     * The level id and name are both stored as text, so the name is kept in the row and not looked
     * up from the id.
     */
    private String levelId;
    private String levelName;

    public AllHistoryStepBean(Long id, String userId, boolean isSync, int steps, String levelId, String levelName) {
        this.id = id;
        this.userId = userId;
        this.isSync = isSync;
        this.steps = steps;
        this.levelId = levelId;
        this.levelName = levelName;
    }

    public AllHistoryStepBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsSync() {
        return this.isSync;
    }

    public void setIsSync(boolean isSync) {
        this.isSync = isSync;
    }

    public int getSteps() {
        return this.steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public String getLevelId() {
        return this.levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return this.levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }
}
