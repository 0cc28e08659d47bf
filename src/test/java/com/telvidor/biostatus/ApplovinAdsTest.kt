/*
 * Counts the stub ad dialogs shown as HomeActivity starts and as its cards are tapped.
 */
package com.telvidor.biostatus

import android.os.Looper
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ApplovinAdsTest {
    @Test
    fun startAndEvenCardTapsShowAnInterstitial() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Stub loads answer through a main-looper post, so no ad dialog exists until the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val list = home.findViewById<ListView>(R.id.listView)
        // Pairs are a tap position and the expected dialog total: tap 0 adds one, taps 1 to 3 add
        // none, and tap 4 adds one.
        for ((position, shown) in listOf(0 to 2, 1 to 2, 2 to 2, 3 to 2, 4 to 3)) {
            list.performItemClick(null, position, position.toLong())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, ShadowDialog.getShownDialogs().size)
        }
    }
}
