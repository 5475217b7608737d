/*
 * Wraps a Fragment as a launcher source that buildForResult also accepts.
 */
package com.sellevex.premium.launcher

import androidx.fragment.app.Fragment

internal data class LauncherBuilderSourceFragment(
    val fragment: Fragment
) : LauncherBuilderSourceForResult()
