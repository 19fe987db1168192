/*
 * Reads the debuggable flag from the app's ApplicationInfo; when it is set, each loaded ad gets
 * the placement-id overlay.
 */
package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebugSettings {
   // Whether the app is debuggable.
   public static boolean isDebuggable(Context context) {
      return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }
}
