/*
 * Publishes the Paper stored in the clicked view's tag as the value of the view model's
 * paperSelection; as a (View) -> Unit it fits FunctionClickListener2.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperSelectHandler(private val owner: SubjectActivity.PapersFragment.PapersAdapter) : (View) -> Unit {
    fun selectPaper(v: View) {
        val paper = v.tag as Paper
        owner.fragment.viewModel.paperSelection.setValue(paper)
    }

    override fun invoke(p1: View) = selectPaper(p1)

}
