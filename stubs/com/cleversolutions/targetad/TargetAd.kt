// Stand-in for the PSV Target ad SDK.
package com.cleversolutions.targetad

import android.view.View
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.*

object TargetAdManager {
    var debug = false
    var demo = false
    var tablet = false; private set
    var service: ContextService? = null
    var started = false

    fun setDebugMode(debug: Boolean) { this.debug = debug }
    fun setDemoMode(demo: Boolean) { this.demo = demo }
    fun setContextService(service: ContextService) { this.service = service }
    fun setTablet(tablet: Boolean) { this.tablet = tablet }
    fun start() { started = true }
}

class TargetAgent(info: MediationInfo, private val adType: AdType) : MediationAgent() {
    override fun requestAd() = onAdLoaded()
    override fun showAd() {
        onAdShown()
        if (adType == AdType.Rewarded) onAdCompleted()
        onAdClosed()
    }
}

class TargetBannerAgent(info: MediationInfo, flag: Boolean) : MediationBannerAgent() {
    override fun requestAd() {
        view = View(context)
        onAdLoaded()
    }
    override fun showAd() = onAdShown()
}
