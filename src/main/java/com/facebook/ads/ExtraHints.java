/*
 * Immutable pair of strings an app passes to AdView.setExtraHints: free-form hints and mediation
 * data, which the tests show turning into a mediation view unless blank.
 */
package com.facebook.ads;

public final class ExtraHints {
   private final String hints;
   private final String mediationData;

   public ExtraHints(String hints, String mediationData) {
      this.hints = hints;
      this.mediationData = mediationData;
   }

   public String getHints() {
      return this.hints;
   }

   public String getMediationData() {
      return this.mediationData;
   }
}
