/*
 * The body of the api.php call: an int success and the Datum list, which is null if absent.
 */
package com.aldevan.livecricket.thoptv.models.matchlist;

import java.util.List;

public class Matchlist {


    private int success;
    private List<Datum> data;


    public int getSuccess() {
        return success;
    }

    public List<Datum> getData() {
        return data;
    }
}
