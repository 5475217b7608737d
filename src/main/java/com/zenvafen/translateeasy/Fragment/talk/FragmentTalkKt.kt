/*
 * Base fragment whose subclasses can show the permission-denied dialog from Dialogs;
 * requireContext() throws if this is called while the fragment is detached.
 */
package com.zenvafen.translateeasy.Fragment.talk

import androidx.fragment.app.Fragment
import com.zenvafen.translateeasy.utils.Dialogs

abstract class FragmentTalkKt: Fragment() {
    protected fun showDeniedPermissionDialog() {
        val dialog = Dialogs.createPermissionDenied(requireContext())
        dialog.show()
    }
}
