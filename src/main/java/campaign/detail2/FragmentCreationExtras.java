/*
 * Gets the host activity's default view model creation extras for a fragment, failing fast if the
 * fragment is detached or no extras are returned.
 */
package campaign.detail2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentCreationExtras {
    public static final CreationExtras creationExtrasOf(Fragment fragment, String expression) {
        CreationExtras creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        // The expression text is used only in the NullPointerException message.
        Intrinsics.checkNotNullExpressionValue(creationExtras, expression);
        return creationExtras;
    }
}
