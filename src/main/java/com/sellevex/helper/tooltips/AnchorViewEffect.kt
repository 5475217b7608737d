/*
 * Choice of anchor decoration: NONE draws nothing, SHADOW_CIRCULAR draws a circular shadow.
 */
package com.sellevex.helper.tooltips

/**
 * What is drawn on the anchor view while its tooltip shows.
 */
enum class AnchorViewEffect {
    NONE,
    SHADOW_CIRCULAR
}
