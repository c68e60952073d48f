/*
 * Holds up to four innings of a match read from JSON, where they sit under the keys "1" to "4".
 * Gson's SerializedName maps each key to one InningDetail field, and a key missing from the JSON
 * leaves its field null.
 */
package com.aldevan.livecricket.thoptv.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inning implements Serializable {

    /**
     * The Java field can be renamed safely, but the annotation's key must match the JSON key
     * exactly or that innings will not load.
     */
    @SerializedName("1")
    InningDetail first;
    @SerializedName("2")
    InningDetail second;
    @SerializedName("3")
    InningDetail third;
    @SerializedName("4")
    InningDetail fourth;

    public InningDetail getFirst() {
        return first;
    }

    public void setFirst(InningDetail first) {
        this.first = first;
    }

    public InningDetail getSecond() {
        return second;
    }

    public void setSecond(InningDetail second) {
        this.second = second;
    }

    public InningDetail getThird() {
        return third;
    }

    public void setThird(InningDetail third) {
        this.third = third;
    }

    public InningDetail getFourth() {
        return fourth;
    }

    public void setFourth(InningDetail fourth) {
        this.fourth = fourth;
    }
}
