package com.syterix.pastexampapers.ui

import android.view.View

class SessionClickHandler(private val owner: SubjectActivity.SessionFragment.SessionAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tag must be a String; it becomes the sessionClickEvent value.
        SubjectActivity.SessionFragment.getViewModel(owner.fragment).sessionClickEvent.value = v.tag as String
    }

}
