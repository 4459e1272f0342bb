/*
 * Cross-fades an ImageView from the drawable it currently shows to a newly loaded one. The
 * duration and crossFadeEnabled values are fixed at construction and applied on every call. A
 * TransitionDrawable layers the old drawable under the new one and replaces the view's drawable.
 */
package image.transition;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import image.target.ImageViewTarget;
import image.target.ViewTarget;

public class CrossFadeTransition
  implements Transition<Drawable>
{
  public final int duration;
  public final boolean crossFadeEnabled;
  
  public CrossFadeTransition(int paramInt, boolean paramBoolean)
  {
    this.duration = paramInt;
    this.crossFadeEnabled = paramBoolean;
  }
  
  @Override
  public boolean transition(Drawable paramDrawable, Transition.ViewAdapter paramViewAdapter)
  {
    Drawable drawable1 = paramDrawable;
    // The adapter must be an ImageViewTarget whose view is an ImageView, or these casts throw
    // ClassCastException.
    ViewTarget viewTarget = (ImageViewTarget)paramViewAdapter;
    Drawable drawable2 = ((ImageView)viewTarget.view).getDrawable();
    // Fade in from a transparent drawable when the view shows nothing yet.
    if (drawable2 == null) {
      drawable2 = new ColorDrawable(0);
    }
    // Layer order matters, because startTransition fades from the first layer to the second, that
    // is, from the old drawable to the new one.
    TransitionDrawable localTransitionDrawable = new TransitionDrawable(new Drawable[] { drawable2, drawable1 });
    localTransitionDrawable.setCrossFadeEnabled(this.crossFadeEnabled);
    localTransitionDrawable.startTransition(this.duration);
    ((ImageView)viewTarget.view).setImageDrawable(localTransitionDrawable);
    
    // Always reports true, because the view's drawable has already been replaced here.
    return true;
  }
}
