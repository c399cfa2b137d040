/*
 * Reacts to the chosen paper's download status. Status 0 asks whether to download, 1 or 2 shows an
 * in-progress alert, and 3 opens the paper. A null paper or any other status does nothing.
 */
package com.syterix.pastexampapers.ui

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.model.Paper

internal class DownloadStatusObserver(val activity: SubjectActivity, val
layout: SwipeRefreshLayout) : Observer<Paper> {

    override fun onChanged(tempPaper: Paper?) {
        val downloadStatus: Int? = tempPaper?.downloadStatus
        when (downloadStatus) {
            // The !! holds here because a non-null downloadStatus means tempPaper was non-null.
            0 -> DownloadConfirmDialog.newInstance(tempPaper!!.id)
                    .show(activity.supportFragmentManager, DownloadConfirmDialog::class.java.name)
            1,2 -> {
                AlertDialog.Builder(activity).apply {
                    setTitle("Download is in progress..")
                    setPositiveButton(android.R.string.ok, null)
                }.create().show()
            }
            3 -> SubjectActivity.launchPaperFrom(activity, tempPaper!!.id)
        }
    }
}
