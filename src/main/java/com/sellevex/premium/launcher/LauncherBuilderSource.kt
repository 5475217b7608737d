package com.sellevex.premium.launcher

/**
 * Where a premium panel is launched from: [LauncherBuilderSourceContext],
 * [LauncherBuilderSourceFragment] or [LauncherBuilderSourceActivity].
 */
sealed class LauncherBuilderSource
