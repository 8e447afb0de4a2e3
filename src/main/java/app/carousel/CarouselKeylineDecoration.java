/*
 * Draws a debug overlay on a carousel RecyclerView: each entry in the keylines list gets one
 * vertical line, running from the layout's top padding down to its height minus its bottom
 * padding. On every draw, onDraw reads the stroke width from a dimension resource and recomputes
 * the colour per entry as a blend of magenta and blue. The RecyclerView must use a
 * CarouselLayoutManager, because onDraw casts its layout manager to that type.
 */
package app.carousel;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.drasavik.hdvideodownload.fbvideo.instavideo.reelsdownload.allvideodownloader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselKeylineDecoration extends RecyclerView.ItemDecoration {

   public final Paint paint = new Paint();
   /**
    * Starts as an empty unmodifiable list, so onDraw draws nothing until another list is assigned.
    * Elements are cast to Keyline only while iterating.
    */
   public List keylines = Collections.unmodifiableList(new ArrayList<>());


   public CarouselKeylineDecoration() {
      // onDraw overwrites this width from a dimension resource on every draw.
      this.paint.setStrokeWidth(5.0F);
      this.paint.setColor(Color.MAGENTA);
   }

   @Override
   public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
      Paint keylinePaint = this.paint;
      Resources resources = recyclerView.getResources();
      keylinePaint.setStrokeWidth(resources.getDimension(R.dimen.m3_carousel_debug_keyline_width));

      for(Keyline keyline : (List<Keyline>) this.keylines) {
         // Blend of the start and end keyline colours at a fixed ratio
         float startAlpha = (float) Color.alpha(Color.MAGENTA);
         // With ratio 0 every channel works out to its start value. For example, red = (1 - 0) ×
         // red(MAGENTA) + red(BLUE) × 0. The paint therefore ends up magenta, the same colour the
         // constructor set.
         float ratio = 0;
         float endAlpha = (float) Color.alpha(Color.BLUE);
         int startRed = Color.red(Color.MAGENTA);
         float endRed = (float) Color.red(Color.BLUE);
         int startGreen = Color.green(Color.MAGENTA);
         float endGreen = (float) Color.green(Color.BLUE);
         float startBlue = (float) Color.blue(Color.MAGENTA);
         float endBlue = (float) Color.blue(Color.BLUE);
         int blendedColor = Color.argb((int)((1.0F - ratio) * startAlpha + endAlpha * ratio), (int)((1.0F - ratio) * (float)startRed + endRed * ratio), (int)((1.0F - ratio) * (float)startGreen + endGreen * ratio), (int)((1.0F - ratio) * startBlue + endBlue * ratio));
         this.paint.setColor(blendedColor);
         RecyclerView.LayoutManager topLayoutManager = recyclerView.getLayoutManager();
         // Throws ClassCastException when the RecyclerView's layout manager is not a
         // CarouselLayoutManager. The same cast is repeated below for the bottom edge.
         CarouselLayoutManager topCarouselManager = (CarouselLayoutManager)topLayoutManager;
         float top = topCarouselManager.getPaddingTop();
         RecyclerView.LayoutManager bottomLayoutManager = recyclerView.getLayoutManager();
         CarouselLayoutManager bottomCarouselManager = (CarouselLayoutManager)bottomLayoutManager;
         int height = bottomCarouselManager.getHeight();
         int paddingBottom = bottomCarouselManager.getPaddingBottom();
         // Bottom edge in view coordinates: a height of 600 with bottom padding 20 ends the line
         // at 580.
         float bottom = (float)(height - paddingBottom);
         Paint linePaint = this.paint;
         // Every line is drawn at x 0 and spans only the padded vertical content area.
         canvas.drawLine(0.0F, top, 0.0F, bottom, linePaint);
      }

   }
}
