/*
 * Extends each SessionsData (flag, subject, year) with the view model's current sessionName to
 * form a ResourceTypesData, and sets it on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.ResourceTypesData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.SessionsData

internal class TripleStringObserver(
    private val output : MediatorLiveData<ResourceTypesData>,
    private val viewModel : PastPapersViewModel,
    private val sessionSource : MediatorLiveData<String>
) : Observer<SessionsData> {
    override fun onChanged(subjectSession: SessionsData?) {
        emitSubjectSession(subjectSession)
    }

    fun emitSubjectSession(subjectSession : SessionsData?) {
        // A null input keeps sessionName but nulls the other three fields, so the mappers that
        // require subject and year return null for it.
        output.setValue(ResourceTypesData(
            subjectSession?.offlineOnly,
            subjectSession?.subject,
            subjectSession?.year,
            viewModel.sessionName.value
        ))
    }
}
