/*
 * Returns the host activity's default view model factory, so the fragment can share activity-level
 * view models. It throws if the fragment is detached or the factory is null.
 */
package campaign.detail2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelFactories {
    public static final ViewModelProvider.Factory viewModelFactoryOf(Fragment fragment, String expression) {
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // The expression string serves only to label the exception.
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }
}
