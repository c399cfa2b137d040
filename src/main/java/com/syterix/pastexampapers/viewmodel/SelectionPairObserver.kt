/*
 * Counterpart to SelectionFlagObserver: when the subject changes, pairs it with the view model's
 * current offlineOnly value as a YearsData and sets it on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.YearsData

internal class SelectionPairObserver(private val output : MediatorLiveData<YearsData>, private val viewModel : PastPapersViewModel) : Observer<Subject> {
    override fun onChanged(subject: Subject?) {
        emitWithFlag(subject)
    }

    fun emitWithFlag(subject : Subject?) {
        output.setValue(YearsData(viewModel.offlineOnly.value, subject))
    }
}
