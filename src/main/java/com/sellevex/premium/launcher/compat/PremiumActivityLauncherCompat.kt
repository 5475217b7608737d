/*
 * Starts a premium panel activity from whichever source LauncherParams holds. launch tries the
 * activity, then the fragment, then the plain context. Each show function returns true only when
 * its source is still alive and panelCreator produced an intent, so the first success stops the
 * chain, and an error is logged when all three fail.
 */
package com.sellevex.premium.launcher.compat

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sellevex.premium.launcher.PanelCreator
import com.sellevex.premium.launcher.PremiumActivityLauncher
import timber.log.Timber

class PremiumActivityLauncherCompat (
    private val panelCreator: PanelCreator,
    private val params: LauncherParams
) : PremiumActivityLauncher {

    override fun launch() {
        when {
            // The work happens inside the conditions, so the branches are empty.
            showFromActivity(params.activity?.get()) -> {}
            showFromFragment(params.fragment?.get()) -> {}
            showFromContext(params.context?.get()) -> {}
            else -> Timber.e(IllegalArgumentException("Sin Context/Fragment/AppCompatActivity"), "No se ha proporcionado el lanzador del panel")
        }
    }

    private fun createIntent(context : Context) : Intent? {
        return panelCreator.createIntent(context, params.parameters)
    }

    private fun showFromFragment(fragment: Fragment?) : Boolean {
        return fragment?.let {
            // requireContext throws if the fragment is not attached at launch time.
            createIntent(it.requireContext())?.also {  i ->
                if (params.requestCode == null)
                    fragment.startActivity(i)
                else
                    fragment.startActivityForResult(i, params.requestCode)
            }
        } != null
    }

    private fun showFromActivity(activity: AppCompatActivity?) : Boolean {
        return activity?.let {
            createIntent(activity)?.also { i ->
                if (params.requestCode == null)
                    activity.startActivity(i)
                else
                    activity.startActivityForResult(i, params.requestCode)
            }
        } != null
    }

    private fun showFromContext(context: Context?) : Boolean {
        return context?.let {
            // A Context has no startActivityForResult, so any requestCode is ignored on this path.
            createIntent(it)?.also { i ->
                it.startActivity(i)
            }
        } != null
    }

}
