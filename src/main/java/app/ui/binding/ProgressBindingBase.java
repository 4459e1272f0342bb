/*
 * Base for a progress view binding: keeps a ProgressBar and two text views. It also holds three
 * values, a progress number, a plain label and a styled label, which subclass setters assign and
 * the getters return unchanged.
 */
package app.ui.binding;

import android.text.Spannable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends BaseDataBinding {
  public final ProgressBar progressBar;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  /**
   * Boxed, so it can be null before setProgress runs.
   */
  protected Integer mProgress;

  protected String labelText;

  protected Spannable labelSpannable;

  public ProgressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setProgress(Integer progress);

  public abstract void setLabelText(String labelText);

  public abstract void setLabelSpannable(Spannable labelSpannable);

    public Integer getProgress() {
        return mProgress;
    }

    public String getLabelText() {
        return labelText;
    }

    public Spannable getLabelSpannable() {
        return labelSpannable;
    }
}
