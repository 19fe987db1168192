package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

import org.json.JSONException;
import org.json.JSONObject;

// Reads bid payloads such as {"template":1}.
public final class HP {
   public static HK B(String bidPayload) {
      if(bidPayload == null) {
         return null;
      }
      try {
         int id = new JSONObject(bidPayload).optInt("template");
         for(HK template : HK.values()) {
            if(template.A == id) {
               return template;
            }
         }
      } catch (JSONException e) {
         // Not JSON: no template.
      }
      return null;
   }

   public static void C(HK template) throws AdException {
      if(template == HK.INTERSTITIAL) {
         throw new AdException(AdErrorType.BID_PAYLOAD_ERROR, "Template " + template.A + " is no banner's");
      }
   }
}
