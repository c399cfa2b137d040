package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.entities.Programme

class ProgrammeClickListener(private val owner: BoardActivity.ProgrammesAdapter) : View.OnClickListener {
    override fun onClick(view: View) {
        // The tag must be a Programme; it becomes the value of programmeClickEvent.
        BoardActivity.getViewModel(owner.activity).programmeClickEvent.value =
            view.tag as Programme
    }
}
