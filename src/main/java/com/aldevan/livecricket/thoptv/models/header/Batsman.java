/*
 * A mutable batsman row for display. Unlike the feed models, every field has a setter, so a caller
 * can fill it field by field. title is whatever label the caller sets. Runs, balls, fours, sixes
 * and sr are all Strings, so nothing here checks or formats a number.
 */
package com.aldevan.livecricket.thoptv.models.header;

public class Batsman {


    private String title;
    private String run;
    private String ball;
    private String fours;
    private String sixes;
    private String sr;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getBall() {
        return ball;
    }

    public void setBall(String ball) {
        this.ball = ball;
    }

    public String getFours() {
        return fours;
    }

    public void setFours(String fours) {
        this.fours = fours;
    }

    public String getSixes() {
        return sixes;
    }

    public void setSixes(String sixes) {
        this.sixes = sixes;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }
}
