/*
 * Keeps the player views in step with five LiveData fields of a StoryViewModel. Progress and load
 * state drive the progress bar, the title fills the text view, navigation visibility shows or
 * hides the next button, and a web-action number steers the WebView. Each LiveData is registered
 * under its own local field id, so a value change reaches onFieldChange, sets the matching dirty
 * bit and leads to a new executeBindings pass. Clicks reach _internalCallbackOnClick, which writes
 * a web action back into the view model, and that write comes back through the same observer path.
 */
package app.story2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import com.a101.plus.R;

import app.clicks.BindingClickListener;
import app.viewmodel.StoryViewModel;

public class StoryPlayerBindingImpl extends StoryPlayerBinding implements BindingClickListener.ClickCallback {

  public long mDirtyFlags = -1L;

  public final View.OnClickListener nextClickListener;

  public final View.OnClickListener actionClickListener;

  public final View.OnClickListener previousClickListener;

  public StoryPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id map is passed, so none of the seven slots is looked up by view id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }

  private StoryPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 5 reserves the local field ids 0 to 4 that updateLiveDataRegistration uses for the
    // five LiveData fields.
    super(bindingComponent, root, 5, (ImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[2],
        (ProgressBar) bindings[5], (TextView) bindings[4], (WebView) bindings[6]);
    this.nextButton.setTag(null);
    this.previousButton.setTag(null);
    this.closeButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    this.webView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // These numbers are the sourceId values that _internalCallbackOnClick switches on: 2 here, 3
    // for actionClickListener and 1 for previousClickListener.
    nextClickListener = new BindingClickListener(this, 2);
    this.actionClickListener = new BindingClickListener(this, 3);
    previousClickListener = new BindingClickListener(this, 1);
    synchronized (this) {
      // Bit 0x40 is the first-bind flag. It belongs to every mask read in executeBindings, so the
      // first pass registers all five LiveData fields and attaches the click listeners.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(StoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x20 is also in every per-field mask, so a new view model re-reads all five LiveData
      // fields and moves each registration to the new instance.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 4 follow the registration order in executeBindings: progress, load state,
    // title, web action and navigation visibility.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelProgress((LiveData) object, fieldId);
      case 1:
        return onChangeViewModelLoadState((LiveData) object, fieldId);
      case 2:
        return onChangeViewModelTitle((LiveData) object, fieldId);
      case 3:
        return onChangeViewModelWebAction((LiveData) object, fieldId);
      case 4:
        return onChangeViewModelNavigationVisible((LiveData) object, fieldId);
    }
    return false;
  }

  // Field id 0 stands for a change of the whole observed value.
  private boolean onChangeViewModelProgress(LiveData ViewModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Each handler sets one bit: progress 0x1, load state 0x2, title 0x4, web action 0x8 and
        // navigation visibility 0x10. Returning true asks for a rebind.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoadState(LiveData ViewModelLoadState, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(LiveData ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelWebAction(LiveData ViewModelWebAction,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelNavigationVisible(
      LiveData ViewModelNavigationVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    StoryViewModel viewModel = this.mViewModel;
    int viewModelProgressValue = 0;
    int progressBarVisibility = 0;
    String viewModelTitleValue = null;
    int viewModelWebActionValue = 0;
    int nextButtonVisibility = 0;
    // 0x7f covers every field bit plus the view-model and first-bind bits; if none is set, no view
    // below is touched.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData viewModelProgress = viewModel != null ? viewModel.progress : null;
        updateLiveDataRegistration(0, viewModelProgress);
        // safeUnbox turns a null value into 0, so a missing or unset progress shows as 0.
        viewModelProgressValue = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Integer) viewModelProgress.getValue() : null);
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData viewModelLoadState = viewModel != null ? viewModel.loadState : null;
        updateLiveDataRegistration(1, viewModelLoadState);
        // Only load state 1 counts as loading. Example: the values 0, 2 or null all give false,
        // which makes the bar INVISIBLE, so it still keeps its space in the layout.
        boolean loading = ViewDataBinding.safeUnbox(viewModelLoadState != null ? (Integer) viewModelLoadState.getValue() : null) == 1;
        if ((dirtyFlags & 0x62L) != 0) {
          if (loading) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        progressBarVisibility = loading ? View.VISIBLE : View.INVISIBLE;
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData viewModelTitle = viewModel != null ? viewModel.title : null;
        updateLiveDataRegistration(2, viewModelTitle);
        viewModelTitleValue = viewModelTitle != null ? (String) viewModelTitle.getValue() : null;
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData viewModelWebAction = viewModel != null ? viewModel.webAction : null;
        updateLiveDataRegistration(3, viewModelWebAction);
        viewModelWebActionValue = ViewDataBinding.safeUnbox(viewModelWebAction != null ? (Integer) viewModelWebAction.getValue() : null);
      }
      if ((dirtyFlags & 0x70L) != 0) {
        LiveData viewModelNavigationVisible = viewModel != null ? viewModel.navigationVisible : null;
        updateLiveDataRegistration(4, viewModelNavigationVisible);
        // A null Boolean unboxes to false, so the next button stays GONE until the view model
        // posts true.
        boolean navigationVisible = ViewDataBinding.safeUnbox(viewModelNavigationVisible != null ? (Boolean) viewModelNavigationVisible.getValue() : null);
        if ((dirtyFlags & 0x70L) != 0) {
          if (navigationVisible) {
            dirtyFlags |= 0x100L;
          } else {
            dirtyFlags |= 0x80L;
          }
        }
        nextButtonVisibility = navigationVisible ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x40L) != 0) {
      this.nextButton.setOnClickListener(previousClickListener);
      this.previousButton.setOnClickListener(actionClickListener);
      this.closeButton.setOnClickListener(nextClickListener);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      this.nextButton.setVisibility(nextButtonVisibility);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      this.progressBar.setProgress(viewModelProgressValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.progressBar.setVisibility(progressBarVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
    }
    // The action stays in the LiveData after it is applied, so any later pass carrying bit 0x20 or
    // 0x40, such as setting the view model again, repeats it. Value 3 and the default 0 do nothing
    // here.
    if ((dirtyFlags & 0x68L) != 0) {
      // Action 1 navigates back, action 2 reloads the page.
      WebView webView = this.webView;
      if (viewModelWebActionValue == 1) {
        webView.goBack();
      } else if (viewModelWebActionValue == 2) {
        webView.reload();
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    switch (sourceId) {
      case 1: {
        StoryViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.webAction.setValue(1);
        }
        break;
      }
      case 2: {
        StoryViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.webAction.setValue(2);
        }
        break;
      }
      case 3: {
        StoryViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
          viewModel.webAction.setValue(3);
        }
        break;
      }
    }
  }
}
