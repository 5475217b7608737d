/*
 * Shared fragment behaviour for data-bound screens. internalOnCreateView inflates the layout
 * through bind, which runs preBind and postBind around the inflate, then calls initUI and stores
 * the binding root as the fragment view. Back presses go to the host activity. A DismissView
 * message becomes a dismiss call, and other messages go to the parent handler.
 */
package com.sellevex.baseui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity

import com.sellevex.baseui.IViewBaseVM
import com.sellevex.baseui.vm.DismissView
import com.sellevex.baseui.vm.UIMessageControl
import com.sellevex.baseui.vm.VMBase

interface IFragmentBaseVm<T : ViewDataBinding, V : VMBase> : IViewBaseVM<T, V> {
    var root: View
    val fragmentActivity: FragmentActivity?
    val fragmentContext: Context?

    fun internalOnCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind(inflater, container)
        // initUI runs before root is assigned, so it must work through binding, not root.
        initUI()
        root = binding.root
        return root
    }

    override fun onBackPressed() {
        fragmentActivity?.onBackPressed()
    }
    fun callDismissAllowingStateLoss()
    override fun controlMessage(message: UIMessageControl) {
        if (message is DismissView) {
            callDismissAllowingStateLoss()
        } else super.controlMessage(message)
    }

    fun bind(inflater: LayoutInflater, container: ViewGroup?) {
        preBind()
        // The view is not attached here (false); the fragment manager adds the returned view
        // itself.
        this.binding = DataBindingUtil.inflate(inflater, layout, container, false)
        postBind()
    }

    fun internalOnDetach() {

        // Cancels a toast that is still showing so it does not outlive the detached fragment.
        toast?.let { it.cancel() }
    }
}
