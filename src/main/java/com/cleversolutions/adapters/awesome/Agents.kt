/*
 * Bridges SuperAwesome events into mediation agent callbacks through report, which maps each event
 * one to one, except that adEnded counts as completion only for rewarded agents. The full-screen
 * agent drives a shared SDK object, while the banner agent builds its own SABannerAd view on each
 * request.
 */
package com.cleversolutions.adapters.awesome

import com.cleversolutions.ads.mediation.*
import tv.superawesome.sdk.publisher.*

internal fun MediationAgent.report(event: SAEvent, rewarded: Boolean) = when (event) {
    SAEvent.adLoaded -> onAdLoaded()
    SAEvent.adFailedToLoad -> onAdFailedToLoad(event.name)
    SAEvent.adShown -> onAdShown()
    SAEvent.adClicked -> onAdClicked()
    SAEvent.adEnded -> if (rewarded) onAdCompleted() else Unit
    SAEvent.adClosed -> onAdClosed()
}

class AwesomeInterstitialAgent(private val id: Int, isVideo: Boolean, private val isRewarded: Boolean) :
    MediationAgent(), SAInterface {
    val ad = if (isVideo) SAVideoAd else SAInterstitialAd

    // The SDK keeps one listener for each ad type.
    override fun requestAd() {
        ad.setListener(this)
        ad.load(id, context)
    }

    override fun showAd() {
        // The listener is set again here because another agent of the same ad type may have taken
        // the shared listener after this one loaded.
        ad.setListener(this)
        ad.play(id, context)
    }

    override fun onEvent(placementId: Int, event: SAEvent) {
        // The shared object can report events for other placements, and those are ignored.
        if (placementId == id) report(event, isRewarded)
    }
}

class AwesomeBannerAgent(val id: Int) : MediationBannerAgent(), SAInterface {
    override fun requestAd() {
        val banner = SABannerAd(context)
        view = banner
        banner.setListener(this)
        banner.load(id)
    }

    override fun showAd() = (view as SABannerAd).play(context)

    override fun onEvent(placementId: Int, event: SAEvent) = report(event, false)
}
