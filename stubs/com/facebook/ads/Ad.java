// Stand-in for the Audience Network SDK's Ad: a marker for the ad objects below.
package com.facebook.ads;

public interface Ad {
}
