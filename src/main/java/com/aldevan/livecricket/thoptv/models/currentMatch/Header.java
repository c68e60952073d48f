/*
 * The header of one current-matches entry, with every field kept as text. It is a separate class
 * from matchDetail.Header, which has more fields.
 */
package com.aldevan.livecricket.thoptv.models.currentMatch;

public class Header {


    private String mchDesc;
    private String mnum;
    private String status;
    private String vcity;
    private String mchState;


    public String getMchDesc() {
        return mchDesc;
    }

    public String getMnum() {
        return mnum;
    }

    public String getStatus() {
        return status;
    }

    public String getVcity() {
        return vcity;
    }

    public String getMchState() {
        return mchState;
    }
}
