/*
 * Decides, from how the root or insistence panel ended, whether to show an insistence panel or to
 * close, and sends the choice as InsistenceMessage values. configure must run before any on*
 * callback, because panelId and reason are lateinit and form the counter key. Cancelled root
 * closes are tallied per panel and reason, and that tally decides when the close insistence
 * appears.
 */
package com.sellevex.premium22.panels.insistence

import com.sellevex.baseui.vm.VMBase
import com.sellevex.premium.PremiumHelper
import com.sellevex.premium.launcher.PanelResult
import com.sellevex.premium22.data.PremiumPanelsCounter
import javax.inject.Inject

class InsistencePremiumPanelVM @Inject constructor(
    val premiumHelper: PremiumHelper,    // usado por la vista
    private val premiumPanelsCounter: PremiumPanelsCounter
) : VMBase() {

    data class InsistenceCancel(
        val panelId: String,
        val reason: String
    )

    data class InsistenceClose(
        val panelId: String,
        val reason: String,
        val start: Int,
        val repeat: Int
    )

    private var insistenceCancel: InsistenceCancel? = null
    private var insistenceClose: InsistenceClose? = null

    private lateinit var panelId: String
    private lateinit var reason: String

    fun configure(panelId: String, reason: String, insistenceCancel: InsistenceCancel? = null, insistenceClose: InsistenceClose? = null) {
        this.panelId = panelId
        this.reason = reason
        this.insistenceCancel = insistenceCancel
        this.insistenceClose = insistenceClose
    }

    /**
     * A cancelled close raises the counter whether or not the insistence shows; when it shows, no
     * ClosePanel is sent.
     */
    fun onRootClose(result: PanelResult) {
        // Si se ha cancelado se procesan los contadores y se comprueba si hay que mostrar la insistencia
        if (result.isCanceled) {
            insistenceClose?.let {
                if (mustShowInsistence(it)) {
                    increaseCloseCounter()
                    this.putMessage(InsistenceMessage.ShowClose, true)
                    return
                }
            }
            increaseCloseCounter()
        }

        closePanel(purchased = result.isPurchased)
    }

    fun onInsistenceCancel() {

    }

    fun onInsistenceClose(result: PanelResult) {
        closePanel(purchased = result.isPurchased)
    }

    fun onRootCancel() {
        this.putMessage(InsistenceMessage.ShowCancel)
    }

    private fun closePanel(purchased: Boolean) {
        putMessage(InsistenceMessage.ClosePanel(purchased))
    }

    private fun getCloseCounterKey(): String {
        return "$panelId:$reason:close"
    }

    /**
     * Count is the number of earlier cancelled closes. With start=3 and repeat=2, count 2 shows
     * it, count 3 does not, and counts 4, 6 and so on do, because (count+1-3)%2 is 0. A start of 0
     * or less disables it, and a repeat of 0 or less leaves only the first showing.
     */
    private fun mustShowInsistence(insistence: InsistenceClose): Boolean {
        if (insistence.start > 0) {
            val key = getCloseCounterKey()
            val count = premiumPanelsCounter.getBucketInt(key) ?: 0

            if (count == insistence.start - 1) {
                return true
            }

            if (count > insistence.start) {
                if (insistence.repeat > 0 && ((count + 1 - insistence.start) % insistence.repeat == 0)) {
                    return true
                }
            }

        }

        return false
    }

    private fun increaseCloseCounter() {
        val key = getCloseCounterKey()
        // An absent entry counts as 0, so the first increment stores 1.
        var count = premiumPanelsCounter.getBucketInt(key) ?: 0
        premiumPanelsCounter.putBucket(key, ++count)
    }

}
