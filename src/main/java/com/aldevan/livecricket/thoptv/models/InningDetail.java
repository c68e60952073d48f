/*
 * Models one innings of a scorecard: the batting side and its score, lists of batsmen, bowlers and
 * fow entries, the extras, and a total. Every figure is kept as a String, so callers can show
 * values as given but must parse them before any arithmetic. Batsman, Bowler and Fow rows carry a
 * player id, and their name stays null until setName is called. The outer class and all five
 * nested classes are Serializable, so a whole innings can be put in an Intent or Bundle.
 */
package com.aldevan.livecricket.thoptv.models;

import java.io.Serializable;
import java.util.List;

public class InningDetail implements Serializable {


    private String battingteam;
    private String innDesc;
    private String runs;
    private String wickets;
    private String overs;
    /**
     * The lists are null until assigned. No getter here swaps null for an empty list, so callers
     * must check for null before looping.
     */
    private List<Batsman> batsmen;
    private Extras extras;
    private Total total;
    private String nextbatsman;
    private List<Bowler> bowlers;
    private List<Fow> fow;


    public String getBattingteam() {
        return battingteam;
    }

    public String getInnDesc() {
        return innDesc;
    }

    public String getRuns() {
        return runs;
    }

    public String getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public List<Batsman> getBatsmen() {
        return batsmen;
    }

    public Extras getExtras() {
        return extras;
    }

    public Total getTotal() {
        return total;
    }

    public String getNextbatsman() {
        return nextbatsman;
    }

    public List<Bowler> getBowlers() {
        return bowlers;
    }

    public List<Fow> getFow() {
        return fow;
    }


    /**
     * One row of the batting list. setName is its only mutator, so name is the one field that can
     * change after the row is built. batsmanId is the value to match when filling it.
     */
    public static class Batsman implements Serializable {

        private String batsmanId;
        private String run;
        private String ball;
        private String four;
        private String six;
        private String sr;
        private String outdescription;
        // set by the app from the players list, not part of the feed
        private String name;

        public String getBatsmanId() {
            return batsmanId;
        }

        public String getRun() {
            return run;
        }

        public String getBall() {
            return ball;
        }

        public String getFour() {
            return four;
        }

        public String getSix() {
            return six;
        }

        public String getSr() {
            return sr;
        }

        public String getOutdescription() {
            return outdescription;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * One row of the bowling list, built the same way as Batsman. bowlerId is the key for filling
     * name, and every figure is text.
     */
    public static class Bowler implements Serializable {

        private String bowlerId;
        private String over;
        private String maiden;
        private String run;
        private String wicket;
        private String sr;
        // set by the app from the players list, not part of the feed
        private String name;

        public String getBowlerId() {
            return bowlerId;
        }

        public String getOver() {
            return over;
        }

        public String getMaiden() {
            return maiden;
        }

        public String getRun() {
            return run;
        }

        public String getWicket() {
            return wicket;
        }

        public String getSr() {
            return sr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * Extras split by kind, each as text. Nothing here checks that byes, legByes, wideBalls,
     * noBalls and penalty add up to total.
     */
    public static class Extras implements Serializable {

        private String total;
        private String byes;
        private String legByes;
        private String wideBalls;
        private String noBalls;
        private String penalty;

        public String getTotal() {
            return total;
        }

        public String getByes() {
            return byes;
        }

        public String getLegByes() {
            return legByes;
        }

        public String getWideBalls() {
            return wideBalls;
        }

        public String getNoBalls() {
            return noBalls;
        }

        public String getPenalty() {
            return penalty;
        }
    }


    /**
     * Repeats runs, wickets and overs that InningDetail also holds at top level. Nothing keeps the
     * two copies equal, so a screen should read one source consistently.
     */
    public static class Total implements Serializable {

        private String runs;
        private String wickets;
        private String overs;
        private String rurrate;

        public String getRuns() {
            return runs;
        }

        public String getWickets() {
            return wickets;
        }

        public String getOvers() {
            return overs;
        }

        public String getRurrate() {
            return rurrate;
        }
    }


    /**
     * One fow entry: overnbr, run and wicketnbr as text. outBatsmanId is the id to match when
     * filling name.
     */
    public static class Fow implements Serializable {

        private String outBatsmanId;
        private String overnbr;
        private String run;
        private String wicketnbr;
        // set by the app from the players list, not part of the feed
        private String name;

        public String getOutBatsmanId() {
            return outBatsmanId;
        }

        public String getOvernbr() {
            return overnbr;
        }

        public String getRun() {
            return run;
        }

        public String getWicketnbr() {
            return wicketnbr;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
