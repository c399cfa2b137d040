/*
 * Passes the year at the chosen position of the shared years adapter to the view model's
 * setPaperType, which the max year spinner reflects back; clearing the selection changes nothing.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import android.widget.AdapterView

class MaxYearSpinnerListener(private val fragment: BatchDownloadFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        fragment.viewModel.setPaperType(fragment.yearsAdapter.getItem(position))
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
