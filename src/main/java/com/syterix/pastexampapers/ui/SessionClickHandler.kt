package com.syterix.pastexampapers.ui

import android.view.View

class SessionClickHandler(private val owner: SubjectActivity.SectionedPapersFragment.SectionedPapersAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tag must be a String; it becomes the sessionSelection value.
        SubjectActivity.SectionedPapersFragment.getViewModel(owner.fragment).sessionSelection.setValue(v.tag as String)
    }

}
