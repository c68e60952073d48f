/*
 * A team in a current-matches entry: only id and sName, unlike matchDetail.Team.
 */
package com.aldevan.livecricket.thoptv.models.currentMatch;

public class Team {


    private String id;
    private String sName;


    public String getId() {
        return id;
    }

    public String getSName() {
        return sName;
    }
}
