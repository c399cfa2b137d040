/*
 * Toggles the flag of the Paper in the clicked view's tag through the starred fragment's view
 * model.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperStarClickHandler(private val adapter: ProgrammeActivity.StarredFragment.PaperAdapter) : (View) -> Unit {

    override fun invoke(v: View) {
        adapter.starredFragment.getViewModel().togglePaperFlag(v.tag as Paper)
    }
}
