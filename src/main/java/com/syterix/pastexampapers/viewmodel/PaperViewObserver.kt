package com.syterix.pastexampapers.viewmodel

import android.os.Bundle
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.paperinfo.PaperInfo
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Reacts to the PaperInfo of [PaperViewModel].
 *
 * When a paper arrives whose file differs from the current downloaded file,
 * stores the new file and logs a view_item analytics event.
 */
internal class PaperViewObserver(
    private val viewModel: PaperViewModel
) : Observer<PaperInfo?> {
    override fun onChanged(paperInfo: PaperInfo?) {
        // A null PaperInfo leaves the downloaded file unchanged.
        if (paperInfo == null) return
        val file = paperInfo.resolveFile(viewModel.getApplication())
        // Comparing against the current file means repeat emissions of the same paper neither
        // reset the value nor log another view_item event.
        if (file != viewModel.getDownloadedFileData().getValue()) {
            viewModel.getDownloadedFileData().setValue(file)

            val analytics = FirebaseAnalytics.getInstance(viewModel.getApplication())
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, paperInfo.paper.id)
            bundle.putString("ExamBoard", paperInfo.boardName)
            bundle.putString("Programme", paperInfo.programmeName)
            bundle.putString("Key", paperInfo.paper.fileName)
            analytics.logEvent("view_item", bundle)
        }
    }
}
