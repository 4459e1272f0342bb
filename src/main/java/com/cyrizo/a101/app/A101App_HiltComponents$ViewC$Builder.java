/*
 * Builder contract for a view-scope component: supply the View through view(...), then build()
 * yields a ViewComponent.
 */
package com.cyrizo.a101.app;

import android.view.View;

interface A101App_HiltComponents$ViewC$Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
    @Override
    dagger.hilt.android.components.ViewComponent build();

    @Override
    dagger.hilt.android.internal.builders.ViewComponentBuilder view(View view);
}
