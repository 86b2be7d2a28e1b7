/*
 * Stand-in for the ad service's SDK (com.facebook.ads), which is not served here and not rebuilt:
 * only what this app calls. Any ad that the service hands to a listener.
 */
package com.facebook.ads;

public interface Ad {
}
