/*
 * Observes the selected resource type and acts on each non-null value. It passes the value to the
 * subject view model, then replaces the activity's fragment container with a new sessions list,
 * using custom animations.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.R

class FragmentSwitchObserver(private val activity: SubjectActivity,
                             private val layout: SwipeRefreshLayout?) : Observer<Int?> {
    override fun onChanged(newFragmentResourceType: Int?) {
        // Show the sessions list again for the newly selected resource type

        if (newFragmentResourceType != null && activity.supportFragmentManager != null) {
            SubjectActivity.getViewModel(activity).selectYear(newFragmentResourceType)
            val transaction = activity.supportFragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit,
                    R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
            transaction.replace(R.id.fragment, SubjectActivity.SessionsFragment.create())
            // Added to the back stack so Back returns to the list that was replaced.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}
