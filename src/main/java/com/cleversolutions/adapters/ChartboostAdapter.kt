/*
 * Connects the Chartboost SDK to the mediation framework. prepareSettings fills the app id and
 * signature from the mediation settings, getVerifyError checks them and the OS level, and initMain
 * applies privacy consent and the logging level before it starts the SDK. The adapter is its own
 * StartCallback, so the start result comes back through onStartCompleted and is passed on to
 * onInitialized. The banner, interstitial and rewarded agents each read their placement id from
 * the settings and all share one Mediation descriptor.
 */
package com.cleversolutions.adapters

import android.content.Context
import android.os.Build

import com.chartboost.sdk.Chartboost
import com.chartboost.sdk.LoggingLevel
import com.chartboost.sdk.Mediation
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.privacy.model.CCPA
import com.chartboost.sdk.privacy.model.COPPA
import com.chartboost.sdk.privacy.model.GDPR
import com.chartboost.sdk.view.CBImpressionActivity
import com.cleversolutions.adapters.chartboost.BannerAgent
import com.cleversolutions.adapters.chartboost.InterstitialAgent
import com.cleversolutions.adapters.chartboost.RewardedAgent
import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.MediationAdapter
import com.cleversolutions.ads.mediation.MediationBannerAgent
import com.cleversolutions.ads.mediation.MediationInfo

class ChartboostAdapter : MediationAdapter("Chartboost"), StartCallback {

    /**
     * Set only by prepareSettings. While it is empty, isEarlyInit returns false and getVerifyError
     * reports it.
     */
    private var signature = ""

    /**
     * One descriptor with the mediation name and versions, passed to every agent this adapter
     * creates.
     */
    private val mediation = Mediation("CAS", CAS.getSDKVersion(), adapterVersion)

    override fun getAdapterVersion() = "9.1.0.0"

    override fun getNetworkClass() = CBImpressionActivity::class

    override fun getRequiredVersion() = "9.1.0"

    override fun getVersionAndVerify() = Chartboost.getSDKVersion()

    /**
     * The checks run in order and the first failure wins; an empty string means the setup passed.
     * Example: a 24-character id with a 32-character signature returns "Invalid App signature Id".
     */
    override fun getVerifyError(): String {
        return when {
            appID.isEmpty() -> "App Id is empty"
            appID.length != 24 -> "Invalid App Id"
            signature.isEmpty() -> "App Signature is empty"
            signature.length != 40 -> "Invalid App signature Id"
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP -> "Not supported below LOLLIPOP"
            else -> ""
        }
    }

    override fun initBanner(info: MediationInfo, size: AdSize): MediationBannerAgent {
        // Heights under 50 go to the base implementation; a height of 50 or more gets a Chartboost
        // banner using "banner_Id".
        return if (size.height < 50) {
            super.initBanner(info, size)
        } else BannerAgent(info.readSettings().getString("banner_Id"), mediation)
    }

    override fun initInterstitial(info: MediationInfo) =
        InterstitialAgent(info.readSettings().getString("inter_Id"), mediation)

    override fun initRewarded(info: MediationInfo) =
        RewardedAgent(info.readSettings().getString("reward_Id"), mediation)

    /**
     * True only after prepareSettings has found both the app id and the signature.
     */
    override fun isEarlyInit() = appID.isNotEmpty() && signature.isNotEmpty()

    /**
     * Privacy and logging are set before the start call so they apply to it. An SDK that is
     * already started is reported as a success without being started again.
     */
    override fun initMain() {
        val context = contextService.context
        updatePrivacyStatus(context)
        onDebugModeChanged(settings.debugMode)
        if (Chartboost.isSdkStarted()) {
            onInitialized(true, "")
        } else {
            Chartboost.startWithAppId(context, appID, signature, this)
        }
    }

    override fun onDebugModeChanged(debug: Boolean) {
        Chartboost.setLoggingLevel(if (debug) LoggingLevel.ALL else LoggingLevel.NONE)
    }

    /**
     * Reads only when either value is missing, so values already set are kept. A missing key gives
     * an empty string, which getVerifyError then reports.
     */
    override fun prepareSettings(info: MediationInfo) {
        if (appID.isEmpty() || signature.isEmpty()) {
            val settings = info.readSettings()
            appID = settings.optString("appId", "")
            signature = settings.optString("signature", "")
        }
    }

    /**
     * A null error means success; otherwise the error code's name becomes the failure message.
     */
    override fun onStartCompleted(error: StartError?) {
        if (error == null) {
            onInitialized(true, "")
        } else onInitialized(false, error.code.name)
    }

    /**
     * Each consent is sent only when the privacy settings return non-null, so an unknown answer
     * sends nothing. True maps to behavioral GDPR consent and to opting out of CCPA sale.
     */
    fun updatePrivacyStatus(context: Context) {
        privacySettings.hasConsentGDPR("Chartboost")?.apply {
            Chartboost.addDataUseConsent(context, GDPR(if (this) {
                GDPR.GDPR_CONSENT.BEHAVIORAL
            } else GDPR.GDPR_CONSENT.NON_BEHAVIORAL))
        }
        privacySettings.isOutSaleCCPA("Chartboost")?.apply {
            Chartboost.addDataUseConsent(context, CCPA(if (this) {
                CCPA.CCPA_CONSENT.OPT_OUT_SALE
            } else CCPA.CCPA_CONSENT.OPT_IN_SALE))
        }
        privacySettings.isAppliesCOPPA("Chartboost")?.apply {
            Chartboost.addDataUseConsent(context, COPPA(this))
        }
    }
}
