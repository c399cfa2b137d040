/*
 * Opens the paper viewer for one paper once the interstitial shown for it is closed, then requests
 * a new ad.
 */
package com.syterix.pastexampapers.ui

import android.content.Intent
import com.syterix.pastexampapers.PaperConstants
import com.syterix.pastexampapers.model.Paper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class PaperAdListener internal constructor(
        private val observer: PaperClickObserver,
        private val paper: Paper): AdListener() {

    override fun onAdClosed() {
        observer.activity.startActivity(Intent(observer.activity, PaperActivity::class.java)
                .putExtra("id", paper.id))
        // Later taps check isLoaded(), so reloading here lets the next open show an ad.
        observer.activity.interstitialAd.loadAd(AdRequest.Builder()
                .addTestDevice(PaperConstants.DEFAULT_VALUE)
                .build())
    }
}
