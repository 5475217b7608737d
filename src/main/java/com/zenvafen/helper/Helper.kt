/*
 * Two static helpers for support contact. One starts a send action filled with address, subject
 * and body. The other builds a plain-text block of app name, version and device details.
 */
package com.zenvafen.helper

import android.app.Activity
import android.content.Intent
import github.nisrulz.easydeviceinfo.base.EasyAppMod
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod

object HelperKt {

    @JvmStatic
    fun sendEmail(
        activity: Activity,
        email: String,
        subject: String,
        text: String
    ) {
        val intent = Intent(Intent.ACTION_SEND)
        // The message/rfc822 type limits the choice to apps that handle email.
        intent.type = "message/rfc822"
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun getDeviceInfo(activity: Activity): String {
        val easyAppMod = EasyAppMod(activity)
        val easyDeviceMod = EasyDeviceMod(activity)
        // Each later line adds text by string concatenation; the block ends with an asterisk ruler
        // and two newlines.
        var info = StringBuilder("************* Please don't remove this information ****************").append("\nDevice information").toString()
        info = "$info\n\n${easyAppMod.getAppName()}, Version: ${easyAppMod.getAppVersion()}"
        info = "$info\nDevice: ${easyDeviceMod.getDevice()}"
        info = "$info\nManufacturer: ${easyDeviceMod.getManufacturer()}"
        info = "$info\nOS Version: ${easyDeviceMod.getOSVersion()}"
        info = "$info\nOS Codename: ${easyDeviceMod.getOSCodename()}"
        info = "$info\n*****************************\n\n"
        return info
    }
}
