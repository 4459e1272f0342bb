/*
 * Binds a settings view model to a search screen that shows a category list and a question list in
 * two recycler views. The view model's faqCategories and faqQuestions observable fields are
 * registered as local fields 0 and 1. Their changes arrive through onFieldChange, set dirty bits
 * and request a rebind. setListener and setViewModel set their own bits the same way, and
 * executeBindings re-reads only what those bits require. Categories feed a new search adapter on
 * the first recycler, while the questions and the size listener go to the question setup on the
 * second.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrizo.a101.app.ui.profile.settings.SettingsViewModel;
import com.cyrizo.a101.app.ui.profile.sss.SSSAdapter;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import java.util.ArrayList;

import app.search.SearchAdapter;
import kotlin.jvm.functions.Function1;
import ui.support.ListUtils;

public class SearchScreenBinding extends SettingsBinding {

    /**
     * Id-only views get slots 3 to 13. Slot 0 is the scroll root and slots 1 and 2 are the two
     * recyclers, making 14 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.a101.plus.R.id.cl_root, 3);
        sViewsWithIds.put(com.a101.plus.R.id.tv_title, 4);
        sViewsWithIds.put(com.a101.plus.R.id.rl_search, 5);
        sViewsWithIds.put(com.a101.plus.R.id.et_search, 6);
        sViewsWithIds.put(com.a101.plus.R.id.cl_no_found, 7);
        sViewsWithIds.put(com.a101.plus.R.id.ic_warning, 8);
        sViewsWithIds.put(com.a101.plus.R.id.tv_query, 9);
        sViewsWithIds.put(com.a101.plus.R.id.tv_no_found_desc, 10);
        sViewsWithIds.put(com.a101.plus.R.id.cl_search_container, 11);
        sViewsWithIds.put(com.a101.plus.R.id.tv_search_title, 12);
        sViewsWithIds.put(com.a101.plus.R.id.divider1, 13);
    }

    public SearchScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private SearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the number of observed local fields, matching the ids used by
        // updateRegistration below.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[11]
            , (View) bindings[13]
            , (SearchView) bindings[6]
            , (ImageView) bindings[8]
            , (RoundableLayout) bindings[5]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[4]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.recyclerFirst.setTag(null);
        this.recyclerSecond.setTag(null);
        root.setTag(com.a101.plus.R.id.dataBinding, this);
        synchronized(this) {
            // Only the full-rebind bit is set, and it covers both recycler updates on the first
            // pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelFaqCategories(ObservableField ViewModelFaqCategories, int fieldId) {
        // A set on the field notifies with id 0. Returning true tells the base class to schedule a
        // rebind, and any other id is declined.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaqQuestions(ObservableField ViewModelFaqQuestions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local ids come from updateRegistration: 0 is the categories field and 1 is the questions
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFaqCategories((ObservableField) variable, fieldId);
            case 1 :
                return onChangeViewModelFaqQuestions((ObservableField) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setListener(SSSAdapter.ItemSizeListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SSSAdapter.ItemSizeListener listener = this.listener;
        SettingsViewModel viewModel = this.viewModel;
        // Mask 0x1e covers questions, listener, view model and full rebind; categories use 0x19,
        // which is categories, view model and full rebind. Example: a lone listener change, 0x4,
        // runs only the questions branch.
        long questionsDirty = dirtyFlags & 0x1eL;
        Function1 viewModelCategorySelectListener = null;
        ArrayList viewModelFaqQuestions1 = null;
        ArrayList viewModelFaqCategoriesGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField viewModelFaqCategories = null;
                if (viewModel != null) {
                    // read viewModel.faqCategories
                    viewModelFaqCategories = viewModel.faqCategories;
                    // read viewModel.categorySelectListener
                    viewModelCategorySelectListener = viewModel.categorySelectListener;
                }
                // Registering here replaces the previous observation for id 0. With a null view
                // model, the registration is cleared and the category list stays null.
                updateRegistration(0, viewModelFaqCategories);
                if (viewModelFaqCategories != null) {
                    viewModelFaqCategoriesGet = (ArrayList) viewModelFaqCategories.get();
                }
            }
            if (questionsDirty != 0) {
                ObservableField viewModelFaqQuestions = null;
                if (viewModel != null) {
                    // read viewModel.faqQuestions
                    viewModelFaqQuestions = viewModel.faqQuestions;
                }
                // Same for id 1. The questions are read again even when only the listener changed,
                // because the setup call needs both.
                updateRegistration(1, viewModelFaqQuestions);
                if (viewModelFaqQuestions != null) {
                    viewModelFaqQuestions1 = (ArrayList) viewModelFaqQuestions.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // When the categories are null or empty, no adapter is set, so whatever adapter the
            // list already had stays in place.
            RecyclerView recyclerView = this.recyclerFirst;
            // the adapter is only attached when there are categories to show
            if (ListUtils.isNotNullOrEmpty(viewModelFaqCategoriesGet)) {
                recyclerView.setAdapter(new SearchAdapter(viewModelFaqCategoriesGet, viewModelCategorySelectListener));
            }
        }
        if (questionsDirty != 0) {
            // The question list, which may be null, and the listener are passed together each time
            // any questions bit is set.
            SSSAdapter.setupRecycler(this.recyclerSecond, viewModelFaqQuestions1, listener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.faqCategories
        flag 1 (0x2L): viewModel.faqQuestions
        flag 2 (0x4L): listener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
