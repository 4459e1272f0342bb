/*
 * Holds the mutable title, subtitle, image, description and background color values for one
 * onboarding entry.
 */
package app.onboarding

data class OnBoardingItem(
    var title : String?,
    var subTitle: String?,
    var image: Int?,
    var desc: String?,
    var bgColor: Int
)
