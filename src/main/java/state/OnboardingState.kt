package state

/** One onboarding page: its texts, its image and its background colour. */
data class OnboardingState(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val imageResId: Int?,
    @JvmField val desc: String?,
    @JvmField val backgroundColor: Int
)
