package com.facebook.ads.redexgen.X;

// The ad templates, with the ids that bid payloads use.
public enum AdTemplate {
   BANNER_50(1, HJ.BANNER_HEIGHT_50),
   BANNER_90(2, HJ.BANNER_HEIGHT_90),
   RECTANGLE_250(3, HJ.RECTANGLE_HEIGHT_250),
   INTERSTITIAL(4, HJ.INTERSTITIAL);

   /**
    * Bid payloads carry these ids. They must stay unique and nonzero, since a missing key reads as
    * 0.
    */
   public final int id;
   public final HJ size;

   AdTemplate(int id, HJ size) {
      this.id = id;
      this.size = size;
   }
}
