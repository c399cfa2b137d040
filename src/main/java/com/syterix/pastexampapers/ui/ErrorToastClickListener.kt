/*
 * Starts a batch download from the dialog; a non-null result from startBatchDownload is shown as a
 * long toast and keeps the dialog open, while null dismisses it.
 */
package com.syterix.pastexampapers.ui

import android.view.View
import android.widget.Toast

internal class ErrorToastClickListener(private val fragment: BatchDownloadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val error = fragment.viewModel.startBatchDownload()
        if (error != null) {
            Toast.makeText(fragment.context, error, Toast.LENGTH_LONG).show()
        } else {
            fragment.dismiss()
        }
    }

}
