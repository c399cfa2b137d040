/*
 * Starts a download the first time a programme's subject list arrives empty, then detaches itself
 * from downloading so later empty lists don't start another. A null list is ignored.
 */
package com.syterix.pastexampapers.viewmodel

import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject

internal class SubjectsChangedObserver(private val viewModel: ProgrammeViewModel) : Observer<List<Subject>?> {

    override fun onChanged(t: List<Subject>?) {
        onSubjectsChanged(t)
    }

    fun onSubjectsChanged(subjects: List<Subject>?) {
        if (subjects != null && subjects.isEmpty()) {
            viewModel.downloadPaper()
            ProgrammeViewModel.getDownloadingLive(viewModel).removeSource(viewModel.getSubjects())
        }
    }
}
