/*
 * The body of apiGetMatchDetail: series name and id, header, both teams, a miniscore, the current
 * batsmen and bowlers, and the commentary lines. SquadsActivity also parses it from a JSON string
 * and reads srsid and both team ids to build its tabs. Lists missing from the JSON stay null
 * rather than empty.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

import java.util.List;

public class MatchDetail {


    private String srs;
    private String srsid;
    private Header header;
    private Team team1;
    private Team team2;
    private Miniscore miniscore;
    private List<Batsman> batsmen;
    private List<Bowler> bowlers;
    private List<Commentary> commlines;


    public String getSrs() {
        return srs;
    }

    public String getSrsid() {
        return srsid;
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

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public List<Bowler> getBowlers() {
        return bowlers;
    }

    public List<Commentary> getCommlines() {
        return commlines;
    }
}
