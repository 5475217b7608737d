package com.sellevex.premium.launcher

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class PremiumActivityLauncherBuilder {

    /**
     * Construye el [PremiumActivityLauncher] con el [context] suministrado
     */
    fun build(context: Context): PremiumActivityLauncher {
        // Checks are run on every build overload before any source is wrapped.
        checkRequiredArguments()
        return build(LauncherBuilderSourceContext(context))
    }

    /**
     * Construye el [PremiumActivityLauncher] con el [appCompatActivity] suministrado
     */
    fun build(appCompatActivity: AppCompatActivity, requestCode: Int? = null): PremiumActivityLauncher {
        checkRequiredArguments()
        // A null requestCode falls back to the plain launcher, so a result is only delivered when
        // a code is given.
        return requestCode?.let {
            buildForResult(LauncherBuilderSourceActivity(appCompatActivity), it)
        } ?: build(LauncherBuilderSourceActivity(appCompatActivity))
    }

    /**
     * Construye el [PremiumActivityLauncher] con el [fragment] suministrado
     */
    fun build(fragment: Fragment, requestCode: Int? = null): PremiumActivityLauncher {
        checkRequiredArguments()
        return requestCode?.let {
            buildForResult(LauncherBuilderSourceFragment(fragment), it)
        } ?: build(LauncherBuilderSourceFragment(fragment))
    }

    /**
     * Se puede sobreescribir para chequear los valores requeridos para poder construir un lanzador
     * Por defecto no hace comprobación alguna
     */
    open fun checkRequiredArguments() { /* Empty body */ }

    /**
     * Together with copyBuilder, this lets a builder be cloned with its settings.
     */
    abstract fun newBuilder(): PremiumActivityLauncherBuilder

    /**
     * Subclasses copy their own fields into newBuilder; the default copies nothing.
     */
    open fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) { /* Empty body */ }

    /**
     * Receives only the no-result sources: context, activity or fragment.
     */
    protected abstract fun build(source: LauncherBuilderSource): PremiumActivityLauncher

    /**
     * Only an activity or fragment can receive the result back under requestCode.
     */
    protected abstract fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher
}
