/*
 * Holds the market map screen's views and its view model for a subclass that binds them. The
 * constructor receives the views in layout order and stores five of them, and the subclass
 * supplies setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.maps.MapView;
import com.cyrizo.a101.app.ui.markets.viewmodel.MarketViewModel;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

/**
 * Holds the market screen views, including the map and the list.
 */
public abstract class ActivityMapBinding extends BaseDataBinding {
  public final RoundableLayout clList;

  public final FrameLayout fragmentContainer;

  public final RelativeLayout gMapContainer;

  public final MapView mapView;

  public final RecyclerView list;

  public ActivityMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundableLayout root, View background,
      FrameLayout containerLayout, RelativeLayout headerLayout,
      MapView mapView, RecyclerView list) {
    // The background view argument is accepted but never stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from field names: root goes to clList, containerLayout to
    // fragmentContainer and headerLayout to gMapContainer. Match by position when changing the
    // call.
    this.clList = root;
    this.fragmentContainer = containerLayout;
    this.gMapContainer = headerLayout;
    this.mapView = mapView;
    this.list = list;
  }

  public abstract void setViewModel(MarketViewModel viewModel);

    protected MarketViewModel mViewModel;

    /**
     * Returns mViewModel as it stands, which is null until something assigns it.
     */
    public MarketViewModel getViewModel() {
        return mViewModel;
    }
}
