/*
 * Handles a subject click by reading the Subject stored in the view's tag and setting it on the
 * fragment view model's subjectSelected LiveData.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Subject

internal class SubjectClickAction(private val adapter: ProgrammeActivity.AllProgrammesFragment.SubjectAdapter) : (View) -> Unit {
    override fun invoke(view: View) {
        onSubjectClick(view)
    }

    private fun onSubjectClick(view: View) {
        // Throws ClassCastException if the tag is not a Subject.
        val subject = view.tag as Subject
        adapter.fragment.viewModel.subjectSelected.setValue(subject)
    }
}
