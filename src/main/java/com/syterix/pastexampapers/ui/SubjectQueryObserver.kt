/*
 * For a non-null key, selects that resource type in SubjectActivity's view model. It then replaces
 * the fragment container with a new PapersFragment, using animations, and puts the transaction on
 * the back stack.
 */
package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.R

internal class SubjectQueryObserver(val activity: SubjectActivity, val layout: SwipeRefreshLayout) : Observer<String> {

    override fun onChanged(key: String?) {
        key?.also {
            // The selection runs before the commit, which is asynchronous, so it is in place
            // before PapersFragment is created.
            SubjectActivity.getViewModel(activity).selectResourceType(key)

            val transaction = activity.supportFragmentManager!!.beginTransaction()
            transaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_enter, R.anim.fragment_pop_exit)
            transaction.replace(R.id.fragment, SubjectActivity.PapersFragment.create())
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}
