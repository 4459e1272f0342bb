/*
 * Exposes four AppComponent-provided objects as lazy properties, each built on first read and then
 * reused by this instance.
 */
package app.startup

import android.content.Context
import component.AppComponent

/**
 * 服务定位器
 */
open class ServiceLocator(
    val context: Context,
) {

    val primaryHolder by lazy { AppComponent.instance.primary() }

    val secondaryHolder by lazy { AppComponent.instance.secondary() }

    /**
     * makeRepository runs at most once per ServiceLocator.
     */
    val repository by lazy { AppComponent.instance.makeRepository() }

    val analytics by lazy { AppComponent.instance.analytics() }
}
