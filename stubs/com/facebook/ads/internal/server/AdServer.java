// A stand-in for the ad server, which can't be had here: it makes an ad's text from the request.
package com.facebook.ads.internal.server;

public final class AdServer {
   // The ad's text, or null (no fill) for an empty placement id.
   public static String requestAd(String placementId, int templateId, String bidPayload) {
      if(placementId.isEmpty()) {
         return null;
      }
      return "Ad " + templateId + " for " + placementId + (bidPayload == null ? "" : " from bid " + bidPayload);
   }
}
