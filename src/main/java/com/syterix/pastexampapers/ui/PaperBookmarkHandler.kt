/*
 * Flips a paper's offline status on click, reading the Paper from the view's tag and requesting
 * the opposite of its current isStarred flag; a view without a Paper tag makes the cast throw.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperBookmarkHandler(private val owner: SubjectActivity.PapersFragment.PapersAdapter) : (View) -> Unit {
    fun toggleBookmark(v: View) {
        val paper = v.tag as Paper
        owner.fragment.viewModel.setPaperOfflineStatus(paper.id, !paper.isStarred)
    }

    override fun invoke(p1: View) = toggleBookmark(p1)


}
