/*
 * Writes one debug log line under the tag HT, joining the three arguments with spaces.
 */
package com.facebook.ads.redexgen.X;

import android.util.Log;

// Logs one event.
public final class HT {
   public static void C(String event, String message, String id) {
      Log.d("HT", event + " " + message + " " + id);
   }
}
