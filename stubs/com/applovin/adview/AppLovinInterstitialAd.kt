// A plain stand-in for the AppLovin SDK's interstitial view: showing an ad shows a placeholder
// dialog with the word "Ad" that the user closes.
package com.applovin.adview

import android.app.AlertDialog
import android.content.Context
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdk

class AppLovinInterstitialAd private constructor(private val context: Context) {
    fun showAndRender(ad: AppLovinAd) {
        // The ad is ignored; AppLovin would render it full screen.
        AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null).show()
    }

    companion object {
        fun create(sdk: AppLovinSdk, context: Context) = AppLovinInterstitialAd(context)
    }
}
