// Stand-in for the Chartboost SDK's errors.
package com.chartboost.sdk.events

class StartError(val code: Code) { enum class Code { INVALID_CREDENTIALS } }

class CacheError(val code: Code) { enum class Code { NO_AD_FOUND } }
