/*
 * Turns taps on a paper's status view in the sectioned list into a confirmation dialog, chosen by
 * the Paper in the view's tag and shown on the owning fragment's manager under the dialog's class
 * name.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

class SectionedPapersStatusClickHandler(private val owner: SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // A tag that is null or not a Paper makes this cast throw.
        val paper = v.tag as Paper
        // Status 0 asks to download and status 3 asks to delete; any other status ignores the tap.
        when (paper.downloadStatus) {
            0 -> {
                DownloadConfirmDialog.newInstance(paper.id)
                    .show(owner.fragment.fragmentManager, DownloadConfirmDialog::class.java.name)
            }
            3 -> {
                DeleteDocumentDialog.newInstance(paper.id)
                    .show(owner.fragment.fragmentManager,
                        DeleteDocumentDialog::class.java.name)
            }
        }
    }
}
