package com.syterix.pastexampapers.ui

import android.view.View
import com.syterix.pastexampapers.entities.Paper

class PaperClickHandler(private val owner: SubjectActivity.SessionFragment.SessionAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // The view's tag must hold a Paper; any other tag throws ClassCastException.
        SubjectActivity.SessionFragment.getViewModel(owner.fragment).clickEvent.value = v.tag as Paper
    }

}
