/*
 * Drawable that draws the placement id onto a loaded ad's view overlay in debuggable apps. B
 * blanks it by nulling the text and asking for a redraw; after that, draw paints nothing.
 */
package com.facebook.ads.redexgen.X;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

// The debug overlay: the placement id in red at the top left.
public final class O0 extends Drawable {
   private final Paint paint = new Paint();
   @Nullable
   private String placementId;

   public O0(String placementId) {
      this.placementId = placementId;
      this.paint.setColor(Color.RED);
      // Paint takes this size in pixels, not dp.
      this.paint.setTextSize(24);
   }

   // Blanks the overlay.
   public void B() {
      this.placementId = null;
      // invalidateSelf asks the drawable's callback to redraw; with no callback set, it does
      // nothing.
      this.invalidateSelf();
   }

   @Override
   public void draw(Canvas canvas) {
      if(this.placementId != null) {
         // The baseline y equals the text size, so the glyphs sit just below the top edge instead
         // of being clipped above it.
         canvas.drawText(this.placementId, 0, this.paint.getTextSize(), this.paint);
      }
   }

   @Override
   public void setAlpha(int alpha) {
      this.paint.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.paint.setColorFilter(colorFilter);
   }

   @Override
   public int getOpacity() {
      // Translucent, because only the text is painted and the rest of the area shows the view
      // beneath.
      return PixelFormat.TRANSLUCENT;
   }
}
