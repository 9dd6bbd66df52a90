// Stand-in for the Chartboost SDK's privacy consents.
package com.chartboost.sdk.privacy.model

open class DataUseConsent(val consent: Any)

class GDPR(consent: GDPR_CONSENT) : DataUseConsent(consent) { enum class GDPR_CONSENT { NON_BEHAVIORAL, BEHAVIORAL } }

class CCPA(consent: CCPA_CONSENT) : DataUseConsent(consent) { enum class CCPA_CONSENT { OPT_OUT_SALE, OPT_IN_SALE } }

class COPPA(isChildDirected: Boolean) : DataUseConsent(isChildDirected)
