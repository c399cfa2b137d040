package com.syterix.pastexampapers.ui

import android.view.View

class YearClickHandler(private val owner: SubjectActivity.SubjectFragment.YearsAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        // The tag must be an Int year; it is posted to the adapter's clickEvent.
        owner.clickEvent.value = v.tag as Int
    }
}
