/*
 * Configures the TargetAdManager singleton and reports success at once, with no asynchronous start
 * step. initMain must set debug mode, demo mode, the context service and the tablet flag before
 * calling start(). Each agent is built straight from the MediationInfo, and the ad type decides
 * between interstitial and rewarded.
 */
package com.cleversolutions.adapters

import android.content.res.Configuration
import android.util.DisplayMetrics

import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.cleversolutions.ads.mediation.MediationInfo
import com.cleversolutions.targetad.TargetAdManager
import com.cleversolutions.targetad.TargetBannerAgent
import com.cleversolutions.targetad.TargetAgent
import com.cleversolutions.targetad.views.InterstitialAdActivity

class PSVTargetAdapter : MediationAdapter("PSVTarget") {

    override fun getAdapterVersion() = "2.9.3"

    override fun getNetworkClass() = InterstitialAdActivity::class

    /**
     * No required version is given, and getVersionAndVerify returns a constant equal to the
     * adapter version.
     */
    override fun getRequiredVersion() = ""

    override fun getVersionAndVerify() = "2.9.3"

    /**
     * No size is passed in, so every banner request gets the same agent whatever its height.
     */
    override fun initBanner(info: MediationInfo): MediationBannerAgent {
        return TargetBannerAgent(info, true)
    }

    override fun initInterstitial(info: MediationInfo) = TargetAgent(info, AdType.Interstitial)

    override fun initRewarded(info: MediationInfo) = TargetAgent(info, AdType.Rewarded)

    override fun initMain() {
        onDebugModeChanged(settings.debugMode)
        val manager = TargetAdManager
        manager.setDemoMode(isDemoAdMode)
        manager.setContextService(contextService)
        val resources = contextService.context.resources
        val metrics = resources.displayMetrics
        // Extra large screen with one of the common tablet densities
        val tablet = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE && (metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                || metrics.densityDpi == DisplayMetrics.DENSITY_TV
                || metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH)
        manager.setTablet(tablet)
        manager.start()
        // Reported right after start() returns, with no callback to wait for.
        onInitialized(true, "")
    }

    override fun onDebugModeChanged(debug: Boolean) {
        TargetAdManager.setDebugMode(debug)
    }
}
