/*
 * Builds a minimal BaseActivityVm whose view model comes from NewInstanceFactory. It checks that
 * what the view model, and a ChildVMBase built on it, emit reaches the activity: loading states
 * through the loading LiveData, toasts, custom messages, errors and a request to close. The main
 * looper is idled before each group of asserts so that posted work has run, and the values
 * recorded in the activity's lists follow the order of the calls.
 */
package com.sellevex.baseui.vm

import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.sellevex.baseui.BaseActivityVm
import com.sellevex.resources.translations.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VMBaseViewTest {

    /**
     * A data class, so the received message equals a new Greeting with the same text.
     */
    data class Greeting(val text: String) : UIMessageCustom

    class MessagesVM : VMBase()

    /**
     * Layout and binding variable are 0, and both overrides record into received instead of
     * showing anything, which lets the test read what the base activity forwarded.
     */
    class MessagesActivity : BaseActivityVm<ViewDataBinding, MessagesVM>() {
        override val classVM = MessagesVM::class.java
        override val layout = 0
        override val bindingVariable = 0
        override val viewModelFactory: ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

        val received = mutableListOf<Any>()

        override fun customMessage(message: UIMessageCustom) {
            received += message
        }

        override fun onError(title: String?, text: String?, from: Int) {
            received += listOf(title, text, from)
        }
    }

    @Test
    fun viewModelDeliversMessagesAndLoadingToItsView() {
        val activity = Robolectric.buildActivity(MessagesActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val child = object : ChildVMBase(viewModel) {}
        val loading = mutableListOf<Boolean>()
        // Observing from the start also records the initial false, which is why the expected list
        // begins with false before showLoading's true.
        viewModel.loading.observe(activity) { loading += it }

        // A child view model shows its loading and toast through its parent's view
        child.showLoading()
        child.showToast(R.string.ok)
        viewModel.putMessage(Greeting("hello"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), loading)
        assertEquals("OK", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf<Any>(Greeting("hello")), activity.received)

        // Only from = 3 is given, and the title and text reach onError as "Error" and the generic
        // message; received[1] holds that list, after the Greeting at index 0.
        viewModel.onError(from = 3)
        child.hideLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), loading)
        assertEquals(listOf("Error", "Something went wrong. Please try again.", 3), activity.received[1])

        // The close request takes effect only after the looper runs, and then isFinishing is true.
        viewModel.closeActivity()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
