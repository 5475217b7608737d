package com.sellevex.baseui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.sellevex.baseui.vm.DismissView
import com.sellevex.baseui.vm.FinishApp
import com.sellevex.baseui.vm.KeyBoardControl
import com.sellevex.baseui.vm.OnBackPressed
import com.sellevex.baseui.vm.OnError
import com.sellevex.baseui.vm.Recreate
import com.sellevex.baseui.vm.ShowToast
import com.sellevex.baseui.vm.UIMessage
import com.sellevex.baseui.vm.UIMessageControl
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.baseui.vm.VMBase

/**
 * Contract for a data-binding view driven by a VMBase; V is resolved through classVM and
 * viewModelFactory against viewModelStoreOwner.
 */
interface IViewBaseVM<T : ViewDataBinding, V : VMBase> : IViewBase {

    /**
     * Define the viewModel
     */
    val viewModel: V

    /**
     * Obtain the ClassVM
     */
    val classVM: Class<V>

    /**
     * ViewModelproviders of the fragment
     */
    val viewModelStoreOwner: ViewModelStoreOwner

    /**
     * Link BR field, referrencing the VM
     */
    val bindingVariable: Int

    /**
     * Binding of the layout
     */
    var binding: T

    /**
     * Lifecycle owner used to observe the UI events
     */
    val lifecycleOwner: LifecycleOwner

    /**
     * ViewModelFactory for initialize Viewmodel
     */
    val viewModelFactory: ViewModelProvider.Factory

    /**
     * Calls init and observes the UI event LiveData of the view model
     */
    fun internalOnCreate(savedInstanceState: Bundle?) {
        // init runs before the observers are attached, so anything it prepares exists before the
        // first UI event is delivered.
        init()
        // Null values are skipped, and events are only delivered while lifecycleOwner is active.
        viewModel.uiEventComunicator.uiEventLiveData.observe(lifecycleOwner) { it?.let(this::receiveMessage) }
        // The control stream is observed separately, but both streams go through the same
        // receiveMessage dispatch.
        viewModel.uiEventComunicator
            .uiEventLiveDataControl
            .observe(lifecycleOwner) { it?.let(this::receiveMessage) }
    }

    /**
     * Binds the variables to the layout and sets its lifecycle owner
     */
    fun postBind() {
        // Variables are set before the lifecycle owner and the pending-bindings flush, so the
        // first flush already sees the view model.
        setVariables()
        binding.lifecycleOwner = lifecycleOwner
        // Forces the bindings to run now instead of on the next frame, so the layout is filled
        // before it is first drawn.
        binding.executePendingBindings()
    }

    /**
     * Initialises the UI events and calls initVM if the view model asks for it
     */
    fun preBind() {
        // UI events are initialised before initVM, so that hook can already emit messages.
        viewModel.uiEventComunicator.initUiEvent()
        if (viewModel.initVM())
            initVM()
    }

    /**
     * Called in preBind when the view model asks for it
     */
    fun initVM() {}

    /**
     * receive ControlMessage
     */
    fun controlMessage(message: UIMessageControl) {
        // Every branch that touches activity uses a safe call, so a view with no activity ignores
        // the message instead of crashing.
        when (message) {
            is FinishApp -> {
                // The result is set before finish, since Android only returns a result set before
                // the activity finishes.
                message.result?.let { activity?.setResult(it) }
                activity?.finish()
            }
            is OnError -> onError(
                message.title.getValue(activity),
                message.text.getValue(activity),
                message.from
            )
            is OnBackPressed -> onBackPressed()
            is KeyBoardControl -> setVisibilityKeyboard(message.show)
            is ShowToast -> showToast(message.text)
            is Recreate -> activity?.recreate()
            is DismissView -> {}
        }
    }

    /**
     * receive CustomMessage
     */
    fun customMessage(message: UIMessageCustom) {}

    /**
     * Receive message to update the interface
     */
    fun receiveMessage(message: UIMessage) {
        // Control messages are checked first, so a message of both kinds goes to controlMessage.
        when (message) {
            is UIMessageControl -> controlMessage(message)
            is UIMessageCustom -> customMessage(message)
            is KeyBoardControl -> setVisibilityKeyboard(message.show)
        }
    }

    /**
     * Handling for Error messages, this is called from controlMessage
     */
    fun onError(title: String?, text: String?, from: Int) {}

    /**
     * Binds the view model to the layout variable
     */
    fun setVariables() {
        // bindingVariable must be the BR id of the layout variable typed as V, or the view model
        // is not bound.
        binding.setVariable(bindingVariable, viewModel)
    }

    /**
     * The store owner scopes the instance: the same owner and class return the existing view
     * model, not a new one.
     */
    fun getViewModelInit(): V = ViewModelProvider(viewModelStoreOwner, viewModelFactory)[classVM]
}
