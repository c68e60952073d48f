/*
 * One match of the match list. It is Serializable so AllMatchDetailActivity can receive it under
 * the "data" extra. All fields are text. team1Flag and team2Flag go to Picasso as image sources,
 * and seriesName fills the status view.
 */
package com.aldevan.livecricket.thoptv.models.matchlist;

import java.io.Serializable;

public class Datum implements Serializable {


    private String seriesName;
    private String matchTitle;
    private String matchDate;
    private String team1Name;
    private String team1Flag;
    private String team2Name;
    private String team2Flag;
    private String location;


    public String getSeriesName() {
        return seriesName;
    }

    public String getMatchTitle() {
        return matchTitle;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam1Flag() {
        return team1Flag;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public String getTeam2Flag() {
        return team2Flag;
    }

    public String getLocation() {
        return location;
    }
}
