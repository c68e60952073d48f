/*
 * A score summary used by both CurrentMatch and MatchDetail: batting team id and score, overs,
 * bowlteamscore and bowlteamovers, crr, rrr, cprtshp and oversleft. All are strings, so a value
 * such as "4.3" for overs must be parsed before any comparison or arithmetic.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Miniscore {


    private String batteamid;
    private String batteamscore;
    private String overs;
    private String bowlteamscore;
    private String bowlteamovers;
    private String crr;
    private String rrr;
    private String cprtshp;
    private String oversleft;


    public String getBatteamid() {
        return batteamid;
    }

    public String getBatteamscore() {
        return batteamscore;
    }

    public String getOvers() {
        return overs;
    }

    public String getBowlteamscore() {
        return bowlteamscore;
    }

    public String getBowlteamovers() {
        return bowlteamovers;
    }

    public String getCrr() {
        return crr;
    }

    public String getRrr() {
        return rrr;
    }

    public String getCprtshp() {
        return cprtshp;
    }

    public String getOversleft() {
        return oversleft;
    }
}
