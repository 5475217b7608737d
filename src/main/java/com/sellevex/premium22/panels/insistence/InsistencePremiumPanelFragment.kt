/*
 * Hosts a premium panel as a child fragment and, when the user cancels a purchase or closes that
 * root panel, can place an insistence panel on top of it. Arguments written by newInstance are
 * parsed into a config, and that config sets up the view model. Child panels report back through
 * the "purchase_cancel" and "panel_close" fragment results, told apart by "fragment_tag". The view
 * model replies with InsistenceMessage values, and this fragment turns each one into opening an
 * insistence panel or into a "panel_close" result for its own parent.
 */
package com.sellevex.premium22.panels.insistence

import android.os.Bundle
import androidx.core.os.bundleOf
import com.sellevex.baseui.vm.UIMessageCustom
import com.sellevex.dagger.fragment.FragmentBaseVmDagger
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PanelResult
import com.sellevex.premium22.panels.BR
import com.sellevex.premium22.panels.R
import com.sellevex.premium22.panels.databinding.Premium22PanelCoreInsistenceFragmentBinding
import timber.log.Timber

class InsistencePremiumPanelFragment() : FragmentBaseVmDagger<Premium22PanelCoreInsistenceFragmentBinding, InsistencePremiumPanelVM>() {

    override val layout: Int = R.layout.premium22_panel_core_insistence_fragment
    override val classVM = InsistencePremiumPanelVM::class.java
    override val bindingVariable: Int = BR.vm

    /**
     * Filled only by parseArguments from init; initVM, initUI and the message handlers all read
     * it, so reading it before init has run throws.
     */
    private lateinit var config: InsistenceFragmentConfig

    private fun parseArguments() {
        // A missing panelId or reason makes this block yield null, which falls through to the
        // IllegalArgumentException; extraData and both insistence entries may be absent and stay
        // null.
        config = arguments?.let {
            val panelParameters = PanelCreator.Parameters(
                panelId = it.getString(K_PANEL_ID) ?: return@let null,
                reason = it.getString(K_PANEL_REASON) ?: return@let null,
                data = it.getBundle(K_EXTRA_DATA)
            )
            val insistence = it.getBundle(K_INSISTENCE)
            val insistenceCancel = insistence?.getParcelable<InsistenceCancel>(K_INSISTENCE_CANCEL)
            val insistenceClose = insistence?.getParcelable<InsistenceClose>(K_INSISTENCE_CLOSE)
            InsistenceFragmentConfig(
                panelParameters = panelParameters,
                insistenceCancel = insistenceCancel,
                insistenceClose = insistenceClose
            )
        } ?: throw IllegalArgumentException("Debe instanciar el fragment con el método newInstance")
    }

    override fun init() {
        super.init()
        parseArguments()
    }

    override fun initVM() {
        super.initVM()

        val reason = config.panelParameters.reason
        // The parcelable configs are mapped to the view model's own data classes, each taking the
        // root panel's reason; only the close variant carries start and repeat, which set how
        // often it appears.
        val insistenceCancel = config.insistenceCancel?.let { InsistencePremiumPanelVM.InsistenceCancel(it.panelId, reason) }
        val insistenceClose = config.insistenceClose?.let { InsistencePremiumPanelVM.InsistenceClose(it.panelId, reason, it.start, it.repeat) }

        viewModel.configure(config.panelParameters.panelId, reason, insistenceCancel, insistenceClose)
    }

    override fun initUI() {
        super.initUI()

        // The tag check stops a recreated fragment, whose child manager already restored the root
        // panel, from adding a second copy.
        if (childFragmentManager.findFragmentByTag(TAG_PANEL_ROOT) == null) {
            val panelCreator = viewModel.premiumHelper.panelCreator
            val panelFragment = panelCreator.createFragment(config.panelParameters)
            if (panelFragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.rootLayout, panelFragment, TAG_PANEL_ROOT)
                    .commit()
            } else {
                Timber.e("El fragment con insistencia no ha encontrado el panel raiz: ${config.panelParameters.panelId} (${config.panelParameters.reason})")
                // With no root panel to show, the parent is told at once that this panel closed
                // with code 0, the code ClosePanel uses when nothing was bought.
                notifyClosePanel(PanelResult(0))
            }
        }
    }

    private fun openInsistence(panelId: String, reason: String, data: Bundle?) {
        // At most one insistence panel is shown; a further ShowCancel or ShowClose is ignored
        // while one is tagged.
        if (childFragmentManager.findFragmentByTag(TAG_PANEL_INSISTENCE) == null) {
            val panelCreator = viewModel.premiumHelper.panelCreator
            val params = PanelCreator.Parameters(panelId = panelId, reason = reason, data = data)
            val panelFragment = panelCreator.createFragment(params)
            if (panelFragment != null) {
                // add rather than replace keeps the root panel in rootLayout underneath the
                // insistence panel.
                childFragmentManager.beginTransaction()
                    .add(R.id.rootLayout, panelFragment, TAG_PANEL_INSISTENCE)
                    .commit()
            } else {
                Timber.e("El fragment con insistencia no ha encontrado el panel insistencia: $panelId ($reason)")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Child panels send their own tag as "fragment_tag"; results with any other tag or no tag
        // are ignored, and the listener is tied to this fragment's lifecycle.
        childFragmentManager.setFragmentResultListener("purchase_cancel", this) { _, bundle ->
            bundle.getString("fragment_tag")?.let {
                when (it) {
                    TAG_PANEL_INSISTENCE -> {
                        viewModel.onInsistenceCancel()

                    }
                    TAG_PANEL_ROOT -> {
                        viewModel.onRootCancel()
                    }
                }
            }
        }

        childFragmentManager.setFragmentResultListener("panel_close", this) { _, bundle ->
            val result = PanelResult(bundle.getInt("fragment_result_code"))

            bundle.getString("fragment_tag")?.let {
                when (it) {
                    TAG_PANEL_INSISTENCE -> viewModel.onInsistenceClose(result)
                    TAG_PANEL_ROOT -> viewModel.onRootClose(result)
                }
            }
        }
    }

    override fun customMessage(message: UIMessageCustom) {
        when (message) {
            is InsistenceMessage -> processInsistenceMessage(message)
            else -> super.customMessage(message)
        }
    }

    /**
     * If the matching insistence was not configured, ShowCancel and ShowClose do nothing and the
     * panel stays open.
     */
    private fun processInsistenceMessage(message: InsistenceMessage) {
        when (message) {
            is InsistenceMessage.ShowCancel -> {
                config.insistenceCancel?.let {
                    val reason = config.panelParameters.reason
                    openInsistence(it.panelId, reason, it.extraData)
                }
            }
            is InsistenceMessage.ShowClose -> {
                config.insistenceClose?.let {
                    val reason = config.panelParameters.reason
                    openInsistence(it.panelId, reason, it.extraData)
                }
            }
            is InsistenceMessage.ClosePanel -> notifyClosePanel(if (message.purchased) PanelResult(-1) else PanelResult(0))
        }
    }

    /**
     * Uses the same "panel_close" keys the child panels use toward this fragment, sending this
     * fragment's own tag so its parent can tell it apart.
     */
    private fun notifyClosePanel(result: PanelResult) {
        val bundle = bundleOf(
            "fragment_tag" to tag,
            "fragment_result_code" to result.code
        )

        parentFragmentManager.setFragmentResult("panel_close", bundle)
    }

    companion object {
        private const val K_PANEL_ID = "panelId"
        private const val K_PANEL_REASON = "reason"
        private const val K_EXTRA_DATA = "extraData"
        private const val K_INSISTENCE = "insistence"
        private const val K_INSISTENCE_CANCEL = "cancel"
        private const val K_INSISTENCE_CLOSE = "close"

        private const val TAG_PANEL_INSISTENCE = "TAG_PANEL_INSISTENCE"
        private const val TAG_PANEL_ROOT = "TAG_PANEL_ROOT"

        /**
         * The keys written here are the ones parseArguments reads back; both insistence configs go
         * into one nested bundle, even when they are null.
         */
        fun newInstance(config: InsistenceFragmentConfig) = InsistencePremiumPanelFragment().apply {
            arguments = Bundle().apply {
                putString(K_PANEL_ID, config.panelParameters.panelId)
                putString(K_PANEL_REASON, config.panelParameters.reason)
                putBundle(K_EXTRA_DATA, config.panelParameters.data)
                putBundle(K_INSISTENCE, bundleOf(
                    K_INSISTENCE_CANCEL to config.insistenceCancel,
                    K_INSISTENCE_CLOSE to config.insistenceClose
                ))
            }
        }

    }

}
