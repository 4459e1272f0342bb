/*
 * Hands back the host activity's view model store, scoping view models to the activity rather than
 * the fragment. requireActivity throws when the fragment is detached.
 */
package campaign.detail2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewModelStores {
    public static final ViewModelStore viewModelStoreOf(Fragment fragment, String expression) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        // Null fails with the expression named in the exception message.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, expression);
        return viewModelStore;
    }
}
