/*
 * Provides the shared fixtures for the adapter tests, and a run that prints each adapter's
 * versions, verification error, initialization result and ad events without asserting anything.
 * host wires an adapter to the Robolectric application with test and privacy flags, applies the
 * settings JSON and returns its MediationInfo. play gives an agent the application context,
 * requests an ad, optionally shows it, and returns the recorded labels.
 */
package com.cleversolutions.adapters

import com.cleversolutions.ads.AdSize
import com.cleversolutions.ads.mediation.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

const val ID = "0123456789abcdef01234567"
/**
 * The signature is ID plus 16 characters, 40 in all, which matches the Chartboost stub's length
 * check.
 */
const val SETTINGS = """{"appId":"$ID","signature":"${ID}0123456789abcdef","banner_Id":1,"inter_Id":2,"reward_Id":3}"""

@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        for (adapter in listOf(ChartboostAdapter(), PSVTargetAdapter(), SuperAwesomeAdapter())) {
            val info = host(adapter, true, PrivacySettings(true, false, false))
            val name = adapter.javaClass.simpleName
            println("$name ${adapter.adapterVersion}, SDK ${adapter.versionAndVerify}: verify '${adapter.verifyError}'")
            adapter.initMain()
            // This lets initialization that was posted to the main looper finish before
            // initialized is read.
            idleMainLooper(1, SECONDS)
            println("  initialized: ${adapter.initialized}")
            println("  interstitial: ${play(adapter.initInterstitial(info))}")
            println("  rewarded: ${play(adapter.initRewarded(info))}")
            println("  banner: ${play(adapter.initBanner(info, AdSize(320, 50)))}")
        }
    }
}

fun host(adapter: MediationAdapter, test: Boolean, privacy: PrivacySettings = PrivacySettings(null, null, null),
         json: String = SETTINGS) = adapter.run {
    contextService = ContextService(getApplication())
    settings = AdsSettings(test)
    privacySettings = privacy
    isDemoAdMode = test
    MediationInfo("", json).also { prepareSettings(it) }
}

/**
 * play returns the agent's own reports list, so events that arrive later still appear in it.
 */
fun play(agent: MediationAgent, show: Boolean = true) = agent.run {
    context = getApplication()
    requestAd()
    if (show) showAd()
    reports
}
