/*
 * Sets each onboarding page's background to a mix of its own color and a neighbour's, chosen by
 * the page's scroll offset, so the color shifts smoothly while swiping.
 */
package ui.onboarding.pager;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity;

public class ColorBlendTransformer extends OnboardingPageTransformer  {

    @Override
    public void applyTransformation(@NonNull View page, int pageType, float position) {

        if (isPageInRange(position)) {
            // The page sits right of center, so it blends with the previous page's color and needs
            // pageType of at least 1. At 0.25 the result is 25% previous and 75% own color.
            if (position > 0) {
                final int firstColor = OnBoardingActivity.OnboardingPage.values()[pageType - 1].getColor();
                final int finalColor = OnBoardingActivity.OnboardingPage.values()[pageType].getColor();
                page.setBackgroundColor(blendColors(firstColor, finalColor, position));
            } else if (position < 0) {
                final int firstColor = OnBoardingActivity.OnboardingPage.values()[pageType].getColor();
                final int finalColor = OnBoardingActivity.OnboardingPage.values()[pageType + 1].getColor();
                // The page sits left of center: the ratio 1 - |position| keeps its own color at 0
                // and reaches the next page's color at -1, so a page after pageType must exist.
                page.setBackgroundColor(blendColors(firstColor, finalColor, 1 - Math.abs(position)));
            } else {
                page.setBackgroundColor(OnBoardingActivity.OnboardingPage.values()[pageType].getColor());
            }
        } else {
            page.setBackgroundColor(OnBoardingActivity.OnboardingPage.values()[pageType].getColor());
        }
    }

    // The result is "from" weighted by ratio plus "to" weighted by (1 - ratio).
    public static int blendColors(int from, int to, float ratio) {
        final float inverseRatio = 1f - ratio;
        final float r = Color.red(to) * inverseRatio + Color.red(from) * ratio;
        final float g = Color.green(to) * inverseRatio + Color.green(from) * ratio;
        final float b = Color.blue(to) * inverseRatio + Color.blue(from) * ratio;
        // Channels are truncated, not rounded: 127.5 becomes 127.
        return Color.rgb((int) r, (int) g, (int) b);
    }
}
