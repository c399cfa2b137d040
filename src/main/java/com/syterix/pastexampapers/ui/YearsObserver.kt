/*
 * Refills the years adapter from each new list, clearing it first; because both year spinners
 * share that adapter, one update changes both, and a null list empties them.
 */
package com.syterix.pastexampapers.ui

import android.widget.Spinner
import androidx.lifecycle.Observer

internal class YearsObserver(private val fragment: BatchDownloadFragment, private val minYearSpinner: Spinner, private val maxYearSpinner: Spinner) : Observer<List<Int?>?> {
    override fun onChanged(years: List<Int?>?) {
        updateYears(years)
    }

    private fun updateYears(years: List<Int?>?) {
        fragment.yearsAdapter.clear()
        if (years != null) {
            fragment.yearsAdapter.addAll(years)
        }
    }

}
