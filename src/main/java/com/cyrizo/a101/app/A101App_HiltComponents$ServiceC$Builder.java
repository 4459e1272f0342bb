/*
 * Builder contract for a service-scope component: pass the Service with service(...), then build()
 * returns a ServiceComponent.
 */
package com.cyrizo.a101.app;

import android.app.Service;

interface A101App_HiltComponents$ServiceC$Builder extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    @Override
    dagger.hilt.android.components.ServiceComponent build();

    @Override
    dagger.hilt.android.internal.builders.ServiceComponentBuilder service(Service service);
}
