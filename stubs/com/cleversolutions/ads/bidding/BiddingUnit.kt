// Stand-in for the mediation host SDK's bidding unit.
package com.cleversolutions.ads.bidding

import com.cleversolutions.ads.mediation.MediationInfo

class BiddingUnit(info: MediationInfo)
