/*
 * Abstract binding holding a ProgressBar and a nullable Integer progress value that a subclass
 * sets through setProgress.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends BaseDataBinding {

  public final ProgressBar progressBar;

  protected Integer mProgress;

  public ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setProgress(Integer progress);

    /**
     * Returns mProgress as it was last stored, or null before any assignment.
     */
    public Integer getProgress() {
        return mProgress;
    }
}
