/*
 * Opens the subject screen once the interstitial closes, passing the current offline-only flag,
 * then loads a fresh ad so a later click can show one.
 */
package com.syterix.pastexampapers.ui

import com.syterix.pastexampapers.PaperConstants
import com.syterix.pastexampapers.model.Subject
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class SubjectAdListener internal constructor(
        private val observer: SubjectClickObserver,
        private val subject: Subject): AdListener() {

    override fun onAdClosed() {
        SubjectActivity.launch(observer.activity, subject.id, observer.activity.viewModel.getOfflineOnly().value!!)
        observer.activity.interstitialAd.loadAd(AdRequest.Builder()
                .addTestDevice(PaperConstants.DEFAULT_VALUE)
                .build())
    }
}
