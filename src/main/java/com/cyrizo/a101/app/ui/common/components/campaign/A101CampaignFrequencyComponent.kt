/*
 * Campaign frequency view that only inflates its layout into itself and exposes the generated
 * binding publicly. It has no other members, so callers fill its views through binding directly.
 */
package com.cyrizo.a101.app.ui.common.components.campaign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.a101.plus.R
import app.ui.binding.ProgressBindingBase

class A101CampaignFrequencyComponent(context: Context,
                                     attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding: ProgressBindingBase =
            DataBindingUtil.inflate<ProgressBindingBase>(LayoutInflater.from(context), R.layout.component_a101_campaign_frequency, this, true)

}
