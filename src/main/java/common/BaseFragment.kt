/*
 * Subclasses name a layout and override setupViews. When setupViews runs, dataBinding is already
 * set, because onCreateView assigns it first.
 */
package common

import analytics.FirebaseAnalyticsHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject

/**
 * Base of a navigation-graph fragment without a view model: inflates [getLayoutId] into
 * [dataBinding], then calls [setupViews].
 */
abstract class BaseFragment : Fragment() {
    lateinit var dataBinding: ViewDataBinding

    @Inject
    lateinit var analyticsHelper: FirebaseAnalyticsHelper

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun setupViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Tying the binding to the view's lifecycle stops its observers when the view is
        // destroyed, even while the fragment lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /** Goes back to the previous destination of the navigation graph. */
    fun navigateBack() {
        // findNavController throws IllegalStateException if no navigation controller hosts the
        // fragment.
        findNavController().navigateUp()
    }
}
