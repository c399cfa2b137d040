package com.syterix.pastexampapers.ui

import android.view.View

/**
 * Any click on the attached view dismisses the owner dialog.
 */
class ActionClickListener(private val owner: BatchDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        owner.dismiss()
    }
}
