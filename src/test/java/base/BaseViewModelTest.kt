package base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    @Test
    fun identityErrorClosesLoadingAndRequestsLogout() {
        val viewModel = BaseViewModel()
        viewModel.setLoading(true)

        viewModel.showIdentityError(true)

        assertEquals(false, viewModel.dispatchEvent.value)
        assertEquals(true, viewModel.logoutEvent.value)
    }

    @Test
    fun errorGoesToTheDialogEventAndDoesNotLogOut() {
        val viewModel = BaseViewModel()
        val error = IllegalStateException("timeout")

        viewModel.showError(error, dismissible = true)

        assertEquals(Pair<Any?, Boolean>(error, true), viewModel.dialogEvent.value)
        assertNull(viewModel.logoutEvent.value)
    }
}
