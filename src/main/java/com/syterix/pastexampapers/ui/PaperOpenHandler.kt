/*
 * Handles a tap on a starred paper row, using the Paper stored in the view's tag. A downloaded
 * paper (3) offers deletion, and a paper not yet downloaded (0) offers a download. Other statuses
 * do nothing. Both dialogs are shown on the starred fragment's fragment manager.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperOpenHandler(private val adapter: ProgrammeActivity.StarredFragment.PaperAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        val paper = v.tag as Paper
        // 3: downloaded, 0: not downloaded
        when (paper.downloadStatus) {
            3 -> DeleteDocumentDialog.newInstance(paper.id).show(adapter.starredFragment.fragmentManager, DeleteDocumentDialog::class.java.name)
            0 -> DownloadConfirmDialog.newInstance(paper.id).show(adapter.starredFragment.fragmentManager, DownloadConfirmDialog::class.java.name)
        }
    }
}
