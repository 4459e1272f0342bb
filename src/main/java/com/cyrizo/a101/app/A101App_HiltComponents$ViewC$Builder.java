package com.cyrizo.a101.app;

import android.view.View;

/**
 * Requires view() to be called before build().
 */
interface A101App_HiltComponents$ViewC$Builder extends dq.e_2 {
    @Override
    bq.e_2 build();

    @Override
    dq.e_2 view(View view);
}
