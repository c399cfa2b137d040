/*
 * Rebuilds a SessionsData whenever the selected year changes, combining it with the view model's
 * current offlineOnly and subject values.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel.SessionsData

internal class IndexSelectionObserver(
    private val output : MediatorLiveData<SessionsData>,
    private val viewModel : PastPapersViewModel,
    private val selectionSource : MediatorLiveData<Subject>
) : Observer<Int> {
    override fun onChanged(year: Int?) {
        emitIndexed(year)
    }

    fun emitIndexed(year : Int?) {
        // setValue must run on the main thread, as LiveData requires.
        output.setValue(SessionsData(viewModel.offlineOnly.value, viewModel.subject.value, year))
    }
}
