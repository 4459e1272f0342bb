package image.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class DrawableCrossFadeFactory
  implements TransitionFactory<Drawable>
{
  public final int duration;
  public final boolean crossFadeEnabled;
  public CrossFadeTransition transition;
  
  public DrawableCrossFadeFactory(int paramInt, boolean paramBoolean)
  {
    this.duration = paramInt;
    this.crossFadeEnabled = paramBoolean;
  }
  
  /**
   * Memory-cache hits get the shared no-op transition. Every other source gets one
   * CrossFadeTransition, which is built on first use and then reused for later requests.
   */
  @Override
  public Transition<Drawable> create(DataSource paramDataSource, boolean paramBoolean)
  {
    // Images served from the memory cache are shown without animation.
    if (paramDataSource == DataSource.MEMORY_CACHE) {
      // This is an unchecked cast of the shared wildcard instance. NoTransition never reads the
      // drawable.
      return (Transition<Drawable>) NoTransition.NO_TRANSITION;
    }
    // The cross-fade transition is created lazily and reused.
    if (this.transition == null) {
      this.transition = new CrossFadeTransition(this.duration, this.crossFadeEnabled);
    }
    return this.transition;
  }
}
