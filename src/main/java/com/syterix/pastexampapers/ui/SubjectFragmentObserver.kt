/*
 * For a non-null key, selects that session in SubjectActivity's view model. It then replaces the
 * fragment container with a new SectionedPapersFragment, using custom animations. The transaction
 * goes on the back stack, so Back returns to the previous fragment.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.R

internal class SubjectFragmentObserver(val activity: SubjectActivity, val
layout: SwipeRefreshLayout) : Observer<String> {

    override fun onChanged(key: String?) {
        key?.also {
            if (activity.supportFragmentManager != null) {
                // The session is selected before the transaction. commit only schedules it, so the
                // new fragment is created after the selection.
                SubjectActivity.getViewModel(activity).selectSession(key)

                val transaction = activity.supportFragmentManager!!.beginTransaction()
                transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
                transaction.replace(R.id.fragment, SubjectActivity.SectionedPapersFragment.create())
                // A null back stack name means the entry can only be popped in order, not by name.
                transaction.addToBackStack(null)
                transaction.commit()
            }
        }
    }
}
