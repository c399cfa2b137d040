/*
 * A click publishes the view's Int tag to the adapter's clickEvent; a tag of any other type
 * throws.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class YearClickHandler(private val owner: SubjectActivity.YearsFragment.YearsAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.clickEvent.setValue(v.tag as Int)
    }
}
