package com.syterix.pastexampapers.ui

import android.content.DialogInterface
import android.widget.Toast
import com.syterix.pastexampapers.ConnectivityChecker
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.R

/**
 * Starts the download of the paper whose id is in the dialog's arguments,
 * or tells the user that there is no internet connection.
 */
internal class DownloadOnClickListener(val fragment: DownloadConfirmDialog)
    : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Connectivity is checked first. When offline, nothing is queued and only a long toast is
        // shown.
        if (ConnectivityChecker.isConnected(fragment.context!!)) {
            val paperInfo = fragment.arguments!!
            // The dialog's arguments must hold an "id" int. Bundle.getInt gives 0 when the key is
            // missing.
            val key = paperInfo.getInt("id")
            // The single paper id is wrapped in an array.
            DownloadService.enqueue(fragment.context!!, "", intArrayOf(key))
        } else {
            Toast.makeText(fragment.context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        }
    }
}
