/*
 * Copies each emitted value, null included, into the activity's title as soon as it changes.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SubjectTitleObserver(private val activity: SubjectActivity, private val layout: SwipeRefreshLayout?) : Observer<CharSequence> {
    override fun onChanged(newTitle: CharSequence?) {
        activity.title = newTitle
    }
}
