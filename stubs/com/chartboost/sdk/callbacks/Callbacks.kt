// Stand-in for the Chartboost SDK's callbacks.
package com.chartboost.sdk.callbacks

import com.chartboost.sdk.events.*

interface StartCallback { fun onStartCompleted(error: StartError?) }

/**
 * Chartboost's own ad callbacks also pass an event object to each method; these stub methods
 * receive none.
 */
interface AdCallback {
    fun onAdLoaded(error: CacheError?)
    fun onAdShown()
    fun onAdClicked()
}

interface RewardedCallback : AdCallback {
    fun onAdDismiss()
    fun onRewardEarned()
}
