/*
 * Reacts to a tapped paper according to its download status: 0 asks to confirm a download, 1 or 2
 * shows an in-progress alert, and 3 opens the paper viewer, going through the interstitial when
 * one is loaded. A null paper or any other status does nothing.
 */
package com.syterix.pastexampapers.ui

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.model.Paper

internal class PaperClickObserver(
        val activity: ProgrammeActivity
): Observer<Paper?> {

    override fun onChanged(paper: Paper?) {
        val downloadStatus = paper?.downloadStatus

        when (downloadStatus) {
            0 -> DownloadConfirmDialog.newInstance(paper!!.id)
                    .show(activity.supportFragmentManager, DownloadConfirmDialog::class.java.name)
            3 -> if (activity.interstitialAd.isLoaded()) {
                // PaperAdListener opens the paper after the ad closes, so navigation waits for the
                // ad.
                activity.interstitialAd.setAdListener(PaperAdListener(this, paper!!))
                activity.interstitialAd.show()
            } else {
                activity.startActivity(Intent(activity, PaperActivity::class.java)
                        .putExtra("id", paper!!.id))
            }
            1, 2 -> AlertDialog.Builder(activity)
                    .setMessage("Download is in progress..")
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
                    .show()
        }
    }
}
