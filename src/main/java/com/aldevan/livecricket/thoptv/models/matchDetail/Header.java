/*
 * The header of the commentary response: status, addnStatus, mchState, mnum, start_time, TW,
 * decisn, grnd, vcity and MOM, all text with getters only. The default Gson built in
 * RetrofitClientInstance maps JSON keys to field names exactly, so renaming a field such as
 * start_time or TW would leave its getter returning null.
 */
package com.aldevan.livecricket.thoptv.models.matchDetail;

public class Header {


    private String status;
    private String addnStatus;
    private String mchState;
    private String mnum;
    private String start_time;
    private String TW;
    private String decisn;
    private String grnd;
    private String vcity;
    private String MOM;


    public String getStatus() {
        return status;
    }

    public String getAddnStatus() {
        return addnStatus;
    }

    public String getMchState() {
        return mchState;
    }

    public String getMnum() {
        return mnum;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTW() {
        return TW;
    }

    public String getDecisn() {
        return decisn;
    }

    public String getGrnd() {
        return grnd;
    }

    public String getVcity() {
        return vcity;
    }

    public String getMOM() {
        return MOM;
    }
}
