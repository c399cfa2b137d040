/*
 * Handles picking an entry in the paper history dialog by giving that entry's paper id to the
 * dialog's view model.
 */
package com.syterix.pastexampapers.ui

import android.content.DialogInterface
import com.syterix.pastexampapers.paperinfo.PaperInfo

internal class PaperSelectListener(val viewModel: PaperActivity.PaperHistoryDialog, val items: List<PaperInfo>) :
        DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // i indexes items, so items must be in the same order as the rows the dialog shows.
        PaperActivity.PaperHistoryDialog.getViewModel(viewModel).setPaperId(items[i].paper.id)
    }
}
