/*
 * Shows a full-screen animated image for 3000 ms, then opens HomeActivity and finishes itself so
 * back from home never returns here. The delayed start is posted on a Handler, and onDestroy
 * clears that Handler's queue.
 */
package com.telvidor.biostatus

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

class Splash : AppCompatActivity() {
    private var imageview: ImageView? = null
    /**
     * Created with no looper argument while the activity is built on the main thread, so posted
     * work runs on the main thread.
     */
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the splash layout is laid out without the status bar.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.splash)
        imageview = findViewById(R.id.imaage)
        val animation = AnimationUtils.loadAnimation(this, R.anim.textanimcode)
        imageview!!.animation = animation
        handler.postDelayed({
            startActivity(
                    Intent(
                            this@Splash,
                            HomeActivity::class.java
                    )
            )
            // finish drops the splash from the back stack once home is started.
            finish()
        }, 3000)
    }

    // Back or a rotation destroys the splash before the 3000 ms: its pending start goes too.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
