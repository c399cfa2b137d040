/*
 * Extends each ResourceTypesData (flag, subject, year, session) with the view model's current
 * resourceTypeName to form a PapersData, which it sets on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.PapersData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.ResourceTypesData

internal class QuadTupleObserver(
    private val output : MediatorLiveData<PapersData>,
    private val viewModel : PastPapersViewModel,
    private val sessionSource : MediatorLiveData<String>
) : Observer<ResourceTypesData> {
    override fun onChanged(subjectSessionResource: ResourceTypesData?) {
        emitSessionPaper(subjectSessionResource)
    }

    fun emitSessionPaper(subjectSessionResource : ResourceTypesData?) {
        // A null input still emits, with the first four fields null and only the resource type
        // taken from the view model; PaperListingsMapper maps such a value to null rather than a
        // query.
        output.setValue(PapersData(
            subjectSessionResource?.offlineOnly,
            subjectSessionResource?.subject,
            subjectSessionResource?.year,
            subjectSessionResource?.session,
            viewModel.resourceTypeName.value
        ))
    }
}
