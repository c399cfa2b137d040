/*
 * When the offline-only flag changes, pairs it with the view model's current subject as a
 * YearsData and sets it on output; a null flag passes through unchanged.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.YearsData

internal class SelectionFlagObserver(private val output : MediatorLiveData<YearsData>, private val viewModel : PastPapersViewModel) : Observer<Boolean> {
    override fun onChanged(flag: Boolean?) {
        emitWithSelection(flag)
    }

    fun emitWithSelection(flag : Boolean?) {
        output.setValue(YearsData(flag, viewModel.subject.value))
    }
}
