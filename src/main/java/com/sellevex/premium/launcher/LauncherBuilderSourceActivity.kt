/*
 * Wraps an AppCompatActivity as a launcher source that buildForResult accepts.
 */
package com.sellevex.premium.launcher

import androidx.appcompat.app.AppCompatActivity

internal data class LauncherBuilderSourceActivity(
    val appCompatActivity: AppCompatActivity
) : LauncherBuilderSourceForResult()
