/*
 * Drives HomeActivity through Robolectric: menu items are invoked, one second of main-looper work
 * runs, and then the started intent, latest toast or latest dialog is read from shadows. JUnit
 * makes a new instance for each test, so each test gets its own home activity, run to resumed by
 * setup().
 */
package com.telvidor.biostatus

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * The market link that rate, share, about, exit and update must open or send.
     */
    private val store = "market://details?id=com.examplestudio.biostatus"
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val drawer = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)

    private fun bottom(id: Int) = tap(home.findViewById<BottomNavigationView>(R.id.new_menu).menu, id)
    private fun side(id: Int) = tap(home.findViewById<NavigationView>(R.id.newnavigation_menu).menu, id)
    /**
     * Acts as a menu selection with no flags, and the idle after it runs what the action posts or
     * delays.
     */
    private fun tap(menu: android.view.Menu, id: Int) {
        menu.performIdentifierAction(id, 0)
        idle()
    }
    /**
     * idleFor moves the paused looper's clock one second ahead and runs every task due by then,
     * not only those due now.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * The intent is taken off the shadow's queue, so each call gives the next start, and null once
     * none is left.
     */
    private fun started(): Intent = shadowOf(home).nextStartedActivity
    private fun assertOpens(url: String) = assertEquals(url, started().data.toString())
    /**
     * The cast fails when the newest dialog is the stub ad's android.app.AlertDialog, so call this
     * right after an action that shows its own dialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }
    /**
     * Reads the first child of the custom panel, so the dialog must carry a custom view whose
     * first child is a TextView.
     */
    private fun dialogText() =
            ((dialog().findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!).getChildAt(0) as TextView).text

    @Test
    fun listShowsElevenCardsWithTitleAndImage() {
        val list = home.findViewById<ListView>(R.id.listView)
        assertEquals(11, list.adapter.count)
        for (i in 0 until 11) {
            // Each row is bound fresh, with no recycled view, and its image must come from the
            // bio_card drawable.
            val card = list.adapter.getView(i, null, list)
            assertEquals((list.adapter.getItem(i) as Card).title, card.findViewById<TextView>(R.id.cardTitle).text)
            val image = card.findViewById<ImageView>(R.id.cardImage).drawable
            assertEquals(R.drawable.bio_card, shadowOf(image).createdFromResId)
        }
        assertEquals("Short About Bio", (list.adapter.getItem(10) as Card).title)
    }

    @Test
    fun rateToastsAndOpensTheStorePage() {
        bottom(R.id.Rate)
        assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
        assertOpens(store)
        side(R.id.Rate)
        assertOpens(store)
    }

    @Test
    fun shareSendsTheStoreLinkThroughAChooser() {
        // Each action must start a chooser wrapping a plain-text send of the store link. started()
        // consumes the intent, so each pass sees only its own.
        for (share in listOf({ bottom(R.id.Share) }, { side(R.id.Share) }, { side(R.id.Send) })) {
            share()
            val chooser = started()
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", sent.type)
            assertEquals(store, sent.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aboutShowsTheAppAndItsButtonOpensTheStore() {
        bottom(R.id.about)
        assertTrue(dialogText().startsWith("Bio Status 4.0"))
        press(DialogInterface.BUTTON_NEUTRAL)
        assertEquals("Thank you for comment", ShadowToast.getTextOfLatestToast())
        assertOpens(store)
    }

    @Test
    fun exitDialogFromBottomBarAndBack() {
        // The bottom Exit item and back both show a non-cancelable dialog whose neutral button
        // opens the store and dismisses it.
        for (exit in listOf({ bottom(R.id.Exit) }, { home.onBackPressed() })) {
            exit()
            assertFalse(shadowOf(dialog()).isCancelable)
            press(DialogInterface.BUTTON_NEUTRAL)
            assertOpens(store)
            assertFalse(dialog().isShowing)
        }
        // Negative leaves the activity running; only positive finishes it.
        home.onBackPressed()
        press(DialogInterface.BUTTON_NEGATIVE)
        assertFalse(home.isFinishing)
        home.onBackPressed()
        press(DialogInterface.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    // Robolectric draws no frames: computeScroll moves the drawer to where its animation ends.
    private fun settle() {
        idle()
        drawer.computeScroll()
    }
    /**
     * isDrawerVisible is true for a drawer that is even partly shown, so settle must run first to
     * bring it to where its slide ends.
     */
    private fun drawerShown() = drawer.isDrawerVisible(GravityCompat.START)

    @Test
    fun drawerOpensFromTheUpArrowAndClosesBeforeExit() {
        // android.R.id.home is the up arrow. Selecting it must report true and toggle the drawer,
        // open and then closed.
        val up = RoboMenuItem(android.R.id.home)
        assertTrue(home.onOptionsItemSelected(up))
        settle()
        assertTrue(drawerShown())
        home.onOptionsItemSelected(up)
        settle()
        assertFalse(drawerShown())
        drawer.openDrawer(GravityCompat.START, false)
        side(R.id.Home)
        settle()
        assertFalse(drawerShown())
        // Kept to check that back with the drawer open only closes the drawer and shows no new
        // dialog.
        val ad = ShadowDialog.getLatestDialog()
        drawer.openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        settle()
        assertFalse(drawerShown())
        assertEquals(ad, ShadowDialog.getLatestDialog())
    }

    @Test
    fun moreAppsUpdateAndPolicy() {
        side(R.id.More_app)
        assertOpens("https://play.google.com/store/apps/developer?id=examplestudio")
        side(R.id.Update)
        assertEquals("update check", ShadowToast.getTextOfLatestToast())
        assertOpens(store)
        side(R.id.Policy)
        assertTrue(dialogText().startsWith("Privacy policy"))
    }
}
