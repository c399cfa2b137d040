package com.syterix.pastexampapers.ui

import android.view.View

/**
 * Any click on the attached view reloads the owner's data through loadData.
 */
class ActionClickListener(private val owner: BatchDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.loadData()
    }
}
