/*
 * Opens the chosen subject's screen, first showing the interstitial when it is loaded and leaving
 * the launch to SubjectAdListener; a null subject is ignored.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject

internal class SubjectClickObserver(
        val activity: ProgrammeActivity): Observer<Subject?> {

    override fun onChanged(subject: Subject?) {
        if (subject != null) {
            if (activity.interstitialAd.isLoaded()) {
                with(activity.interstitialAd) {
                    setAdListener(SubjectAdListener(this@SubjectClickObserver, subject))
                    show()
                }
            } else {
                // Needs getOfflineOnly() to hold a value already.
                SubjectActivity.launch(activity, subject.id, activity.viewModel.getOfflineOnly().value!!)
            }
        }
    }
}
