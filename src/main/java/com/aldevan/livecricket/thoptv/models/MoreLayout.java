/*
 * Carries two title-and-value string pairs, one for a partnership and one for overs left, as a
 * plain holder whose getters and setters only read and store.
 */
package com.aldevan.livecricket.thoptv.models;

public class MoreLayout {


    /**
     * Every field starts null until its setter runs, so a reader gets null for any pair that was
     * never filled in. Setters store whatever they are given, empty strings included, with no
     * checks.
     */
    private String partnerShipTitle;
    private String partnerShipData;
    private String oversLeftTitle;
    private String oversLeftData;


    public String getPartnerShipTitle() {
        return partnerShipTitle;
    }

    public void setPartnerShipTitle(String partnerShipTitle) {
        this.partnerShipTitle = partnerShipTitle;
    }

    public String getPartnerShipData() {
        return partnerShipData;
    }

    public void setPartnerShipData(String partnerShipData) {
        this.partnerShipData = partnerShipData;
    }

    public String getOversLeftTitle() {
        return oversLeftTitle;
    }

    public void setOversLeftTitle(String oversLeftTitle) {
        this.oversLeftTitle = oversLeftTitle;
    }

    public String getOversLeftData() {
        return oversLeftData;
    }

    public void setOversLeftData(String oversLeftData) {
        this.oversLeftData = oversLeftData;
    }
}
