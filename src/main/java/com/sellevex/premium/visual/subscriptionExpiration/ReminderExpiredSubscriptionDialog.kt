/*
 * Dialog fragment that shows a title and two body texts from its arguments. On accept or cancel it
 * reports the sku to its Listener and then dismisses itself. newInstance stores all four values in
 * the arguments Bundle, so they survive the fragment being recreated. The Listener is looked up in
 * onAttach, parent fragment first and activity second, and cleared in onDetach.
 */
package com.sellevex.premium.visual.subscriptionExpiration

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.sellevex.premium.visual.databinding.LibPremiumPriridexSubscriptionExpiredBinding

/**
 * Reminds the user that the subscription [K_SKU] expired (or is about to) and offers to subscribe
 * again. The answer goes to the [Listener] that hosts the dialog: the parent fragment or the
 * activity.
 */
class ReminderExpiredSubscriptionDialog : DialogFragment() {

    interface Listener {
        fun onResubscription(sku: String)

        fun onCancelResubscription(sku: String)
    }

    /**
     * Null while detached or when neither host implements Listener; in that case the buttons only
     * dismiss the dialog.
     */
    private var listener: Listener? = null

    /**
     * Read from the arguments on each access. A missing sku becomes an empty string rather than
     * null, and requireArguments throws if the dialog was made without arguments.
     */
    private val sku: String
        get() = requireArguments().getString(K_SKU).orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment wins: if both it and the activity implement Listener, only the
        // parent fragment hears the answer.
        listener = (parentFragment as? Listener) ?: (context as? Listener)
    }

    override fun onDetach() {
        // Dropping the reference keeps the dialog from holding on to, or calling, a host it is no
        // longer attached to.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LibPremiumPriridexSubscriptionExpiredBinding.inflate(inflater, container, false)
        val arguments = requireArguments()
        // getCharSequence returns null for a missing key, which leaves that text view empty.
        binding.textViewTitle.text = arguments.getCharSequence(K_TITLE)
        binding.textViewBody1.text = arguments.getCharSequence(K_BODY_1)
        binding.textViewBody2.text = arguments.getCharSequence(K_BODY_2)
        // Each button reports first and dismisses second, so the listener is called while the
        // dialog is still attached.
        binding.textViewAccept.setOnClickListener {
            listener?.onResubscription(sku)
            dismiss()
        }
        binding.textViewCancel.setOnClickListener {
            listener?.onCancelResubscription(sku)
            dismiss()
        }
        return binding.root
    }

    companion object {
        private const val K_SKU = "k_sku"
        private const val K_TITLE = "k_title"
        private const val K_BODY_1 = "k_body_1"
        private const val K_BODY_2 = "k_body_2"

        @JvmStatic
        fun newInstance(sku: String, title: String, body1: CharSequence, body2: CharSequence) =
            ReminderExpiredSubscriptionDialog().apply {
                arguments = Bundle().apply {
                    putString(K_SKU, sku)
                    putCharSequence(K_TITLE, title)
                    putCharSequence(K_BODY_1, body1)
                    putCharSequence(K_BODY_2, body2)
                }
            }
    }
}
