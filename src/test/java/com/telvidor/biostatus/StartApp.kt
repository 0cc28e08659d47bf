/*
 * Follows the launcher path: the package's launch intent names the first activity, three seconds
 * of main-looper time let it start the next one, and that screen's card titles are printed from
 * its listView adapter.
 */
package com.telvidor.biostatus

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Starts the app as the launcher would and prints the screen shown after the splash; not a test
// (the plain test run leaves it out): README's start command runs it.
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the !! then throws.
        val splash = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val screen = launch(shadowOf(splash).nextStartedActivity)
        println("Screen: " + screen.javaClass.simpleName)
        val cards = screen.findViewById<ListView>(R.id.listView).adapter
        for (i in 0 until cards.count) println("  " + (cards.getItem(i) as Card).title)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: android.content.Intent) = Robolectric.buildActivity(
            Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
