package com.brirolor.fitpray.function.home.fragment.bean;

/**
 * One row of the prayer-time list. id is the watch's time index (1 Fajr ... 7 Isha, 0 Midnight),
 * time is "HH:mm", offsetTime the user's minute offset as text ("0", "+5", "-10"). The list is
 * saved as JSON under "prayList" for its reminder flags.
 */
public class PrayTimeBean {
    private int id;
    private String timeName;
    private String time;
    private int prayIcon;
    private boolean shock = true;
    private String offsetTime = "0";

    /**
     * The reminder is on.
     */
    public PrayTimeBean(int id, String timeName, String time, int prayIcon) {
        this.id = id;
        this.timeName = timeName;
        this.time = time;
        this.prayIcon = prayIcon;
    }

    public PrayTimeBean(int id, String timeName, String time, int prayIcon, boolean shock) {
        this(id, timeName, time, prayIcon);
        this.shock = shock;
    }

    public int getId() {
        return id;
    }

    public String getTimeName() {
        return timeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getPrayIcon() {
        return prayIcon;
    }

    public boolean isShock() {
        return shock;
    }

    public void setShock(boolean shock) {
        this.shock = shock;
    }

    public String getOffsetTime() {
        return offsetTime;
    }

    public void setOffsetTime(String offsetTime) {
        this.offsetTime = offsetTime;
    }
}
