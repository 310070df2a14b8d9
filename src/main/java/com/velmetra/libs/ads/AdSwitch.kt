/*
 * isAdEnabled reads the same mutable flag that callers may set directly.
 */
package com.velmetra.libs.ads

/** Whether the app shows ads: on unless turned off. */
object AdSwitch {
    var adEnabled = true

    fun isAdEnabled() = adEnabled
}
