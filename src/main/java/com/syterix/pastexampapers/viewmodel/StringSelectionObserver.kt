/*
 * When the session name changes, builds a ResourceTypesData from the view model's current
 * offlineOnly, subject and yearId plus that session, and sets it on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.ResourceTypesData

internal class StringSelectionObserver(
    private val output : MediatorLiveData<ResourceTypesData>,
    private val viewModel : PastPapersViewModel,
    private val sessionSource : MediatorLiveData<String>
) : Observer<String> {
    override fun onChanged(session: String?) {
        emitTitled(session)
    }

    fun emitTitled(session : String?) {
        // Only the session comes from the event; the other three are read from the view model at
        // this moment and may be null.
        output.setValue(ResourceTypesData(
            viewModel.offlineOnly.value,
            viewModel.subject.value,
            viewModel.yearId.value,
            session
        ))
    }
}
