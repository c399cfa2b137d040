package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.entities.Paper

class PaperCheckHandler(private val owner: SubjectActivity.SessionFragment.SessionAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        val paper = v.tag as Paper
        // Toggles the star by sending the opposite of the tagged Paper's current isStarred flag.
        SubjectActivity.SessionFragment.getViewModel(owner.fragment).setStarred(paper.id, !paper.isStarred)
    }
}
