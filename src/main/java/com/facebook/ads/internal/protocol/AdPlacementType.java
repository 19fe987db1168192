/*
 * Placement kinds recorded in an ad request; banners are the only one.
 */
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
   BANNER
}
