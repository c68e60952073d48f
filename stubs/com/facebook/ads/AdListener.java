// Stand-in for the Audience Network SDK's AdListener: told when a load fails or succeeds.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
