/*
 * Hands each new list of resource types to the dialog's adapter, whose setter redraws all rows; a
 * null list leaves the adapter showing no rows at all.
 */
package com.syterix.pastexampapers.ui

import android.widget.Spinner
import androidx.lifecycle.Observer

internal class ResourceTypesObserver(private val fragment: BatchDownloadFragment, private val minYearSpinner: Spinner, private val maxYearSpinner: Spinner) : Observer<List<String>?> {
    override fun onChanged(strings: List<String>?) {
        updateResourceTypes(strings)
    }

    private fun updateResourceTypes(strings: List<String>?) {
        fragment.resourceTypesAdapter.items = strings
    }

}
