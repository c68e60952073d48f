/*
 * Holds a title and a description string behind plain getters and setters, with no checks; an
 * unset field reads back as null.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Info {


    private String title;
    private String description;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
