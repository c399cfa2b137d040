/*
 * Records the chosen programme as a Firebase Analytics user property, then stops the downloading
 * mediator from observing the programme source.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Programme
import com.google.firebase.analytics.FirebaseAnalytics

internal class ProgrammeAnalyticsObserver(private val viewModel : ProgrammeViewModel) : Observer<Programme> {
    override fun onChanged(programme: Programme?) {
        recordProgramme(programme)
    }

    fun recordProgramme(programme: Programme?) {
        // Null programmes are ignored, so the source stays attached until a non-null value
        // arrives; removing it makes the recording one-shot.
        if (programme != null) {
            FirebaseAnalytics.getInstance(viewModel.getApplication()).setUserProperty("Programme", programme.programmeName)
            ProgrammeViewModel.getDownloadingLive(viewModel).removeSource(ProgrammeViewModel.getProgrammeLive(viewModel))
        }
    }
}
