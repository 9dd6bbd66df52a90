// Stand-in for the Chartboost SDK's ads.
package com.chartboost.sdk.ads

import android.content.Context
import android.view.View
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.*
import com.chartboost.sdk.events.CacheError

/**
 * Caches instantly, failing only on an empty location; the real SDK downloads the ad first.
 */
private fun AdCallback.cache(location: String) =
    onAdLoaded(if (location.isEmpty()) CacheError(CacheError.Code.NO_AD_FOUND) else null)

open class Interstitial(val location: String, protected val callback: RewardedCallback, mediation: Mediation?) {
    fun cache() = callback.cache(location)
    open fun show() = callback.run { onAdShown(); onAdDismiss() }
}

class Rewarded(location: String, callback: RewardedCallback, mediation: Mediation?) :
    Interstitial(location, callback, mediation) {
    override fun show() = callback.run { onAdShown(); onRewardEarned(); onAdDismiss() }
}

class Banner(context: Context, val location: String, private val callback: AdCallback, mediation: Mediation?) :
    View(context) {
    init { setOnClickListener { callback.onAdClicked() } }
    fun cache() = callback.cache(location)
    fun show() = callback.onAdShown()
}
