/*
 * Moves the min year spinner to the position of the observed year in the shared years adapter;
 * with years [2015, 2016, 2017], value 2017 gives position 2, and null or an absent year gives -1
 * (INVALID_POSITION).
 */
package com.syterix.pastexampapers.ui

import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.Observer

internal class MinYearObserver(private val fragment: BatchDownloadFragment, private val minYearSpinner: Spinner, private val maxYearSpinner: Spinner) : Observer<Int?> {
    override fun onChanged(selectedIndex: Int?) {
        minYearSpinner.setSelection(if (selectedIndex == null) AdapterView.INVALID_POSITION else fragment.yearsAdapter.getPosition(selectedIndex))
    }

}
