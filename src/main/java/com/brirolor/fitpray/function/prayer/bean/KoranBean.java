package com.brirolor.fitpray.function.prayer.bean;

/**
 * A recitation audio file found on the device: title, artist, duration in milliseconds, media
 * id, file path, and whether it is the one playing. Saved as JSON in the Koran list.
 */
public class KoranBean {
    private String name;
    private String author;
    private long time;
    private String id;
    private String url;
    private boolean play;

    public KoranBean(String name, String author, long time, String id, String url, boolean play) {
        this.name = name;
        this.author = author;
        this.time = time;
        this.id = id;
        this.url = url;
        this.play = play;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
