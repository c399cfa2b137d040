/*
 * Pushes a new (year, session) pair into the given mediator whenever the session changes, taking
 * the year from the view model.
 */
package com.syterix.pastexampapers.viewmodel

import android.util.Pair
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SessionPairObserver(private val viewModel: PapersViewModel, private val pairLiveData: MediatorLiveData<Pair<Int?, Int?>>) : Observer<Int> {

    override fun onChanged(session: Int?) {
        pairLiveData.value = Pair.create(viewModel.getYear().value, session)
    }
}
