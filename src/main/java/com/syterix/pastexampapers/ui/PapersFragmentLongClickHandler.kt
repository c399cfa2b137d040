/*
 * Opens a DocumentOptionsDialog for the tagged paper on long press only when its downloadStatus is
 * 3, returning true to consume the press; any other status returns false, leaving the long click
 * unconsumed.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PapersFragmentLongClickHandler(private val owner: SubjectActivity.PapersFragment.PapersAdapter) : (View) -> Boolean {
    fun onPaperLongClick(v: View): Boolean {
        val paper = v.tag as Paper
        return if (paper.downloadStatus == 3) {
            DocumentOptionsDialog.newInstance(paper.id).show(owner.fragment.requireFragmentManager(), DocumentOptionsDialog::class.java.name)
            true
        } else {
            false
        }
    }

    override fun invoke(p1: View) = onPaperLongClick(p1)

}
