/*
 * User profile produced by UserInfoEncodeBean.getDecodeInfo. uid and email are read-only. The
 * other fields (nickname, sex, birthday, stature, weight, institution, temp_unit) have setters, so
 * the object can be changed in place.
 */
package com.brirolor.fitpray.network.bean;

/**
 * 用户资料; sex 1 男 2 女, institution 1 公制 2 英制, temp_unit 1 摄氏 2 华氏
 */
public class UserInfoBean {
    private String uid;
    private String email;
    private String nickname;
    private int sex;
    /**
     * birthday stays a String, so its format is whatever the server sends.
     */
    private String birthday;
    /**
     * stature and weight are ints, so only whole numbers are held.
     */
    private int stature;
    private int weight;
    private int institution;
    private int temp_unit;

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getStature() {
        return stature;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getInstitution() {
        return institution;
    }

    public void setInstitution(int institution) {
        this.institution = institution;
    }

    public int getTemp_unit() {
        return temp_unit;
    }

    public void setTemp_unit(int temp_unit) {
        this.temp_unit = temp_unit;
    }
}
