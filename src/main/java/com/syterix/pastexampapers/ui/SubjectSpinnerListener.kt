/*
 * Sends the subject at the chosen spinner position to the view model's setSubject; the !! requires
 * a non-null subject there, and clearing the selection does nothing.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import android.widget.AdapterView

class SubjectSpinnerListener(private val fragment: BatchDownloadFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val item = fragment.subjectsAdapter.getItem(position)!!
        fragment.viewModel.setSubject(item)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}

}
