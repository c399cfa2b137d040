/*
 * When the interstitial ad is closed, starts the held intent from the activity. It then requests a
 * new ad into the same InterstitialAd, so one can be loaded for the next showing.
 */
package com.syterix.pastexampapers.ui

import android.content.Intent
import com.syterix.pastexampapers.PaperConstants
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdListener(
    private val ad: InterstitialAd,
    private val activity: SubjectActivity,
    private val intent: Intent) : AdListener() {

    override fun onAdClosed() {
        activity.startActivity(intent)
        ad.loadAd(AdRequest.Builder().addTestDevice(PaperConstants.DEFAULT_VALUE).build())
    }
}
