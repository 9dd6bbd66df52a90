// Stand-in for the mediation host SDK.
package com.cleversolutions.ads.mediation

import android.app.Application
import android.content.Context
import android.view.View
import com.cleversolutions.ads.bidding.BiddingUnit
import org.json.JSONObject

class ContextService(val context: Context) { val application get() = context.applicationContext as Application }

class AdsSettings(val debugMode: Boolean)

class PrivacySettings(val gdpr: Boolean?, val ccpa: Boolean?, val coppa: Boolean?) {
    fun hasConsentGDPR(net: String) = gdpr
    fun isOutSaleCCPA(net: String) = ccpa
    fun isAppliesCOPPA(net: String) = coppa
}

class MediationInfo(val label: String, private val json: String) { fun readSettings() = MediationSettings(json) }

class MediationSettings(json: String) : JSONObject(json) { fun crossMediation(info: MediationInfo) = BiddingUnit(info) }

abstract class MediationAgent {
    lateinit var context: Context
    val reports = ArrayList<String>()
    abstract fun requestAd()
    abstract fun showAd()
    fun onAdLoaded() { reports += "loaded" }
    fun onAdFailedToLoad(reason: String) { reports += "failed to load: $reason" }
    fun onAdShown() { reports += "shown" }
    fun onAdClicked() { reports += "clicked" }
    fun onAdClosed() { reports += "closed" }
    fun onAdCompleted() { reports += "completed" }
}

abstract class MediationBannerAgent : MediationAgent() { var view: View? = null }
