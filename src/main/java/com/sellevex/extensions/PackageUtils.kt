/*
 * Opens other apps or links from any Context. It launches an installed app, or else its store
 * page. The store page is tried first through the market scheme, then as a web URL, and a toast
 * shows when nothing can handle it. Each step catches ActivityNotFoundException and hands over to
 * the next, more general intent.
 */
package com.sellevex.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

fun Context.launchAppOrPlayStore(packageNameToOpen: String) {
	if (isAppInstalled(packageNameToOpen))
		launchApp(packageNameToOpen)
	else
		showPlayStoreForApp(packageNameToOpen)
}

/**
 * Presence check only: getApplicationInfo throws NameNotFoundException for an unknown package, and
 * flag 0 asks for no extra metadata.
 */
fun Context.isAppInstalled(packageName: String): Boolean {
	return try {
		packageManager.getApplicationInfo(packageName, 0)
		true
	} catch (e: PackageManager.NameNotFoundException) {
		false
	}
}

fun Context.launchApp(packageName: String?) {
	packageName?.let {
		// Nothing is started when the package has no launchable activity; the new-task flag
		// lets a non-activity context start it.
		packageManager.getLaunchIntentForPackage(it)?.let { intent ->
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			startActivity(intent)
		}
	}
}

fun Context.showPlayStoreForApp(packageName: String) {
	try {
		startActivity(Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=$packageName")).apply {
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		})
	} catch (e: ActivityNotFoundException) {
		openInViewer(
				"https://play.google.com/store/apps/details?id=$packageName",
				Intent.FLAG_ACTIVITY_NEW_TASK
		)
	}
}

fun Context.openInstagram(user: String) {
	val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/$user"))
	// The intent is pinned to the app's package, so the catch below runs when the app is missing
	// and the web profile opens instead.
	intent.setPackage("com.instagram.android")

	try {
		startActivity(intent)
	} catch (e: ActivityNotFoundException) {
		openInViewer("http://instagram.com/$user")
	}
}

fun Context.openInViewer(url: String, flags: Int? = null) {
	try {
		val intent = Intent(
				Intent.ACTION_VIEW,
				Uri.parse(url)
		)
		flags?.let { intent.addFlags(it) }
		startActivity(intent)
	} catch (e: ActivityNotFoundException) {
		Toast.makeText(this, R.string.base_library_extensions_app_not_available_for_this_action, Toast.LENGTH_LONG).show()
	}
}
