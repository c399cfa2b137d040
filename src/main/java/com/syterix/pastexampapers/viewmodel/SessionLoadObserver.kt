/*
 * On each subject change, re-registers sessionModel's years LiveData on output with an
 * EmptyListObserver, which fetches papers when that list is empty.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject

internal class SessionLoadObserver(
    internal val sessionModel: PapersViewModel,
    internal val output : MediatorLiveData<Subject>
) : Observer<Subject> {
    override fun onChanged(subject: Subject?) {
        loadPapers(subject)
    }

    fun loadPapers(subjectDM : Subject?) {
        // Removing first stops addSource from rejecting a source already attached with a different
        // observer.
        output.removeSource(sessionModel.getYears())
        output.addSource(sessionModel.getYears(), EmptyListObserver(this))
    }
}
