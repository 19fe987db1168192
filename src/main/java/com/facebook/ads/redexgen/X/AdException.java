/*
 * Checked exception that carries an AdErrorType next to its message, so listeners can tell the
 * kinds of failure apart.
 */
package com.facebook.ads.redexgen.X;

import com.facebook.ads.internal.protocol.AdErrorType;

// An ad error with its type.
public final class AdException extends Exception {
   private final AdErrorType adErrorType;

   public AdException(AdErrorType type, String message) {
      super(message);
      this.adErrorType = type;
   }

   public AdErrorType getAdErrorType() {
      return this.adErrorType;
   }
}
