/*
 * Control message carrying an error title, text and a from code.
 */
package com.sellevex.baseui.vm

import com.sellevex.core.IntStringResource

data class OnError (
    val title : IntStringResource,
    val text: IntStringResource,
    val from : Int = 0
) : UIMessageControl()
