/*
 * Checks the splash hand-off. After three seconds of main-looper time the splash must have started
 * HomeActivity and be finishing, and if back is pressed and it is destroyed first, nothing must
 * start.
 */
package com.telvidor.biostatus

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun startsHomeAfterThreeSecondsAndFinishes() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // idleFor runs the tasks due within the 3000 ms, so one delayed by exactly three seconds
        // still runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun backDuringSplashOpensNoHome() {
        val controller = Robolectric.buildActivity(Splash::class.java).setup()
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }
}
