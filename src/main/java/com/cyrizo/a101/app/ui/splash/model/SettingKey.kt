/*
 * Pairs each setting with the string key it is known by; one key is defined.
 */
package com.cyrizo.a101.app.ui.splash.model

enum class SettingKey(val settingKey: String) {
    CLONE_APP_ENABLE("clone-app-enable"),
}
