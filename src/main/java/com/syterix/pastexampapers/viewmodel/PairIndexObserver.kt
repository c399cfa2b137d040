/*
 * Converts each YearsData (offline flag plus subject) into a SessionsData by adding the view
 * model's current yearId, and sets it on output.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.SessionsData
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.YearsData

internal class PairIndexObserver(
    private val output : MediatorLiveData<SessionsData>,
    private val viewModel : PastPapersViewModel,
    private val indexSource : MediatorLiveData<Int>
) : Observer<YearsData> {
    override fun onChanged(pair: YearsData?) {
        emitCombined(pair)
    }

    fun emitCombined(pair : YearsData?) {
        // A null pair yields null flag and subject but still carries the current year.
        output.setValue(SessionsData(pair?.offlineOnly, pair?.subject, viewModel.yearId.value))
    }
}
