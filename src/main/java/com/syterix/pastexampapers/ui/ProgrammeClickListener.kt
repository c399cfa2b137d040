package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.model.Programme

class ProgrammeClickListener(private val owner: BoardActivity.ProgrammesAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tag must be a Programme; it becomes the value of refreshSignal.
        BoardActivity.getViewModel(owner.activity).getRefreshSignal().setValue(
            view.tag as Programme)
    }
}
