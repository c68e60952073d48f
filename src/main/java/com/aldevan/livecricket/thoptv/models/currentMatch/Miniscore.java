package com.aldevan.livecricket.thoptv.models.currentMatch;

public class Miniscore {


    private String batteamid;
    private String batteamscore;
    private String overs;
    private String bowlteamscore;
    private String bowlteamovers;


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
}
