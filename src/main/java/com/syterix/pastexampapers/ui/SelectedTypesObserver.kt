/*
 * Gives the adapter the observed set of chosen resource types; the adapter keeps that same set,
 * and row clicks edit it in place.
 */
package com.syterix.pastexampapers.ui

import android.widget.Spinner
import androidx.lifecycle.Observer

internal class SelectedTypesObserver(private val fragment: BatchDownloadFragment, private val minYearSpinner: Spinner, private val maxYearSpinner: Spinner) : Observer<MutableSet<String>?> {
    override fun onChanged(selected: MutableSet<String>?) {
        fragment.resourceTypesAdapter.selected = selected
    }

}
