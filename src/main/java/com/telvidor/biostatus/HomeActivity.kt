/*
 * The home screen: onCreate sets up the action bar with a drawer toggle, starts the ad SDK and
 * requests an interstitial. It wires the bottom navigation bar and the side drawer to store links,
 * share choosers and dialogs, and fills a list of eleven cards whose click positions open matching
 * detail screens. dwLayout and abdToggle are set in onCreate and dereferenced with !! in
 * onOptionsItemSelected and onBackPressed, so those callbacks depend on onCreate having run first.
 * Back closes an open drawer before it offers the exit dialog.
 */
package com.telvidor.biostatus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.AdapterView
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.applovin.sdk.AppLovinSdk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.util.ArrayList

class HomeActivity : AppCompatActivity() {
    /**
     * Built with the activity object itself, before onCreate runs, and reused for every
     * interstitial request on this screen.
     */
    var applovinAds = ApplovinAds(this)
    private var dwLayout: DrawerLayout? = null
    /**
     * The Exit menu item and onBackPressed show the exit dialog only while this is false.
     */
    var exit = false
    lateinit var mListView: ListView
    private var abdToggle: ActionBarDrawerToggle? = null
    private var nView: NavigationView? = null
    /**
     * share and rate hold the same store URI: share is sent as plain text in a share intent, and
     * rate is opened with ACTION_VIEW.
     */
    val share = "market://details?id=com.examplestudio.biostatus"
    val rate = "market://details?id=com.examplestudio.biostatus"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The !! expects the theme to supply an action bar; with no action bar this throws during
        // onCreate.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.elevation = 0f
        dwLayout = findViewById<DrawerLayout>(R.id.gmDrawerLayout)
        // The two strings are the accessibility descriptions announced when the drawer opens and
        // closes.
        abdToggle = ActionBarDrawerToggle(this, dwLayout, R.string.open, R.string.close)
        dwLayout!!.addDrawerListener(abdToggle!!)
        // Called after the listener is added so the hamburger indicator matches the drawer's
        // current open or closed state.
        abdToggle!!.syncState()
        // The SDK is initialised before the first interstitial request below, which passes the
        // literal "show".
        AppLovinSdk.initializeSdk(this)
        applovinAds.load_Applovin_Interstitial("show")
        val nav = findViewById<BottomNavigationView>(R.id.new_menu)
        // Each branch runs its action, and the lambda then returns true so the tapped item is
        // marked selected.
        nav.setOnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.Rate -> {
                    Toast.makeText(this@HomeActivity, "Please Five Star Rate", Toast.LENGTH_SHORT)
                            .show()
                    // A market: URI needs an installed app that handles it; otherwise
                    // startActivity throws ActivityNotFoundException.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(rate))
                    startActivity(intent)
                }
                R.id.Share -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareSubject = "examplestudio"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, share)
                    // createChooser shows the app picker on every share instead of reusing a
                    // remembered default.
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                R.id.about -> {
                    val builder = AlertDialog.Builder(this@HomeActivity)
                    // The dialog body is inflated from a layout, and its single neutral button
                    // opens the store page.
                    builder.setView(R.layout.activity_about)
                    builder.setNeutralButton(R.string.alert) { _, _ ->
                        Toast.makeText(this@HomeActivity, "Thank you for comment", Toast.LENGTH_SHORT).show()
                        startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.biostatus"))
                        )
                    }
                    builder.show()
                }
                // This dialog is the same one onBackPressed builds; setCancelable(false) means it
                // can only be closed with one of its three buttons.
                R.id.Exit -> if (!exit) {
                    val builder = AlertDialog.Builder(this@HomeActivity)
                    builder.setIcon(R.drawable.ic_warning_black)
                    builder.setTitle("Exit")
                    builder.setCancelable(false)
                    builder.setMessage("Please Five Star Rate")
                    builder.setNeutralButton(
                            "RATE US"
                    ) { _, _ ->
                        Toast.makeText(this@HomeActivity, "Please Five Star Rate", Toast.LENGTH_SHORT)
                                .show()
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.biostatus"))
                        startActivity(intent)
                    }
                    builder.setNegativeButton(
                            "No"
                    ) { _, _ -> }
                    builder.setPositiveButton(
                            "Yes"
                    ) { _, _ -> this@HomeActivity.finish() }
                    builder.show()
                }
            }
            true
        }
        nView = findViewById<NavigationView>(R.id.newnavigation_menu)
        nView!!.setNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                // Home closes the drawer and starts nothing, since this activity is already the
                // home screen.
                R.id.Home -> dwLayout!!.closeDrawer(GravityCompat.START)
                R.id.Send -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareBody = "market://details?id=com.examplestudio.biostatus"
                    val shareSubject = "examplestudio"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "send"))
                }
                // An https URL, so a browser or the store app can handle it.
                R.id.More_app -> startActivity(
                        Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=examplestudio")
                        )
                )
                R.id.Rate -> startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.biostatus"))
                )
                R.id.Share -> {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    val shareBody = "market://details?id=com.examplestudio.biostatus"

                    shareIntent.type = "text/plain"
                    val shareSubject = "examplestudio"
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    startActivity(Intent.createChooser(shareIntent, "Share"))
                }
                R.id.Update -> {
                    Toast.makeText(this@HomeActivity, "update check", Toast.LENGTH_LONG).show()
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.biostatus")))
                }
                // The dialog has no buttons, so it closes only through back or a tap outside it.
                R.id.Policy -> {
                    val builder = AlertDialog.Builder(this@HomeActivity)
                    builder.setView(R.layout.policy)
                    builder.show()
                }
            }
            // Returning true marks the item as checked; only Home closes the drawer, and every
            // other item leaves it open behind the new screen or dialog.
            true
        }
        mListView = findViewById<ListView>(R.id.listView)
        // A string made of a prefix plus the integer resource id, shared by every card.
        val image = "drawable://" + R.drawable.bio_card
        // The order of these cards sets the click positions below, so position n opens
        // Telvidor(n+1).
        val cards = ArrayList<Card>()
        cards.add(Card(image, "\u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09ac\u09be\u09df\u09cb"))
        cards.add(Card(image, "\u09b8\u09c7\u09b0\u09be \u09ae\u099c\u09be\u09b0 \u09ac\u09be\u09df\u09cb"))
        cards.add(Card(image, "\u09b0\u09cb\u09ae\u09be\u09a8\u09cd\u099f\u09bf\u0995 \u09b8\u09c7\u09b0\u09be \u09ac\u09be\u09df\u09cb"))
        cards.add(Card(image, "\u09aa\u09cd\u09b0\u09cb\u09ab\u09be\u0987\u09b2 \u09ac\u09be\u09af\u09bc\u09cb"))
        cards.add(Card(image, "\u09aa\u099f\u09be\u09a8\u09cb\u09b0 \u09ae\u09a4\u09cb \u09ac\u09be\u09af\u09bc\u09cb"))
        cards.add(Card(image, "\u09ae\u099c\u09be\u09b0 \u09ae\u099c\u09be\u09b0 \u09ac\u09be\u09df\u09cb"))
        cards.add(Card(image, "\u09a8\u09bf\u099c\u09c7\u09b0 \u09b8\u09ae\u09cd\u09aa\u09b0\u09cd\u0995\u09c7 \u09ac\u09be\u09af\u09bc\u09cb"))
        cards.add(Card(image, "\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09c7\u099f\u09bf\u09ad \u09ac\u09be\u09af\u09bc\u09cb"))
        cards.add(Card(image, "\u09b8\u09cd\u09ae\u09be\u09b0\u09cd\u099f \u09ab\u09c7\u09b8\u09ac\u09c1\u0995 \u09ac\u09be\u09af\u09bc\u09cb"))
        cards.add(Card(image, "Short Bio"))
        cards.add(Card(image, "Short About Bio"))
        // The adapter receives the card row layout and the list in the order built above.
        val adapter = CustomListAdapter(this, R.layout.activity_cardview, cards)
        mListView.adapter = adapter
        // Position is always between 0 and 10, so exactly one of these independent if blocks
        // matches on each click.
        mListView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    if (position == 0) {
                        val intent = Intent(this@HomeActivity, Telvidor1::class.java)
                        startActivity(intent)
                        // showInter runs after the detail screen is launched and only acts on even
                        // positions: 0 makes a request, 1 does not.
                        showInter(position)
                    }
                    if (position == 1) {
                        val intent = Intent(this@HomeActivity, Telvidor2::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 2) {
                        val intent = Intent(this@HomeActivity, Telvidor3::class.java)
                        // This branch calls startActivity only; no showInter call follows it.
                        startActivity(intent)
                    }
                    if (position == 3) {
                        val intent = Intent(this@HomeActivity, Telvidor4::class.java)
                        startActivity(intent)
                        // Position 3 is odd, so this showInter call makes no ad request.
                        showInter(position)
                    }
                    if (position == 4) {
                        val intent = Intent(this@HomeActivity, Telvidor5::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 5) {
                        val intent = Intent(this@HomeActivity, Telvidor6::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 6) {
                        val intent = Intent(this@HomeActivity, Telvidor7::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 7) {
                        val intent = Intent(this@HomeActivity, Telvidor8::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 8) {
                        val intent = Intent(this@HomeActivity, Telvidor9::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 9) {
                        val intent = Intent(this@HomeActivity, Telvidor10::class.java)
                        startActivity(intent)
                        showInter(position)
                    }
                    if (position == 10) {
                        val intent = Intent(this@HomeActivity, Telvidor11::class.java)
                        startActivity(intent)
                        // Position 10 is even, so tapping the last card launches its screen and
                        // also requests an interstitial.
                        showInter(position)
                    }
                }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home/up tap and opens or closes the drawer; any other item falls
        // through to the default handling.
        return if (abdToggle!!.onOptionsItemSelected(item)) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // An open drawer takes priority: back only closes it and shows no dialog.
        if (dwLayout!!.isDrawerOpen(GravityCompat.START)) {
            dwLayout!!.closeDrawer(GravityCompat.START)
        } else if (!exit) {
            val builder = AlertDialog.Builder(this@HomeActivity)
            builder.setIcon(R.drawable.ic_warning_black)
            builder.setTitle("Exit")
            builder.setCancelable(false)
            builder.setMessage("Please Five Star Rate")
            builder.setNeutralButton(
                    "RATE US"
            ) { _, _ ->
                Toast.makeText(this@HomeActivity, "Please Five Star Rate", Toast.LENGTH_SHORT)
                        .show()
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplestudio.biostatus"))
                startActivity(intent)
            }
            builder.setNegativeButton(
                    "No"
            ) { _, _ -> }
            builder.setPositiveButton(
                    "Yes"
            ) { _, _ -> this@HomeActivity.finish() }
            builder.show()
        }
    }

    // Shows an interstitial only for even list positions
    private fun showInter(position: Int) {
        // For example, position 6 gives 6 % 2 == 0 and makes a request, while position 7 gives 1
        // and returns without one.
        if (position % 2 == 0) {
            applovinAds.load_Applovin_Interstitial("show")
        }
    }

}
