/*
 * Fills the recipe categories RecyclerView from the categories payload that a RecipesViewModel
 * exposes as an observed field. setListener and setViewModel store their values and mark bits 2
 * and 4, the init block marks bit 8, and onFieldChange marks bit 1 when the watched field fires.
 * executeBindings re-registers the field and reads its items and next-page flag. On the first
 * non-empty payload it builds a RecipesAdapter. On a later field change it appends the payload to
 * the existing adapter and reports where the new rows start.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.a101.plus.R
import com.cyrizo.a101.app.ui.recipe.adapter.RecipesAdapter
import com.cyrizo.a101.app.ui.recipe.listener.OnRecipeCategoryClickListener
import com.cyrizo.a101.app.ui.recipe.model.RecipeCategoryResponsePayload
import com.cyrizo.a101.app.ui.recipe.model.RecipesResponsePayload
import com.cyrizo.a101.app.ui.recipe.viewmodel.RecipesViewModel
import ui.support.ListUtils

/**
 * The private constructor receives the five mapped views, and the 1 passed to the base is the
 * number of observables this binding can watch.
 */
open class RecipeCategoriesBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : RecipeCategoriesBinding(bindingComponent, root, 1,
        bindings[2] as Guideline,
        bindings[4] as NestedScrollView,
        bindings[1] as RecyclerView,
        bindings[3] as AppCompatTextView) {
    // bit 0x1 marks a change of the observed categories, 0x2..0x4 the changed variables, 0x8 a full rebind
    var mDirtyFlags: Long = -1L

    /**
     * Slots 2 to 4 come from sViewsWithIds, and slot 1, the categories list, is found by its tag,
     * so five slots are needed.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds))

    init {
        (bindings[0] as ConstraintLayout).tag = null
        this.categoriesView.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Bit 8 falls inside the 0xf mask, so the first pass reads the view model even if no
            // setter has run.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Rebinding either creates the adapter or adds the current payload to the existing adapter.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val listener: OnRecipeCategoryClickListener? = mListener
        val viewModel: RecipesViewModel? = mViewModel
        var viewModelCategoriesPayloads: ArrayList<RecipesResponsePayload?>? = null
        var viewModelCategoriesHasNextPage: Boolean? = null

        // 0xf covers all four bits, so any setter, a field change or the first pass re-reads the
        // categories.
        if ((dirtyFlags and 0xfL) != 0L) {
            val viewModelCategoriesLiveData = viewModel?.categoriesLiveData
            // Watches the view model's categories field; a change reaches onFieldChange as local
            // id 0.
            updateRegistration(0, viewModelCategoriesLiveData)
            val viewModelCategories: RecipeCategoryResponsePayload? = viewModelCategoriesLiveData?.get()
            if (viewModelCategories != null) {
                viewModelCategoriesPayloads = viewModelCategories.items
                viewModelCategoriesHasNextPage = viewModelCategories.hasNextPage
            }
        }

        if ((dirtyFlags and 0xfL) != 0L) {
            val view = categoriesView
            // Throws if the listener or view model is still null when this runs.
            val clickListener = listener!!
            val recipesViewModel = viewModel!!
            // An empty or null payload leaves the list untouched, so no adapter exists until real
            // data arrives.
            if (ListUtils.isNotEmpty(viewModelCategoriesPayloads)) {
                // The first non-empty payload creates the adapter; later ones are added as a new
                // page.
                if (view.adapter == null) {
                    view.adapter = RecipesAdapter(
                        viewModelCategoriesPayloads,
                        viewModelCategoriesHasNextPage,
                        clickListener,
                        recipesViewModel
                    )
                } else {
                    val adapter = view.adapter as RecipesAdapter
                    // On a listener-only or view-model-only change bit 1 is clear, so the same
                    // payload is not appended a second time.
                    if (!viewModelCategoriesPayloads.isNullOrEmpty() && (dirtyFlags and 0x1L) != 0L) {
                        adapter.showLoading = viewModelCategoriesHasNextPage
                        // The payload is added only when the observed categories changed.
                        adapter.categories?.addAll(viewModelCategoriesPayloads)
                        // The insert starts at the old size, e.g. size 30 after adding 10 means
                        // rows 20 to 29.
                        adapter.notifyItemRangeInserted(adapter.categories?.size!! - viewModelCategoriesPayloads.size, viewModelCategoriesPayloads.size)
                        // Paging is allowed again only after a page has been added.
                        adapter.viewModel.canLoadMore = true
                    }
                }
            }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only field 0 of the categories observable marks the 0x1 bit; any other change is ignored.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only local id 0, the categories field registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false
        }
        observable as ObservableField<*>?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                changed = true
            }
        }
        return changed
    }

    override fun setListener(listener: OnRecipeCategoryClickListener?) {
        this.mListener = listener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // 43 identifies the listener property; a new listener reaches the list only when the
        // adapter is first created, because later passes pass it nowhere.
        notifyPropertyChanged(43)
        requestRebind()
    }

    override fun setViewModel(viewModel: RecipesViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // 89 identifies the viewModel property for observers of this binding.
        notifyPropertyChanged(89)
        requestRebind()
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // These slot numbers must match the casts to Guideline, AppCompatTextView and
            // NestedScrollView in the private constructor.
            put(R.id.guideline, 2)
            put(R.id.tv_title, 3)
            put(R.id.nsv_categories, 4)
        }
    }
}
