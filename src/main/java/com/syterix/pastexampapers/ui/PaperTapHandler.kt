/*
 * Publishes the tapped row's Paper through the view model's paperSelected LiveData; setValue needs
 * the main thread, where click handlers run.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Paper

internal class PaperTapHandler(private val adapter: ProgrammeActivity.StarredFragment.PaperAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        adapter.starredFragment.getViewModel().paperSelected.setValue(v.tag as Paper)
    }
}
