/*
 * Supplies fixed lists of YouTube highlight videos built in code. pagerhighlightlist gives three
 * entries and highlightlist four, each a Video whose description holds a time string such as
 * "10:24". Each call builds a new ArrayList, so a caller can change its result without affecting
 * later calls.
 */
package com.aldevan.livecricket.thoptv.utils;

import java.util.ArrayList;

// The app's own list of highlight videos (YouTube ids)
public class HighlightData {

    // developer key of the YouTube player API
    public static final String ApiKey = "thoptv-youtube-key";

    /**
     * Starts empty, and because it is static, every caller shares the same list.
     */
    public static ArrayList<Video> highlightArrayList = new ArrayList<>();

    public static ArrayList<Video> pagerhighlightlist() {
        ArrayList<Video> list = new ArrayList<>();
        list.add(new Video("kQ3fV0aPzR8", "India vs Australia 3rd ODI Highlights", "10:24"));
        list.add(new Video("Jm4sT2bWqXc", "England vs New Zealand 1st Test Day 3", "12:05"));
        list.add(new Video("pL8dN5cYhE1", "Pakistan vs South Africa 2nd T20I", "08:47"));
        return list;
    }

    public static ArrayList<Video> highlightlist() {
        ArrayList<Video> list = new ArrayList<>();
        list.add(new Video("Rt7uB3mKzA2", "Sri Lanka vs Bangladesh 1st ODI", "09:12"));
        list.add(new Video("Xw2eH6nVjQ9", "West Indies vs India 2nd Test Day 1", "11:38"));
        list.add(new Video("Gh5kL1pSdT4", "Australia vs England T20 World Cup", "07:56"));
        list.add(new Video("Zc9mQ4rFyU7", "New Zealand vs Pakistan 3rd T20I", "10:03"));
        return list;
    }
}
