package com.cyrizo.a101.app;

import android.app.Service;

/**
 * Requires service() to be called before build().
 */
interface A101App_HiltComponents$ServiceC$Builder extends dq.d_2 {
    @Override
    bq.d_2 build();

    @Override
    dq.d_2 service(Service service);
}
