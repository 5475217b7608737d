/*
 * Base activity that locks every premium panel to portrait orientation.
 */
package com.sellevex.premium.visual

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the premium panels, which are shown in portrait.
 */
open class DefaultPortraitPanelActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies on every creation, including recreation, but only for subclasses that call
        // super.onCreate.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
