/*
 * Base bottom-sheet dialog fragment that hands its setup to the `IFragmentBaseVm` defaults. The
 * properties expose this fragment as lifecycle owner, view-model store owner, activity and
 * context. `onCreate`, `onCreateView` and `onDetach` forward to the matching `internal*` methods.
 * The view model is built on first access through `getViewModelInit`.
 */
package com.sellevex.baseui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.sellevex.baseui.vm.VMBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomSheetFragmentBaseVm<T : ViewDataBinding, V : VMBase> : BottomSheetDialogFragment(), IFragmentBaseVm<T, V> {

    override lateinit var binding: T
    override lateinit var root: View
    override var toast: Toast? = null

    override val lifecycleOwner: LifecycleOwner get() = this
    override val fragmentActivity: FragmentActivity? get() = getActivity()
    override val activity: Activity? get() = getActivity()
    override val fragmentContext: Context? get() = context
    override fun callDismissAllowingStateLoss() = dismissAllowingStateLoss()
    override val viewModelStoreOwner: ViewModelStoreOwner get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after `super.onCreate`, so the framework has finished its own creation work before
        // the shared setup starts.
        internalOnCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return internalOnCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        // Called after `super.onDetach`, so the fragment is already detached when the shared
        // cleanup runs.
        internalOnDetach()
    }

    /**
     * Se crea de forma perezosa con getViewModelInit()
     **/
    override val viewModel: V by lazy {
        // Evaluated once, on first read; every later read returns the same instance.
        getViewModelInit()
    }

    /**
     * Alias de viewModel con el nombre antiguo
     **/
    val viewModelLegacy: V
        get() = viewModel
}
