/*
 * One current batsman in the commentary response: sName plus runs, balls faced, fours and sixes as
 * text. There are no setters, so the values only come from parsing.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Batsman {


    private String sName;
    private String runs;
    private String ballsFaced;
    private String fours;
    private String sixes;


    public String getsName() {
        return sName;
    }

    public String getRuns() {
        return runs;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public String getFours() {
        return fours;
    }

    public String getSixes() {
        return sixes;
    }
}
