/*
 * Inflates a data-binding layout with an inflater built from the parent view's context, then fails
 * with an exception that names the given tag if the binding comes back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

public final class BindingInflater {

    public static ViewDataBinding inflate(final ViewGroup parent,
                                          final int resId,
                                          final ViewGroup root,
                                          final boolean attachToRoot,
                                          final String tag) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent only supplies the context; root and attachToRoot decide where the inflated
        // view goes.
        final ViewDataBinding result = DataBindingUtil.inflate(inflater, resId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(result, tag);
        return result;
    }
}
