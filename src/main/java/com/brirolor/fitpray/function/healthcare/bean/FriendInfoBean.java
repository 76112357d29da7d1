/*
 * Describes one friend relation. It implements Serializable so an instance can be stored in an
 * Intent or Bundle as a serializable extra.
 */
package com.brirolor.fitpray.function.healthcare.bean;

import java.io.Serializable;

/**
 * 亲友: id 为关系 id, friendStatus 1 为已同意
 */
public class FriendInfoBean implements Serializable {
    private int id;
    private String friendUid;
    private String friendPic;
    private String friendRemark;
    private int buildDay;
    private int friendStatus;

    public int getId() {
        return id;
    }

    public String getFriendUid() {
        return friendUid;
    }

    public String getFriendPic() {
        return friendPic;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    /**
     * This is the only setter, so the remark is the one field callers can change after the bean is
     * filled, for example after a rename.
     */
    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public int getBuildDay() {
        return buildDay;
    }

    public int getFriendStatus() {
        return friendStatus;
    }
}
