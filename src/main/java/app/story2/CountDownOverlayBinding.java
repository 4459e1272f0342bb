/*
 * Declares the countdown overlay binding: final references to its container, custom countdown
 * view, play and pause icons, overlay frame and status text, plus six nullable bound variables. A
 * concrete subclass implements the abstract setters, which store into the protected fields. The
 * getters here only read those fields back, so each one returns null until its setter has run.
 */
package app.story2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import story.ShapeType;
import com.cyrizo.lds_story.ui.components.countdown.CountDownCustomView;
import app.story.model.Story;
import storyui.CountDownModel;

public abstract class CountDownOverlayBinding extends app.ui.binding.BaseDataBinding {
  public static final int DEFAULT = 0;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CountDownCustomView countDownView;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView tvStatus;

  /**
   * The timer state is typed as a Story and the animator as a ShapeType. All six variables are
   * boxed and nullable, so callers must null-check getter results before unboxing them.
   */
  protected Story timerState;

  protected CountDownModel countDownModel;

  protected Integer seconds;

  protected Boolean finished;

  protected ShapeType animator;

  /**
   * Stored as mPaused but reached through setPaused and getPaused, not through a field of the same
   * name.
   */
  protected Boolean mPaused;

  public CountDownOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLottie, ConstraintLayout container, CountDownCustomView countDownView,
      ImageView imgPause, ImageView imgPlay, FrameLayout overlay, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.countDownView = countDownView;
    this.imgPause = imgPause;
    this.imgPlay = imgPlay;
    this.overlay = overlay;
    this.tvStatus = tvStatus;
  }

  /**
   * Each setter is implemented by the concrete binding, and whether a rebind follows depends on
   * that implementation.
   */
  public abstract void setSeconds(@Nullable Integer seconds);

  public abstract void setTimerState(@Nullable Story timerState);

  public abstract void setAnimator(@Nullable ShapeType animator);

  public abstract void setFinished(@Nullable Boolean finished);

  public abstract void setPaused(@Nullable Boolean paused);

  public abstract void setCountDownModel(@Nullable CountDownModel countDownModel);

    public Integer getSeconds() {
        return seconds;
    }

    public Story getTimerState() {
        return timerState;
    }

    public ShapeType getAnimator() {
        return animator;
    }

    public Boolean getFinished() {
        return finished;
    }

    public Boolean getPaused() {
        return mPaused;
    }

    public CountDownModel getCountDownModel() {
        return countDownModel;
    }
}
