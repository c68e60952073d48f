/*
 * A mutable bowler row, the counterpart of header.Batsman: every field has a getter and a setter,
 * and title is set by the caller. over, maiden, run, wicket and economy are kept as text, so any
 * sum needs parsing first. Unlike InningDetail.Bowler, it has economy instead of sr and no player
 * id.
 */
package com.aldevan.livecricket.thoptv.models.header;

public class Bowler {


    private String title;
    private String over;
    private String maiden;
    private String run;
    private String wicket;
    private String economy;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getMaiden() {
        return maiden;
    }

    public void setMaiden(String maiden) {
        this.maiden = maiden;
    }

    public String getRun() {
        return run;
    }

    public void setRun(String run) {
        this.run = run;
    }

    public String getWicket() {
        return wicket;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }
}
