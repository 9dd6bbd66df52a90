/*
 * Wraps Chartboost ads as mediation agents. Each request builds a fresh SDK ad with this agent as
 * its callback and caches it, onCached turns the cache result into loaded or failed-to-load, and
 * dismiss and reward map to closed and completed. showAd must follow requestAd, because requestAd
 * creates the ad or view that showAd uses.
 */
package com.cleversolutions.adapters.chartboost

import com.chartboost.sdk.Mediation
import com.chartboost.sdk.ads.*
import com.chartboost.sdk.callbacks.*
import com.chartboost.sdk.events.CacheError
import com.cleversolutions.ads.mediation.*

// MediationAgent's onAdShown and onAdClicked take Chartboost's calls.
private fun MediationAgent.onCached(error: CacheError?) =
    if (error == null) onAdLoaded() else onAdFailedToLoad(error.code.name)

open class InterstitialAgent(
    private val location: String,
    private val mediation: Mediation,
    private val rewarded: Boolean = false
) : MediationAgent(), RewardedCallback {
    private lateinit var ad: Interstitial

    override fun requestAd() {
        // Rewarded extends Interstitial, so this one field holds either kind, and each request
        // replaces the previous object.
        ad = if (rewarded) Rewarded(location, this, mediation) else Interstitial(location, this, mediation)
        ad.cache()
    }

    override fun showAd() = ad.show()

    override fun onAdLoaded(error: CacheError?) = onCached(error)

    override fun onAdDismiss() = onAdClosed()

    override fun onRewardEarned() = onAdCompleted()
}

class RewardedAgent(location: String, mediation: Mediation) : InterstitialAgent(location, mediation, true)

class BannerAgent(private val location: String, private val mediation: Mediation) :
    MediationBannerAgent(), AdCallback {
    override fun requestAd() {
        val banner = Banner(context, location, this, mediation)
        view = banner
        banner.cache()
    }

    override fun showAd() = (view as Banner).show()

    override fun onAdLoaded(error: CacheError?) = onCached(error)
}
