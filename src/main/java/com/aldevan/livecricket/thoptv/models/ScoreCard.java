/*
 * The body that GetDataService's scorecard call is parsed into: a header, the innings, and the
 * list of players. Every Header value, including noOfIngs, is text, so a caller must parse
 * noOfIngs before comparing it with a count. Lists left out of the JSON stay null.
 */
package com.aldevan.livecricket.thoptv.models;

import java.io.Serializable;
import java.util.List;

public class ScoreCard implements Serializable {


    private Header header;
    private Inning innings;
    private List<Player> players;


    public Header getHeader() {
        return header;
    }

    public Inning getInnings() {
        return innings;
    }

    public List<Player> getPlayers() {
        return players;
    }


    public static class Header implements Serializable {

        private String noOfIngs;
        private String mchState;
        private String status;
        private String addnStatus;

        public String getNoOfIngs() {
            return noOfIngs;
        }

        public String getMchState() {
            return mchState;
        }

        public String getStatus() {
            return status;
        }

        public String getAddnStatus() {
            return addnStatus;
        }
    }
}
