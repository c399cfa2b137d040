/*
 * Asks the user to confirm downloading one resource, with a single OK button handled by a
 * DownloadOnClickListener built with this fragment. newInstance stores the resource id in the
 * arguments under RESOURCE_ID.
 */
package com.syterix.pastexampapers.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class DownloadConfirmDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Would you like to download this document?")
        // There is no negative button, so closing the dialog is the only way to decline.
        builder.setPositiveButton(android.R.string.ok, DownloadOnClickListener(this))
        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val RESOURCE_ID = "id"

        fun newInstance(id: Int): DownloadConfirmDialog {
            val fragment = DownloadConfirmDialog()
            val args = Bundle()
            args.putInt(RESOURCE_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

}
