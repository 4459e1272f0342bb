/*
 * Drives the profile screen: it fills the data binding from stored preferences, then keeps it
 * current by observing the profile view model and the activity-scoped HomeViewModel. A lazily
 * built ImagePicker carries the photo flow, from the bottom-sheet choice through runtime
 * permission checks to the chooser and crop results that arrive in onActivityResult. Permission
 * results go through EasyPermissions, which calls back into onPermissionsGranted or
 * onPermissionsDenied by request code. Row clicks open other activities, and the inbox badge is
 * recounted from the message inbox when the screen is shown again or the notifications screen
 * returns OK.
 */
package app.ui.profile

import ralnedor.InjectedBindingFragment as BaseFragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.dialog.AppSettingsOpener
import app.dialog.DismissSheetClickAction as DismissClickListener
import app.dialog.DrawableUtils
import app.dialog.PhoneFormatter
import app.dialog.ImageViewDrawableListener as ProfileImageListener
import app.dialog.RemovePhotoClickAction as RemovePhotoClickListener
import app.dialog.SelectPhotoClickAction as SelectPhotoClickListener
import app.dialog.TakePhotoClickAction as TakePhotoClickListener
import app.dialog.UiHelper
import app.dialog.ViewUtils
import app.ui.ServiceHolder
import app.ui.binding.DialogImageChooserBinding
import app.ui.binding.ProfileFragmentBinding
import base.BaseViewModel
import com.a101.plus.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyrizo.a101.app.A101App
import com.cyrizo.a101.app.data.service.model.FriendlyMessage
import com.cyrizo.a101.app.ui.home.HomeViewModel
import com.cyrizo.a101.app.ui.home.fragments.profile.ProfileViewModel
import com.cyrizo.a101.app.ui.common.components.profile.A101ProfileItemComponent
import com.cyrizo.a101.app.ui.profile.balance.BalanceActivity
import com.cyrizo.a101.app.ui.profile.notification.NotificationActivity
import com.cyrizo.a101.app.ui.profile.personalinfo.activity.PersonalInfoActivity
import com.cyrizo.a101.app.ui.profile.settings.SettingsActivity
import com.cyrizo.a101.app.ui.profile.transactions.activity.TransactionHistoryActivity
import com.cyrizo.a101.app.ui.register.activity.OtpRegisterActivity
import com.cyrizo.a101.app.ui.survey.activity.SurveyActivity
import com.cyrizo.a101.app.utils.PhotoAction
import ui.WindowHelper as WindowUtils
import app.photo.PhotoChooser as ImagePicker
import app.photo.PhotoChooserCallback as ImagePickerCallbacks
import java.io.File
import navigation.startWithExtras
import navigation.Navigator as NavigationFactory
import notification.NotificationStatus
import pub.devrel.easypermissions.EasyPermissions as PermissionHelper
import analytics.AnalyticsTracker
import com.zenvoto.Zenvoto
import app.dialog.dpToPx as fragmentDpToPx

/**
 * Implements PermissionCallbacks so that EasyPermissions can report the camera and gallery
 * permission outcomes back to this fragment, matched by request code.
 */
class ProfileFragment : BaseFragment<ProfileFragmentBinding>(R.layout.fragment_profile),
    PermissionHelper.PermissionCallbacks {
    val profileViewModel: ProfileViewModel by viewModels()

    /**
     * Scoped to the host activity, so its LiveData for surveys, campaigns and balance is shared
     * with anything else that activity hosts and outlives this fragment's own view model.
     */
    val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * These codes go to requestPermissions and are matched again in both permission callbacks, so
     * they must stay distinct from each other and from the 1001 to 1003 and crop codes seen in
     * onActivityResult.
     */
    private val cameraRequestCode: Int = 1230
    private val galleryRequestCode: Int = 1240

    /**
     * Created once in setupViews and then reused; the permission callbacks and the photo sheet
     * dereference it with !!, so they rely on setupViews having run first.
     */
    var imagePicker: ImagePicker? = null

    /**
     * Only one permission is requested per code, so reaching here means that one was granted; the
     * chooser starts with the same titles as the already-granted path in onClick, so both routes
     * behave alike.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == cameraRequestCode) {
            imagePicker!!.startChooser("Take Photo")
        } else if (requestCode == galleryRequestCode) {
            imagePicker!!.startGalleryChooser("Select Photo")
        }
    }

    /**
     * Static state from preferences is bound first and the observers are registered afterwards, so
     * a cached balance or photo shows at once and later LiveData values overwrite it.
     */
    override fun setupViews() {
        dataBinding.viewModel = profileViewModel
        dataBinding.surveyEnabled = preferenceHelper.isUserLoggedIn()
        dataBinding.model = this

        // The inbox row has no slot in the binding, so it gets its icon, title and click here, as
        // the binding gives them to the other rows.
        val notificationsItem = dataBinding.root.findViewById<A101ProfileItemComponent>(R.id.component_notifications)
        A101ProfileItemComponent.bindIcon(notificationsItem, DrawableUtils.getDrawable(this@ProfileFragment, R.drawable.ic_notification))
        A101ProfileItemComponent.bindTitle(notificationsItem, getString(R.string.profile_notifications))
        ViewUtils.onClick(notificationsItem, View.OnClickListener { onClick(it) })

        val userNameSurname = preferenceHelper.getUserNameSurname()
        // A name stored as the literal "null null" is treated like an empty one, and the subtitle
        // is then left unset.
        if (userNameSurname.isNullOrEmpty() || userNameSurname.equals("null null", ignoreCase = true)) {
        } else {
            dataBinding.subtitle = PhoneFormatter.format(userNameSurname)
        }

        val customerBalance = preferenceHelper.getCustomerBalance()
        // A balance cached earlier replaces the loading animation right away; with none cached the
        // animation stays visible until ownCampaigns delivers a non-empty balance text.
        if (!customerBalance.isNullOrEmpty()) {
            dataBinding.name = customerBalance
            val animationView = dataBinding.animationView
            ViewUtils.hide(animationView)
            dataBinding.valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_balance, 0, R.drawable.ic_right, 0)
        }

        val profileImageUrl = preferenceHelper.getProfileImageUrl()
        // Only a stored, non-empty URL is loaded; DiskCacheStrategy.ALL keeps both the source and
        // the transformed image on disk, and the thumbnail shows while loading.
        if (profileImageUrl != null && profileImageUrl.isNotEmpty()) {
            val ivProfile = dataBinding.ivProfile
            val context = requireContext()
            val thumbnail = DrawableUtils.getDrawable(this@ProfileFragment, R.drawable.ic_thumbnail)
            Glide.with(context)
                    .load(profileImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .placeholder(thumbnail)
                    .listener(ProfileImageListener(ivProfile, thumbnail))
                    .into(ivProfile)

            // With a photo present, the initials and plus badge are hidden; onClick later reads
            // the initials' visibility to decide whether the remove option is offered.
            val tvNameFirstCharacters = dataBinding.tvNameFirstCharacters
            ViewUtils.hide(tvNameFirstCharacters)
            val ivProfilePlus = dataBinding.ivProfilePlus
            ViewUtils.hide(ivProfilePlus)
        }

        // The emitted rating is not read; each emission just re-reads the stored name and
        // refreshes the subtitle, exactly as the surveyAvailable observer below does.
        homeViewModel.surveyRate.observe(this@ProfileFragment, Observer {
            val userNameSurname = preferenceHelper.getUserNameSurname()
            if (userNameSurname.isNullOrEmpty() || userNameSurname.equals("null null", ignoreCase = true)) {
            } else {
                dataBinding.subtitle = PhoneFormatter.format(userNameSurname)
            }
        })

        homeViewModel.campaignsAvailable.observe(this@ProfileFragment, Observer {
            // invalidateAll makes every binding expression re-evaluate, so rows reading campaign
            // state through the bound view model or this fragment redraw.
            dataBinding.invalidateAll()
        })

        // The null check keeps the same picker instance if setupViews runs again.
        if (imagePicker == null) {
            val picker = ImagePicker()
            imagePicker = picker
            val activity = requireActivity()
            picker.fragment = this
            picker.activity = activity
            // The crop output always goes to the same file in the cache directory, so each new
            // crop overwrites the previous one.
            picker.outputUri = Uri.fromFile(File(activity.cacheDir, "A101CropImage"))
            // Invoked from onActivityResult with the cropped image's Uri.
            picker.cropCallback = ProfileImagePickHandler(this)
        }

        profileViewModel.loading.observe(this@ProfileFragment, Observer {
            // A true value resets the avatar to the empty state and clears the stored URL, so the
            // next setupViews will not load the old photo; false or null changes nothing.
            if (it == true) {
                dataBinding
                        .ivProfile
                        .setImageDrawable(
                                DrawableUtils.getDrawable(this@ProfileFragment, R.drawable.ic_profile_bg)
                        )
                val tvNameFirstCharacters = dataBinding.tvNameFirstCharacters
                ViewUtils.show(tvNameFirstCharacters)
                val ivProfilePlus = dataBinding.ivProfilePlus
                ViewUtils.show(ivProfilePlus)
                preferenceHelper.setProfileImageUrl(null)
            }
        })

        homeViewModel.surveyAvailable.observe(this@ProfileFragment, Observer {
            val userNameSurname = preferenceHelper.getUserNameSurname()
            if (userNameSurname.isNullOrEmpty() || userNameSurname.equals("null null", ignoreCase = true)) {
            } else {
                dataBinding.subtitle = PhoneFormatter.format(userNameSurname)
            }
        })

        homeViewModel.ownCampaigns.observe(this@ProfileFragment, Observer {
            // Fresh balance text overrides the cached one, the balance and arrow icons get a 12 dp
            // gap, and the animation is stopped and hidden; a null or empty text leaves the view
            // as it was.
            val customerBalance = it.payload.balanceText
            if (!customerBalance.isNullOrEmpty()) {
                dataBinding.name = customerBalance
                dataBinding.valueText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_balance, 0, R.drawable.ic_right, 0)
                dataBinding.valueText.compoundDrawablePadding = this@ProfileFragment.fragmentDpToPx(12)

                dataBinding.animationView.pauseAnimation()
                val animationView = dataBinding.animationView
                ViewUtils.hide(animationView)
            }
        })

    }

    override fun getViewModel(): BaseViewModel {
        return profileViewModel
    }

    /**
     * Three kinds of results arrive here: the crop result, chooser results handed to the picker,
     * and the notifications screen's result under 1003, which is kept away from the picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val picker = imagePicker
        if (null != picker && requestCode != 1003) {
            // 69: result of the crop screen
            if (requestCode == 69) {
                // A cancelled or failed crop, or one without an output, uploads nothing.
                if (resultCode != Activity.RESULT_OK || data == null || data.extras == null) {
                    return
                }

                // A missing Uri also returns here, so cropCallback only ever receives a non-null
                // Uri.
                val outputUri = data.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri") ?: return
                picker.cropCallback?.invoke(outputUri)
            } else {
                // Every other code, including 1001 and 1002 from the survey and personal info
                // screens, is handed to the chooser with a callback built on the picker;
                // picker.activity must have been set in setupViews or the !! throws.
                picker.imageChooser?.handleActivityResult(
                        requestCode, resultCode, data, picker.activity!!, ImagePickerCallbacks(picker)
                )
            }
        }

        if (requestCode == 1003) {
            // Only an OK result from the notifications screen triggers a recount; the counter is
            // local and filled inside the fetch callback, so the badge is set once per successful
            // fetch.
            if (resultCode == Activity.RESULT_OK) {
                // counts the inbox messages without tags for the badge
                var count = 0
                Zenvoto.messageInbox.fetchMessages { outcome ->
                    val messageList = outcome.result
                    if (messageList != null) {
                        for (message in messageList.messages) {
                            // Null tags do not match, only an empty list does: messages tagged [],
                            // null and ["x"] give a count of 1.
                            if (message.tags?.isEmpty() == true) {
                                count++
                            }
                        }
                        // A failed fetch leaves result null and the badge unchanged; unlike
                        // onHiddenChanged, no error is logged here.
                        dataBinding.badgeCount = count
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions sorts the raw result into granted and denied permissions and calls
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanent denial, where the system no longer shows the prompt, gets a dialog
        // whose action opens the app settings; an ordinary denial shows nothing, and the user can
        // tap again to be asked anew.
        if (PermissionHelper.somePermissionPermanentlyDenied(this@ProfileFragment, perms)) {
            if (requestCode == cameraRequestCode) {
                UiHelper.showErrorDialog(
                        requireContext(),
                        FriendlyMessage(DrawableUtils.getString(this@ProfileFragment, R.string.error_permission_camera),
                                DrawableUtils.getString(this@ProfileFragment, R.string.error_description_camera),
                                true, null,
                                DrawableUtils.getString(this@ProfileFragment, R.string.error_settings), null),
                        true,
                        true
                ) {
                    AppSettingsOpener.open(requireContext())
                }
            } else if (requestCode == galleryRequestCode) {
                UiHelper.showErrorDialog(
                        requireContext(),
                        FriendlyMessage(DrawableUtils.getString(this@ProfileFragment, R.string.error_permission_galery),
                                DrawableUtils.getString(this@ProfileFragment, R.string.error_description_galery),
                                true, null,
                                DrawableUtils.getString(this@ProfileFragment, R.string.error_settings), null),
                        true,
                        true
                ) {
                    AppSettingsOpener.open(requireContext())
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again it logs the screen, refreshes the
        // notification switch and recounts the badge with the same empty-tags rule as
        // onActivityResult.
        if (!hidden) {
            analytics.setScreenFragment("profil", this)
            dataBinding.notificationsEnabled = NotificationStatus(requireContext()).isEnabled()
            Zenvoto.messageInbox.fetchMessages { outcome ->
                val messageList = outcome.result
                if (messageList != null) {
                    val unreadMessages = messageList.messages
                            .filter { it.tags?.isEmpty() == true }
                    dataBinding.badgeCount = unreadMessages.size
                }
                // The result and the error cause are checked separately, so a fetch with neither
                // does nothing and an error only logs.
                val throwable = outcome.errorCause
                if (throwable != null) {
                    Log.e("MESSAGE_INBOX", "Error fetching messages: ${throwable.message}")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, since the notification setting can change in the system
        // settings while this screen is in the background.
        dataBinding.notificationsEnabled = NotificationStatus(requireContext()).isEnabled()
    }

    /**
     * Handles the rows bound through model = this and the inbox row; ids not listed are ignored,
     * and request codes 1001 to 1003 mark screens whose results come back to onActivityResult.
     */
    fun onClick(v: View?) {
        when (v?.id) {
            R.id.component_personal_info -> {
                NavigationFactory.Builder(requireActivity(), PersonalInfoActivity::class.java)
                        .setRequestCode(1002)
                        .build()
                        .navigate()
            }
            R.id.component_transaction_history -> {
                NavigationFactory.Builder(requireActivity(), TransactionHistoryActivity::class.java)
                        .build()
                        .navigate()
            }
            R.id.component_notifications -> {
                NavigationFactory.Builder(requireActivity(), NotificationActivity::class.java)
                        .setRequestCode(1003)
                        .build()
                        .navigate()
            }
            R.id.component_survey -> {
                NavigationFactory.Builder(requireActivity(), SurveyActivity::class.java)
                        .setRequestCode(1001)
                        .build()
                        .navigate()
            }
            R.id.btn_login -> {
                // A BackgroundEvent is posted on the shared bus before the registration screen
                // opens.
                ServiceHolder.bus.post(A101App.BackgroundEvent())
                NavigationFactory.Builder(requireActivity(), OtpRegisterActivity::class.java)
                        .build()
                        .navigate()
            }
            R.id.iv_profile, R.id.iv_profile_plus -> {

                // Taking or picking a photo first checks the matching runtime permission; if it is
                // missing, the request carries the code that onPermissionsGranted later matches to
                // resume the same action.
                val listener: (PhotoAction) -> Unit = { type ->
                    when (type) {
                        PhotoAction.TAKE_PHOTO -> {
                            if (!PermissionHelper.hasPermissions(
                                            requireContext(),
                                            Manifest.permission.CAMERA
                                    )) {
                                requestPermissions(arrayOf(Manifest.permission.CAMERA), cameraRequestCode)
                            } else {
                                imagePicker!!.startChooser("Take Photo")
                            }
                        }
                        PhotoAction.SELECT_PHOTO -> {
                            if (!PermissionHelper.hasPermissions(
                                            requireContext(),
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    )) {
                                requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), galleryRequestCode)
                            } else {
                                imagePicker!!.startGalleryChooser("Select Photo")
                            }
                        }
                        PhotoAction.REMOVE_PHOTO -> {
                            // The view model is asked to remove the image, and the same
                            // empty-avatar state the loading observer sets is applied here at
                            // once.
                            profileViewModel.removeProfileImage()
                            dataBinding
                                    .ivProfile
                                    .setImageDrawable(
                                            DrawableUtils.getDrawable(this@ProfileFragment, R.drawable.ic_profile_bg)
                                    )
                            val tvNameFirstCharacters = dataBinding.tvNameFirstCharacters
                            ViewUtils.show(tvNameFirstCharacters)
                            val ivProfilePlus = dataBinding.ivProfilePlus
                            ViewUtils.show(ivProfilePlus)
                        }
                        else -> {

                        }
                    }
                }

                val context = requireContext()
                val tvNameFirstCharacters = dataBinding.tvNameFirstCharacters
                // initials are shown while there is no photo, so there is nothing to remove
                val isAllowed = tvNameFirstCharacters.visibility == View.VISIBLE

                // A new sheet is built on every tap; together with setCancelable and
                // setCanceledOnTouchOutside, back press and outside taps dismiss it.
                val bottomSheetDialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
                val container: DialogImageChooserBinding = DataBindingUtil.inflate(
                        bottomSheetDialog.layoutInflater, R.layout.dialog_image_chooser, null, false
                )
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(container.root)
                bottomSheetDialog.window?.run {
                    WindowUtils.applyFlag(0, this)
                }
                bottomSheetDialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
                bottomSheetDialog.setCanceledOnTouchOutside(true)

                // Example: with no photo the initials are visible, isAllowed is true, and the
                // remove row and its divider are hidden, leaving take, select and dismiss.
                if (isAllowed) {
                    val tvRemoveImage = container.valueText
                    ViewUtils.hide(tvRemoveImage)
                    val divider = container.divider
                    ViewUtils.hide(divider)
                }

                // Each action row gets a click object holding the listener and the sheet; the
                // dismiss row takes only the sheet and never reaches the listener.
                ViewUtils.onClick(container.buttonText, TakePhotoClickListener(listener, bottomSheetDialog))
                ViewUtils.onClick(container.captionText, SelectPhotoClickListener(listener, bottomSheetDialog))
                ViewUtils.onClick(container.valueText, RemovePhotoClickListener(listener, bottomSheetDialog))
                ViewUtils.onClick(container.labelText, DismissClickListener(bottomSheetDialog))

                bottomSheetDialog.show()
            }
            R.id.component_settings -> {
                AnalyticsTracker.logEvent("click_settings", null, null)
                NavigationFactory.Builder(requireActivity(), SettingsActivity::class.java)
                        .build()
                        .navigate()
            }
            R.id.tv_profile_balance -> {
                AnalyticsTracker.logEvent("click_profile_balance", null, null)
                // The balance screen gets the value of homeViewModel.messageEvent at tap time,
                // under the ARG_BALANCE key.
                NavigationFactory.Builder(requireActivity(), BalanceActivity::class.java)
                    .startWithExtras(androidx.core.os
                        .bundleOf("ARG_BALANCE" to homeViewModel.messageEvent.get()))
            }
        }
    }
}
