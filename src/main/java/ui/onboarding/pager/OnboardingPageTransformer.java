/*
 * Base for onboarding page effects. It turns the pager's per-page callback into one that also
 * carries the page's type, read from the page view's tag.
 */
package ui.onboarding.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public abstract class OnboardingPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // The tag must hold an Integer; a null tag fails on unboxing.
        final Integer pageType = (Integer) page.getTag();
        applyTransformation(page, pageType, position);
    }

    public abstract void applyTransformation(View page, int pageType, float position);
    public static boolean isPageInRange(float position) {
        return (position <= 1) && (position >= -1);
    }

    @NonNull
    @Override
    public String toString() {
        return this.getClass().getSimpleName();
    }
}
