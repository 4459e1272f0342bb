/*
 * Builder contract for a component bound to a fragment-hosted View: view(...) sets it, and build()
 * returns the component.
 */
package com.cyrizo.a101.app;

import android.view.View;

interface A101App_HiltComponents$ViewWithFragmentC$Builder extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    @Override
    dagger.hilt.android.components.ViewWithFragmentComponent build();

    @Override
    dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(View view);
}
