/*
 * Abstract binding for a settings screen. It keeps final references to its layouts, search view,
 * two lists and two labels, plus a SettingsViewModel and an SSSAdapter.ItemSizeListener that
 * subclasses set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.cyrizo.a101.app.ui.profile.sss.SSSAdapter;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

public abstract class SettingsBinding extends BaseDataBinding {

  public final ConstraintLayout noResultLayout;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final SearchView searchView;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  protected SettingsViewModel viewModel;

  protected SSSAdapter.ItemSizeListener listener;

  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout emptyContainer, ConstraintLayout contentLayout,
      View divider, SearchView searchView, ImageView sessionImage,
      RoundableLayout roundableLayout, RecyclerView recyclerFirst, RecyclerView recyclerSecond,
      AppCompatTextView titleText, AppCompatTextView labelFirst, AppCompatTextView labelSecond,
      AppCompatTextView emptyMessage) {
    // Parameters are stored by position, and the one named root becomes noResultLayout.
    // contentLayout, divider, searchView, both recyclers and both labels keep their names.
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultLayout = root;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.searchView = searchView;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  public abstract void setListener(SSSAdapter.ItemSizeListener listener);

    /**
     * Both getters return the protected fields directly, and each is null until a subclass assigns
     * it.
     */
    public SettingsViewModel getViewModel() {
        return viewModel;
    }

    public SSSAdapter.ItemSizeListener getListener() {
        return listener;
    }
}
