package com.facebook.ads.redexgen.X;

import com.facebook.ads.AdSize;

// The internal sizes in dp; width -1 is the full width.
public enum HJ {
   BANNER_HEIGHT_50(-1, 50),
   BANNER_HEIGHT_90(-1, 90),
   RECTANGLE_HEIGHT_250(300, 250),
   /**
    * With 0 by 0, applySize would give the view no area.
    */
   INTERSTITIAL(0, 0);

   public final int width;
   public final int height;

   HJ(int width, int height) {
      this.width = width;
      this.height = height;
   }

   /**
    * This throws NullPointerException for null, and IllegalArgumentException if AdSize has a name
    * that HJ lacks.
    */
   public static HJ B(AdSize adSize) {
      return valueOf(adSize.name());
   }
}
