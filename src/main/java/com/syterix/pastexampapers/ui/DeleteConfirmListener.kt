/*
 * Confirming the delete dialog removes the stored file of the paper named by the id argument, then
 * deletes that paper's record.
 */
package com.syterix.pastexampapers.ui

import android.content.DialogInterface

class DeleteConfirmListener(private val fragment: DeleteDocumentDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val id = fragment.arguments!!.getInt("id")
        val paperInfo = fragment.paperDao.getPaperSummary(id)
        // Delete the document
        val file = paperInfo.resolveFile(fragment.context!!)
        // A file that could not be deleted and still exists keeps its record.
        if (file.delete() || !file.exists()) {
            paperInfo.paper.downloadStatus = 0
            fragment.paperDao.deletePaper(paperInfo.paper)
        }
    }

}
