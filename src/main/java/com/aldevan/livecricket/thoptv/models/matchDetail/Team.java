/*
 * A team in the match detail. SquadsActivity passes id to the squad request and uses name as the
 * tab title.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Team {


    private String id;
    private String name;
    private String sName;


    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getsName() {
        return sName;
    }
}
