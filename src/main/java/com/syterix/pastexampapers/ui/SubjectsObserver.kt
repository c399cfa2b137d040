/*
 * Forwards each subject list from LiveData, null included, to the fragment's recycler adapter
 * through setItems. The adapter is cast to SubjectAdapter on every change, so any other adapter
 * type throws ClassCastException.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.model.Subject

internal class SubjectsObserver(private val fragment: ProgrammeActivity.AllProgrammesFragment,
                                                   private val refreshLayout: SwipeRefreshLayout) : Observer<List<Subject>?> {

    override fun onChanged(subjects: List<Subject>?) {
        updateSubjects(subjects)
    }

    private fun updateSubjects(subjects: List<Subject>?) {
        val adapter = fragment.recyclerAdapter as ProgrammeActivity.AllProgrammesFragment.SubjectAdapter
        adapter.setItems(subjects)
    }
}
