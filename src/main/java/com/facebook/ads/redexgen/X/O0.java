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
   private final Paint A = new Paint();
   @Nullable
   private String C;

   public O0(String placementId) {
      this.C = placementId;
      this.A.setColor(Color.RED);
      this.A.setTextSize(24);
   }

   // Blanks the overlay.
   public void B() {
      this.C = null;
      this.invalidateSelf();
   }

   @Override
   public void draw(Canvas canvas) {
      if(this.C != null) {
         canvas.drawText(this.C, 0, this.A.getTextSize(), this.A);
      }
   }

   @Override
   public void setAlpha(int alpha) {
      this.A.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.A.setColorFilter(colorFilter);
   }

   @Override
   public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }
}
