/*
 * Pushes a (year, paper type) pair into the given mediator whenever the year changes, taking the
 * paper type from the view model.
 */
package com.syterix.pastexampapers.viewmodel

import android.util.Pair
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class YearPairObserver(private val viewModel: PapersViewModel, private val pairLiveData: MediatorLiveData<Pair<Int?, Int?>>) : Observer<Int> {

    override fun onChanged(year: Int?) {
        pairLiveData.value = Pair.create(year, viewModel.getPaperType().value)
    }
}
