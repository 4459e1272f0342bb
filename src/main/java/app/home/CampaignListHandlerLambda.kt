/*
 * Routes a campaign list response into the home screen's campaign adapter, choosing between the
 * response's campaigns and static come-today items built by the view model. The view model's
 * isShowStatic flag picks one of two passes. When the flag is false, the list is filled; if the
 * payload also carries a balance text, the subtitle is set, the loading animation is stopped and
 * hidden, and a punch card showcase may be built. When the flag is true, only the list is filled
 * and the flag is then cleared, so the next response takes the fuller pass. The showcase is built
 * only when the stored showcase flag is not true and the fragment reports a logged-in user.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.ui.home.fragments.campaigns.models.OwnCampaignListResponse
import app.dialog.hide
import app.dialog.screenWidth

/**
 * EventObserver that fills the campaign list, either with the campaigns or with
 * the static come-today items, and shows the punch card showcase when it has not
 * been shown yet.
 */
class CampaignListHandlerLambda(private val fragment: HomeFragment) :
    (OwnCampaignListResponse?) -> Unit {
    override fun invoke(p1: OwnCampaignListResponse?) {
        val vm = fragment.mainViewModel
        var response = p1

        if (!vm.isShowStatic) {
            // A null staticComeToday also makes this test false, so the static branch runs with
            // createStaticItems(null); only an explicit isShowStatic of false shows the real
            // campaigns. The response must be non-null here because of the !!.
            if (response!!.payload.staticComeToday?.isShowStatic == false) {
                fragment.campaignAdapter.updateList(response.payload.campaigns)
                // The whole list is reported as changed, with no item-level diff.
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            } else {
                vm.isLoggedIn = true
                fragment.campaignAdapter
                    .updateList(vm.createStaticItems(response.payload.staticComeToday))
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }

            // Balance handling, the animation stop and the showcase happen only on this pass,
            // never on the static-mode pass below.
            if (!response.payload.balanceText.isNullOrEmpty()) {
                fragment.binding.setSubtitle(response.payload.balanceText)
                fragment.binding.animationView.pauseAnimation()
                fragment.binding.animationView.hide()
                // A null result counts the same as false, so the showcase is still offered.
                if (fragment.preferenceHelper.isShowShowCase() != true) {
                    if (fragment.isLoggedIn) {
                        val showcaseView =
                            LayoutInflater.from(fragment.requireContext())
                                .inflate(R.layout.punch_showcase_layout, null)
                        showcaseView?.let {
                            val builder = LDSShowCase.Builder(fragment.requireActivity())
                            builder.setShape(LDSShowCase.Shape.RECT)
                            builder.setOverlayColor(
                                ContextCompat
                                    .getColor(fragment.requireContext(), R.color.blackalpha)
                            )
                            builder.setTarget(fragment.binding.clContainer)
                            builder.setTargetPadding(0)
                            builder.setAnimation(LDSShowCase.Animation.NORMAL)
                            builder.setContentView(showcaseView)
                            // The showcase content spans the full screen width and wraps its
                            // height.
                            builder.setContentParams(
                                fragment.requireContext().screenWidth(),
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                20,
                                20,
                                20,
                                0, LDSShowCase.ContentGravity.CENTER
                            )
                            builder.setListener(
                                ShowCaseResetListener(
                                    fragment
                                )
                            )
                            fragment.showCase = builder.build()
                        }

                    }
                }
            }
        } else {
            // This is the same choice as above. With staticComeToday = null, for example, the
            // static items are shown.
            if (response!!.payload.staticComeToday?.isShowStatic == false) {
                fragment.campaignAdapter.updateList(response.payload.campaigns)
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            } else {
                vm.isLoggedIn = true
                fragment.campaignAdapter
                    .updateList(vm.createStaticItems(response.payload.staticComeToday))
                fragment.binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            // The flag is cleared after this single static-mode pass, so the next response also
            // updates the balance subtitle and the showcase.
            vm.isShowStatic = false
        }
    }
}
