/*
 * A Robolectric test that walks the app's start-up chain. It builds the launcher activity, lets
 * its async work run, and follows each activity it starts until one starts nothing. It then prints
 * that screen's texts and those of a dialog that is still showing, and it asserts nothing, so the
 * printed output is its result.
 */
package com.pribenix.yuntulibrary

import android.app.Activity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command: launches the activity that the manifest names as launcher, follows
 * the screens it opens, and prints the screen it reaches with its visible texts (and those of a
 * dialog it shows).
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The !! fails the test at once if the manifest declares no launcher activity.
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // The condition never holds, so waitUntil idles the main looper for 1.5 s and then
            // throws; runCatching swallows that, which makes this a fixed wait.
            runCatching { waitUntil(1500) { false } }
            // nextStartedActivity consumes the intent, so each start is followed once.
            intent = shadowOf(activity).nextStartedActivity ?: break
        }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  $it") }
        // getLatestDialog returns the last dialog created; takeIf skips it when it has already
        // been dismissed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }
}
