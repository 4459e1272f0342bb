package faq

import com.cyrizo.a101.app.ui.profile.sss.SSSCategory

/** One FAQ question as the FAQ lists show it: collapsed until tapped (isExpand). */
data class SssItem(
    @JvmField val question: String,
    @JvmField val answer: String,
    val type: SSSCategory,
    val isPopular: Boolean,
    @JvmField var isExpand: Boolean = false
)
