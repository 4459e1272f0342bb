/*
 * Hosts a bottom sheet dialog whose content is built in two layers. onCreateView inflates a shared
 * base layout into binding. Subclasses then inflate their own layout, named by getLayoutId, into
 * its bottomSheetRL through inflateBinding. onCreateDialog attaches a BottomSheetShowListener,
 * which reads binding and rootView from this fragment when the dialog shows. initViews runs from
 * onActivityCreated, after onCreateView, so binding is already set when subclasses inflate there.
 */
package app.base.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics.FirebaseAnalyticsHelper
import app.ui.binding.CoordinatorBinding
import com.a101.plus.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment : HiltBottomSheetFragment() {
    /**
     * Set in onCreateView; the show listener changes its background alpha while the sheet slides.
     */
    var rootView: View? = null

    // Named as the graph (FragmentComponent) sets it.
    @Inject
    lateinit var analyticsHelper: FirebaseAnalyticsHelper

    /** The name under which some subclasses read the helper above. */
    val firebaseAnalyticsHelper: FirebaseAnalyticsHelper get() = analyticsHelper

    /**
     * Base layout binding: bottomSheetRL is the parent of subclass content, and mainView is what
     * the show listener fades.
     */
    lateinit var binding: CoordinatorBinding

    abstract fun initViews()

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme
        ).apply {
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        requireActivity().window?.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_dialog_base,
            container,
            false
        )
        rootView = binding.root
        // Applies AppBottomSheetDialogTheme with force true, so its attributes replace matching
        // ones already on the context's theme.
        rootView?.context?.theme?.apply {
            applyStyle(R.style.AppBottomSheetDialogTheme, true)
        }
        return rootView
    }

    /**
     * T comes from the caller's declared type, so binding2 = inflateBinding() in
     * CampaignDetailFragment yields a CampaignDetailBinding. The view is attached to
     * bottomSheetRL, so a call before onCreateView fails on the uninitialized binding.
     */
    fun <T : ViewDataBinding> inflateBinding(): T {
        val inflatedBinding = DataBindingUtil.inflate<T>(
            layoutInflater,
            getLayoutId(),
            binding.bottomSheetRL,
            true
        )

        inflatedBinding.lifecycleOwner = this
        return inflatedBinding
    }
}
