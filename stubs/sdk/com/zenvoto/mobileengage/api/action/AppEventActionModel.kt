// Stand-in for the marketing SDK's message actions (not a public package).
package com.zenvoto.mobileengage.api.action

interface ActionModel {
    val id: String
    val title: String
    val type: String
}

/** An action that hands an app event, with its payload, to the app. */
data class AppEventActionModel(
    override val id: String,
    override val title: String,
    val name: String,
    val payload: Map<String, Any?>?,
    override val type: String = "MEAppEvent"
) : ActionModel
