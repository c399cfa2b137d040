/*
 * Refills the subject spinner from each new list by clearing the adapter first and then adding
 * every subject, so a null list leaves the spinner empty rather than showing stale entries from an
 * earlier programme.
 */
package com.syterix.pastexampapers.ui

import android.widget.Spinner
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Subject

internal class SubjectSpinnerObserver(private val fragment: BatchDownloadFragment, private val minYearSpinner: Spinner, private val maxYearSpinner: Spinner) : Observer<List<Subject>?> {
    override fun onChanged(subjects: List<Subject>?) {
        updateSubjects(subjects)
    }

    private fun updateSubjects(subjects: List<Subject>?) {
        fragment.subjectsAdapter.clear()
        if (subjects != null) {
            fragment.subjectsAdapter.addAll(subjects)
        }
    }

}
