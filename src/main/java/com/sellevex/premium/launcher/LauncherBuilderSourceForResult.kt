package com.sellevex.premium.launcher

/**
 * Sources that can receive a result back: [LauncherBuilderSourceFragment] and
 * [LauncherBuilderSourceActivity].
 */
sealed class LauncherBuilderSourceForResult : LauncherBuilderSource()
