/*
 * Handles long clicks on starred paper rows by reading the Paper from the view's tag. A downloaded
 * paper (status 3) opens DocumentOptionsDialog and returns true to consume the click. Any other
 * status returns false, so the long click is not handled.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperLongClickHandler(private val adapter: ProgrammeActivity.StarredFragment.PaperAdapter): (View) -> Boolean {

    override fun invoke(v: View): Boolean {
        // The row view's tag must hold a Paper, otherwise this cast throws ClassCastException.
        val paper = v.tag as Paper
        // 3: the paper has been downloaded
        return if (paper.downloadStatus == 3) {
            DocumentOptionsDialog.newInstance(paper.id)
                    .show(adapter.starredFragment.fragmentManager, DocumentOptionsDialog::class.java.name)
            true
        } else false
    }
}
