/*
 * Reacts to a tap on a paper according to its downloadStatus, read from the Paper in the view's
 * tag. Status 0 opens a DownloadConfirmDialog and status 3 a DeleteDocumentDialog for that paper's
 * id, both on the owning fragment's manager; any other status does nothing.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperTypeClickHandler(private val owner: SubjectActivity.PapersFragment.PapersAdapter) : (View) -> Unit {

    fun openPaperType(v: View) {
        val paper = v.tag as Paper
        when (paper.downloadStatus) {
            0 -> {
                DownloadConfirmDialog.newInstance(paper.id).show(owner.fragment.requireFragmentManager(), DownloadConfirmDialog::class.java.name)
            }
            3 -> {
                DeleteDocumentDialog.newInstance(paper.id).show(owner.fragment.requireFragmentManager(), DeleteDocumentDialog::class.java.name)
            }
        }
    }

    override fun invoke(p1: View) = openPaperType(p1)

}
