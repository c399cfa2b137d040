/*
 * Alert dialog that asks whether to delete one document; newInstance stores the paper id in the
 * arguments, and OK hands the work to DeleteConfirmListener, which reads that id and paperDao from
 * this dialog.
 */
package com.syterix.pastexampapers.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syterix.pastexampapers.dao.PaperDao
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DeleteDocumentDialog : DialogFragment() {

    @Inject
    lateinit var paperDao: PaperDao

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills paperDao before the dialog is built or its OK
        // listener can read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage("Would you like to delete this document?")
        builder.setPositiveButton(android.R.string.ok, DeleteConfirmListener(this))
        return builder.create()
    }

    companion object {

        /**
         * The "id" key must match the one DeleteConfirmListener reads, or that listener gets the
         * Bundle default of 0.
         */
        fun newInstance(paperId: Int): DeleteDocumentDialog {
            val dialog = DeleteDocumentDialog()
            val args = Bundle()
            args.putInt("id", paperId)
            dialog.arguments = args
            return dialog
        }
    }
}
