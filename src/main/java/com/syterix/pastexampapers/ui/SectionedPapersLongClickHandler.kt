/*
 * A long press on a paper row opens the document options dialog for that paper, but only when its
 * downloadStatus is 3.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

class SectionedPapersLongClickHandler(private val owner: SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter) : (View) -> Boolean {
    override fun invoke(v: View): Boolean {
        val paper = v.tag as Paper
        if (paper.downloadStatus == 3) {
            DocumentOptionsDialog.newInstance(paper.id)
                .show(owner.fragment.fragmentManager, DocumentOptionsDialog::class.java.name)
            return true
        }
        // Returning false leaves the long press unconsumed, so other handling can go on.
        return false
    }

}
