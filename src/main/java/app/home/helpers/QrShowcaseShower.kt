/*
 * Builds a showcase pointing at the QR tab of the bottom navigation when the flag is true. It
 * colours that tab as selected, inflates the showcase content and configures a rectangular,
 * full-width, centred overlay. The built showcase is stored on the activity.
 */
package app.home.helpers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.dialog.UiHelper
import com.a101.plus.R
import com.cyrizo.a101.app.ui.common.components.showcase.LDSShowCase
import com.cyrizo.a101.app.ui.home.HomeActivity

/**
 * Gerektiğinde QR sekmesi için LDS showcase penceresini açar.
 *
 * @param activity View ve context
 */
internal class QrShowcaseShower(
    private val activity: HomeActivity
) : Function1<Boolean, Unit> {

    override fun invoke(needShowShowCase: Boolean) {
        // On a non-null Boolean this is the same as !needShowShowCase, so false returns before
        // anything changes.
        if (needShowShowCase != true) return

        // The QR tab is coloured as selected before the showcase is built over it.
        activity.dataBinding.bottomNavigation
            .setSelectedColor(R.id.qrCodeFragment)

        // The layout is inflated with no parent, so its root layout params are not applied. If
        // inflate returns null, nothing is built.
        LayoutInflater.from(activity).inflate(R.layout.qr_showcase_layout, null)?.let { view ->
            val builder = LDSShowCase.Builder(activity)
            builder.setShape(LDSShowCase.Shape.RECT)
            builder.setOverlayColor(
                ContextCompat.getColor(activity, R.color.blackalpha)
            )
            // The highlighted target is the QR item view inside the bottom navigation.
            builder.setTarget(
                activity.dataBinding.bottomNavigation.findViewById(
                    R.id.qrCodeFragment
                )
            )
            builder.setPadding(0)
            builder.setMode(LDSShowCase.Mode.NORMAL)
            builder.setContentView(view)
            // Width is the full screen width, and height wraps the inflated content.
            builder.setPosition(
                width = UiHelper.getScreenWidth(),
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                horizontalMargin = 20,
                verticalMargin = 70,
                shadowSize = 20,
                blurMaskFilterSize = 0,
                position = LDSShowCase.Position.CENTER
            )
            builder.setListener(ShowCaseListener(activity))
            // The result of build() replaces any earlier activity.showCase.
            activity.showCase = builder.build()
        }
    }
}
