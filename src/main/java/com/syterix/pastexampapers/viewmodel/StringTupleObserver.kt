/*
 * When the resource type changes, builds a PapersData from the view model's current offlineOnly,
 * subject, yearId and sessionName plus that resource type, and sets it on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.PapersData

internal class StringTupleObserver(
    private val output : MediatorLiveData<PapersData>,
    private val viewModel : PastPapersViewModel,
    private val sessionSource : MediatorLiveData<String>
) : Observer<String> {
    override fun onChanged(resourceType: String?) {
        emitTitledPaper(resourceType)
    }

    fun emitTitledPaper(resourceType : String?) {
        // A null resource type still emits, and PaperListingsMapper turns such a value into null
        // rather than a query.
        output.setValue(PapersData(
            viewModel.offlineOnly.value,
            viewModel.subject.value,
            viewModel.yearId.value,
            viewModel.sessionName.value,
            resourceType
        ))
    }
}
