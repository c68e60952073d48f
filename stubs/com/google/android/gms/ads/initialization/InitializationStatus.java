// Stand-in for the Google Mobile Ads SDK's InitializationStatus: an empty status object.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
