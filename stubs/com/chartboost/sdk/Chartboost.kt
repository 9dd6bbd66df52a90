// Stand-in for the Chartboost SDK.
package com.chartboost.sdk

import android.content.Context
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.privacy.model.DataUseConsent

enum class LoggingLevel { NONE, ALL }

class Mediation(mediationType: String, libraryVersion: String, adapterVersion: String)

object Chartboost {
    private var started = false
    var loggingLevel = LoggingLevel.NONE; private set
    val consents = HashMap<String, DataUseConsent>()

    fun getSDKVersion() = "9.1.0"
    fun isSdkStarted() = started
    fun setLoggingLevel(level: LoggingLevel) { loggingLevel = level }
    fun addDataUseConsent(context: Context, consent: DataUseConsent) {
        consents[consent.javaClass.simpleName] = consent
    }

    /**
     * Answers at once from credential lengths alone; the real SDK finishes start later, over the
     * network.
     */
    fun startWithAppId(context: Context, appId: String, appSignature: String, callback: StartCallback) {
        started = appId.length == 24 && appSignature.length == 40
        callback.onStartCompleted(if (started) null else StartError(StartError.Code.INVALID_CREDENTIALS))
    }
}
