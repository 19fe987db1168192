/*
 * Reads the template id out of a JSON bid payload and checks that a template fits a banner.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

import org.json.JSONException;
import org.json.JSONObject;

// Reads bid payloads such as {"template":1}.
public final class BidPayloadParser {
   /**
    * Returns null for a null payload, for text that isn't a JSON object, and for an id that no
    * template has. optInt gives 0 for a missing field, and no template uses 0, so {} also gives
    * null.
    */
   public static AdTemplate parseTemplate(String bidPayload) {
      if(bidPayload == null) {
         return null;
      }
      try {
         int id = new JSONObject(bidPayload).optInt("template");
         for(AdTemplate template : AdTemplate.values()) {
            if(template.id == id) {
               return template;
            }
         }
      } catch (JSONException e) {
         // Not JSON: no template.
      }
      return null;
   }

   public static void checkBannerTemplate(AdTemplate template) throws AdException {
      // Refuses INTERSTITIAL (id 4) with BID_PAYLOAD_ERROR; other templates return normally.
      if(template == AdTemplate.INTERSTITIAL) {
         throw new AdException(AdErrorType.BID_PAYLOAD_ERROR, "Template " + template.id + " is no banner's");
      }
   }
}
