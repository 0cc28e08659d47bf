/*
 * For positions 0, 2 and 10, a card tap must start Telvidor1, Telvidor3 or Telvidor11, and the
 * activity built from that intent must list exactly that array's strings, in order.
 */
package com.telvidor.biostatus

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelvidorTest {
    @Test
    fun cardOpensItsCategoryWithItsBios() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.findViewById<ListView>(R.id.listView)
        for ((position, screen, bios) in listOf(
                Triple(0, Telvidor1::class.java, R.array.bio1),
                Triple(2, Telvidor3::class.java, R.array.bio3),
                Triple(10, Telvidor11::class.java, R.array.bio11))) {
            // A null view is allowed here; the list's click listener gets the position and the id.
            list.performItemClick(null, position, position.toLong())
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val opened = Robolectric.buildActivity(screen, intent).setup().get()
            val shown = opened.findViewById<ListView>(R.id.bioList).adapter
            // The expected strings come from the opened activity's own resources, so the test
            // holds for whatever the arrays contain.
            val expected = opened.resources.getStringArray(bios)
            assertEquals(expected.toList(), (0 until shown.count).map { shown.getItem(it) })
        }
    }
}
