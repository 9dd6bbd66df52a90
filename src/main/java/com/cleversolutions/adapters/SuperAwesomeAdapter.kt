/*
 * Adapts the SuperAwesome SDK to the mediation framework. It reads the SDK version from its text
 * and picks a banner id by ad height, with fallback keys. The interstitial type is chosen from the
 * mediation label or a setting, and bidding is passed to crossMediation only when the matching
 * remote field is set. initMain sets global video-ad options and test mode, then hands off
 * completion to onInitializeDelayed.
 */
package com.cleversolutions.adapters

import com.cleversolutions.adapters.awesome.AwesomeBannerAgent
import com.cleversolutions.adapters.awesome.AwesomeInterstitialAgent
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.bidding.BiddingUnit
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationAgent
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.cleversolutions.ads.mediation.MediationInfo

import tv.superawesome.sdk.publisher.AwesomeAds
import tv.superawesome.sdk.publisher.SAInterstitialAd
import tv.superawesome.sdk.publisher.SAVersion
import tv.superawesome.sdk.publisher.SAVideoAd

class SuperAwesomeAdapter : MediationAdapter("SuperAwesome") {

    override fun getAdapterVersion() = "8.4.0.0"

    override fun getNetworkClass() = SAInterstitialAd::class

    override fun getRequiredVersion() = "8.4.0"

    override fun getVersionAndVerify(): String {
        val fullVersion = SAVersion.getSDKVersion(null)
        // Keeps the text after the first '_'. With no '_' present, indexOf returns -1, so the
        // whole string is returned.
        return fullVersion.substring(fullVersion.indexOf('_') + 1)
    }

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAgent {
        if (size.height < 50) {
            return super.initBanner(info, size)
        }
        val settings = info.readSettings()
        // A height of 250 or more tries banner_IdMREC and then banner_mpu. A height of 90 to 249
        // tries banner_IdLEAD and then banner_tablet. A height of 50 to 89 starts at 0. A value of
        // 0 means no id was set.
        var id = when {
            size.height > 249 -> {
                settings.optInt("banner_IdMREC", 0).let {
                    if (it == 0) settings.optInt("banner_mpu", 0) else it
                }
            }
            // Leaderboard
            size.height > 89 -> {
                settings.optInt("banner_IdLEAD", 0).let {
                    if (it == 0) settings.optInt("banner_tablet", 0) else it
                }
            }
            // Standard banner
            else -> 0
        }
        // Any id still 0 falls back to banner_Id. Example: height 250 with banner_IdMREC and
        // banner_mpu both 0 ends on banner_Id.
        if (id == 0) {
            id = settings.getInt("banner_Id")
        }
        return AwesomeBannerAgent(id)
    }

    override fun initBidding(adType: Int, info: MediationInfo, adSize: AdSize?): BiddingUnit? {
        // An adType of 1 never gets a bidding unit.
        if (adType == 1) return null
        val field = getRemoteField(adType, adSize, true, true) ?: return null
        val settings = info.readSettings()
        // Bidding is set up only when the remote field holds a non-zero int; a missing field reads
        // as 0.
        return if (settings.optInt(field) != 0) settings.crossMediation(info) else null
    }

    override fun initInterstitial(info: MediationInfo): MediationAgent {
        val settings = info.readSettings()
        val id = settings.getInt("inter_Id")
        // Forced by Interstitial type in mediation. Or no forced but exist Super Awesome Video Id
        val isVideo = info.label == "Video" || settings.optInt("isInterVideo", 0) > 0
        return AwesomeInterstitialAgent(id, isVideo, false)
    }

    /**
     * Rewarded ads always pass true for both flags, unlike interstitials, whose video flag depends
     * on the label or the setting.
     */
    override fun initRewarded(info: MediationInfo) =
        AwesomeInterstitialAgent(info.readSettings().getInt("reward_Id"), true, true)

    override fun initMain() {
        // The SAVideoAd setters are static, so they apply to every video ad loaded later.
        AwesomeAds.init(contextService.application, settings.debugMode)
        SAVideoAd.setSmallClick(true)
        SAVideoAd.setCloseAtEnd(true)
        SAVideoAd.setCloseButton(false)
        if (isDemoAdMode) {
            SAVideoAd.setTestMode(true)
            SAInterstitialAd.setTestMode(true)
        }
        // Completion is handed to onInitializeDelayed instead of being reported through
        // onInitialized here.
        onInitializeDelayed()
    }
}
