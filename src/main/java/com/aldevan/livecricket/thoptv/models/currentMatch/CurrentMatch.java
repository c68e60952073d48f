/*
 * One entry of the current-matches list that getLiveMatches() returns as a List. It holds
 * datapath, the series id and name, a header, both teams, and a score summary that reuses the
 * Miniscore type from the matchDetail package.
 */
package com.aldevan.livecricket.thoptv.models.currentMatch;

import com.aldevan.livecricket.thoptv.models.matchDetail.Miniscore;

public class CurrentMatch {


    private String datapath;
    private String srsid;
    private String srs;
    private Header header;
    private Team team1;
    private Team team2;
    private Miniscore miniscore;


    public String getDatapath() {
        return datapath;
    }

    public String getSrsid() {
        return srsid;
    }

    public String getSrs() {
        return srs;
    }

    public Header getHeader() {
        return header;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public Miniscore getMiniscore() {
        return miniscore;
    }
}
