/*
 * A click publishes the view's String tag to the adapter's clickEvent; a tag of any other type
 * throws.
 */
package com.syterix.pastexampapers.ui

import android.view.View

class YearSessionClickHandler(private val owner: SubjectActivity.SessionsFragment.SessionsAdapter) : (View) -> Unit {
    override fun invoke(v: View) {
        owner.clickEvent.setValue(v.tag as String)
    }
}
