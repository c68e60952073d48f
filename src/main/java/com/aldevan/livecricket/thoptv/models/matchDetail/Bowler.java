/*
 * One current bowler in the commentary response, read-only: sName plus overs, maiden, runs and
 * wkts as text. Unlike header.Bowler, it has no economy.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Bowler {


    private String sName;
    private String overs;
    private String maiden;
    private String runs;
    private String wkts;


    public String getsName() {
        return sName;
    }

    public String getOvers() {
        return overs;
    }

    public String getMaiden() {
        return maiden;
    }

    public String getRuns() {
        return runs;
    }

    public String getWkts() {
        return wkts;
    }
}
