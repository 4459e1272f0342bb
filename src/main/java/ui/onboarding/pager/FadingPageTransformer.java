/*
 * Combines the color blend with fading of the page's emoji and text views, and pins its image and
 * background in place while the pager scrolls. Alpha and translation are both driven by the same
 * position value. Every looked-up view must exist in the page layout, since none is checked for
 * null.
 */
package ui.onboarding.pager;

import android.view.View;

import androidx.annotation.NonNull;

import com.a101.plus.R;
import com.cyrizo.a101.app.ui.onboarding.activity.OnBoardingActivity;

public class FadingPageTransformer extends NoOpPageTransformer {

    public static final ColorBlendTransformer colorBlender = new ColorBlendTransformer();

    @Override
    public void applyTransformation(@NonNull View page, int pageType, float position) {
        page.setBackgroundColor(OnBoardingActivity.OnboardingPage.values()[pageType].getColor());
        // The blender sets the background in every branch, so its color is the one that remains.
        colorBlender.applyTransformation(page, pageType, position);

        final View ivOnboarding = page.findViewById(R.id.iv_onboarding);
        final View emoji = page.findViewById(R.id.iv_emoji);
        final View emoji2 = page.findViewById(R.id.iv_emoji2);
        final View emoji3 = page.findViewById(R.id.iv_emoji3);
        final View emoji4 = page.findViewById(R.id.iv_emoji4);
        final View emoji5 = page.findViewById(R.id.iv_emoji5);
        final View emoji6 = page.findViewById(R.id.iv_emoji6);
        final View emoji7 = page.findViewById(R.id.iv_emoji7);

        final View ivBackground = page.findViewById(R.id.iv_background);
        final View tvOnboardingTitle = page.findViewById(R.id.tv_onboarding_title);
        final View tvOnboardingSubTitle = page.findViewById(R.id.tv_onboarding_sub_title);
        final View tvOnboardingDesc = page.findViewById(R.id.tv_onboarding_desc);

        fadeView(emoji, position);
        fadeView(emoji2, position);
        fadeView(emoji3, position);
        fadeView(emoji4, position);
        fadeView(emoji5, position);
        fadeView(emoji6, position);
        fadeView(emoji7, position);
        fadeView(tvOnboardingTitle, position);
        fadeView(tvOnboardingSubTitle, position);
        fadeView(tvOnboardingDesc, position);

        if (isPageInRange(position)) {
            if (position != 0) {
                // Translating by minus the pager's own offset keeps these two views fixed on
                // screen while the rest of the page slides. For example, at 0.5 on a 1000 px page
                // they shift by -500 px.
                final float translationX = -position * page.getWidth();
                ivOnboarding.setTranslationX(translationX);
                ivBackground.setTranslationX(translationX);
            } else {
                ivOnboarding.setTranslationX(0);
                ivBackground.setTranslationX(0);
            }
        } else {
            ivOnboarding.setTranslationX(0);
            ivBackground.setTranslationX(0);
        }
    }

    /**
     * Alpha falls linearly with distance from center: 1 at 0, 0.7 at ±0.3, and 0 at or beyond ±1.
     */
    public final void fadeView(final View view, final Float position) {
        if (position <= -1.0F || position >= 1.0F) {
            view.setAlpha(0.0F);
        } else if (position == 0.0F) {
            view.setAlpha(1.0F);
        } else {
            view.setAlpha(1.0F - Math.abs(position));
        }
    }
}
