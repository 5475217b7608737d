/*
 * Base dialog fragment with the same delegation to the `IFragmentBaseVm` defaults, plus a
 * required-permissions check. On each resume, while `getAllGrantedPermission` reports false for
 * `permissionRequiredNeeded`, the permissions are requested, but only once per fragment instance.
 * If the request is refused and `shouldShowRequestPermissionRationaleCompat` is false, the
 * subclass hook receives the settings launcher; otherwise the activity finishes. When the activity
 * started by that launcher returns with permissions still missing, the activity also finishes.
 */
package com.sellevex.baseui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.sellevex.baseui.vm.VMBase

abstract class FragmentBaseVm<T : ViewDataBinding, V : VMBase> : DialogFragment(), IFragmentBaseVm<T, V> {

    open var permissionRequiredNeeded: List<String> = emptyList()
    /**
     * Set before launching. `onResume` runs again when the permission dialog closes, and without
     * this flag a refusal would trigger a new request each time.
     */
    private var permissionRequiredAsked = false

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
        internalOnCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return internalOnCreateView(inflater, container, savedInstanceState)
    }

    override fun onDetach() {
        super.onDetach()
        internalOnDetach()
    }

    /**
     * Se crea de forma perezosa con getViewModelInit()
     **/
    override val viewModel: V by lazy {
        getViewModelInit()
    }

    /**
     * Alias de viewModel con el nombre antiguo
     **/
    val viewModelLegacy: V
        get() = viewModel

    override fun onResume() {
        super.onResume()
        if (!getAllGrantedPermission(permissionRequiredNeeded) && permissionRequiredAsked.not()) {
            permissionRequiredAsked = true
            requestPermissionsRequiredLauncher.launch(permissionRequiredNeeded.toTypedArray())
        }
    }

    /**
     * Returns false at the first refused entry, so `{A=true, B=false}` gives false; an empty map
     * gives true.
     */
    protected fun isAllGranted(granted: Map<String, Boolean>): Boolean {
        granted.entries.forEach {
            if (!it.value) return false
        }

        return true
    }

    /**
     * Does nothing by default; a subclass can use the launcher it receives, for example to open
     * the settings screen.
     */
    protected open fun onNoShowRequestPermissionRationaleDenied(configurationLauncher: ActivityResultLauncher<Intent>) {}

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as `registerForActivityResult` requires.
     */
    protected open val configurationPermissionsRequiredLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (!getAllGrantedPermission(permissionRequiredNeeded))
                // The result code is ignored; only the grant state checked on return decides.
                activity?.finish()
        }

    protected open val requestPermissionsRequiredLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        )
        { granted ->
            if (!isAllGranted(granted)) {
                // After a refusal, a false rationale means the dialog will not be shown again, so
                // the subclass hook is used instead of finishing.
                if (!shouldShowRequestPermissionRationaleCompat(permissionRequiredNeeded)) {
                    onNoShowRequestPermissionRationaleDenied(configurationPermissionsRequiredLauncher)
                } else {
                    activity?.finish()
                }
            }
        }
}
