/*
 * Converts between templates and sizes, and sets a view's layout params from a size given in dp.
 */
package com.facebook.ads.redexgen.X;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;

// Maps sizes to templates and lays views out at a size.
public final class AdSizeHelper {
   /**
    * Linear search over AdTemplate; returns the first template with that size, or null if no
    * template has it.
    */
   public static AdTemplate templateFor(HJ size) {
      for(AdTemplate template : AdTemplate.values()) {
         if(template.size == size) {
            return template;
         }
      }
      return null;
   }

   public static AdSize adSizeFor(AdTemplate template) {
      // Converts by name, so it depends on AdSize and HJ sharing constant names; a name AdSize
      // lacks makes valueOf throw IllegalArgumentException.
      return AdSize.valueOf(template.size.name());
   }

   public static void applySize(DisplayMetrics metrics, View view, HJ size) {
      // A width of -1 means full width. Other widths, and every height, are dp multiplied by
      // density and rounded; for example, RECTANGLE_HEIGHT_250 at density 1.5 gives 450 by 375 px.
      int width = size.width == -1 ? RelativeLayout.LayoutParams.MATCH_PARENT : Math.round(size.width * metrics.density);
      view.setLayoutParams(new RelativeLayout.LayoutParams(width, Math.round(size.height * metrics.density)));
   }
}
