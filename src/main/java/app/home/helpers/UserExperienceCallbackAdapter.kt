package app.home.helpers

import com.cyrizo.a101.app.ui.home.fragments.main.model.UserExperienceResponsePayload

/**
 * Payload null değilse callback'i çağırır.
 *
 * @param callback [UserExperienceResponsePayload] hazır olduğunda tetiklenir
 */
internal class UserExperienceCallbackAdapter(
    private val callback: (UserExperienceResponsePayload) -> Unit
) : Function1<UserExperienceResponsePayload?, Unit> {

    /**
     * A null payload is dropped silently, so the callback never sees null.
     */
    override fun invoke(payload: UserExperienceResponsePayload?) {
        if (payload != null) {
            callback.invoke(payload)
        }
    }
}
