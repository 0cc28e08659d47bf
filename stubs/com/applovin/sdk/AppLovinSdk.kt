// A plain stand-in for the AppLovin SDK (an ad service, not served here): only the members that
// this app calls. It loads no real ads; a load answers on the main thread with a placeholder ad.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppLovinSdk private constructor() {
    val adService = AppLovinAdService()

    companion object {
        private val sdk = AppLovinSdk()
        private var initialized = false

        // Only sets a flag and ignores context, whereas AppLovin's initializeSdk starts the SDK's
        // asynchronous setup.
        fun initializeSdk(context: Context) {
            initialized = true
        }

        fun getInstance(context: Context) = sdk
    }

    class AppLovinAdService {
        // Before initializeSdk, loads fail as with the real SDK's missing setup.
        fun loadNextAd(size: AppLovinAdSize, listener: AppLovinAdLoadListener) {
            Handler(Looper.getMainLooper()).post {
                if (initialized) listener.adReceived(AppLovinAd(size)) else listener.failedToReceiveAd(-1)
            }
        }
    }
}

enum class AppLovinAdSize { INTERSTITIAL }

class AppLovinAd(val size: AppLovinAdSize)

interface AppLovinAdLoadListener {
    fun adReceived(ad: AppLovinAd)
    fun failedToReceiveAd(errorCode: Int)
}
