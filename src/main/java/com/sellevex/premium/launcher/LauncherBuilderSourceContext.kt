/*
 * Wraps a plain Context as a launcher source that build accepts but buildForResult does not.
 */
package com.sellevex.premium.launcher

import android.content.Context

internal data class LauncherBuilderSourceContext(
    val context: Context
) : LauncherBuilderSource()
