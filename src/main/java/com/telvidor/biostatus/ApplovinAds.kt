/*
 * Asks the AppLovin ad service for the next interstitial and, only when the action is "show",
 * displays it over the kept activity. The call returns at once, and the ad arrives later through
 * adReceived.
 */
package com.telvidor.biostatus

import android.app.Activity
import com.applovin.adview.AppLovinInterstitialAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk

// Interstitial ads through the AppLovin SDK. The activity is kept, and used only when a load is
// asked for, so this may be built before the activity has a context.
class ApplovinAds(private val activity: Activity) {
    fun load_Applovin_Interstitial(action: String) {
        val sdk = AppLovinSdk.getInstance(activity)
        sdk.adService.loadNextAd(AppLovinAdSize.INTERSTITIAL, object : AppLovinAdLoadListener {
            override fun adReceived(ad: AppLovinAd) {
                if (action == "show") AppLovinInterstitialAd.create(sdk, activity).showAndRender(ad)
            }

            // A failed load is dropped: nothing shows and no retry follows.
            override fun failedToReceiveAd(errorCode: Int) {}
        })
    }
}
