package com.facebook.ads.redexgen.X;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class Fw {
   // Whether the app is debuggable.
   public static boolean r(Context context) {
      return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
   }
}
