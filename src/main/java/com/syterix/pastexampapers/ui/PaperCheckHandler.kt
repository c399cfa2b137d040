/*
 * Clicking a paper's check control flips its offline flag through the fragment's view model,
 * passing the opposite of the tagged Paper's isStarred.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

class PaperCheckHandler(private val owner: SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        val paper = v.tag as Paper
        SubjectActivity.SectionedPapersFragment.getViewModel(owner.fragment).setPaperOfflineStatus(paper.id, !paper.isStarred)
    }
}
