/*
 * Shared touch listener that never consumes events. It returns false, so the touched view handles
 * them itself.
 */
package app.home;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

   public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

   @Override
   public final boolean onTouch(View v, MotionEvent event) {
      // Static field read that triggers class initialization
      int staticInit = HomeFragment.STATIC_INIT;
      return false;
   }
}
