/*
 * Page transformer that applies no change, for use where a transformer is required but no effect
 * is wanted.
 */
package ui.onboarding.pager;

import android.view.View;

import androidx.annotation.NonNull;

public class NoOpPageTransformer extends OnboardingPageTransformer {
    @Override
    public void applyTransformation(@NonNull View page, int pageType, float position) {

        // Leaves the page unchanged.

    }
}
