package com.cyrizo.a101.app;

import android.view.View;

/**
 * Requires view() to be called before build().
 */
interface A101App_HiltComponents$ViewWithFragmentC$Builder extends dq.g_2 {
    @Override
    bq.g_2 build();

    @Override
    dq.g_2 view(View view);
}
