/*
 * A video entry of id, title and description, set once in the constructor. It has no setters, so
 * an entry never changes after it is built.
 */
package com.aldevan.livecricket.thoptv.utils;

public class Video {

    private String videoId;
    private String title;
    private String description;

    public Video(String videoId, String title, String description) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
