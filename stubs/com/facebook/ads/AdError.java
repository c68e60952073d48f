// Stand-in for the Audience Network SDK's AdError: only the "no fill" error that every load ends in.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
