package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

/**
 * Loads each emitted file into the PDFView, with the fragment handling load, page-change and error
 * callbacks. It opens at the paper's bookmarked page when one is set.
 */
internal class PdfLoadObserver(val fragment: PaperViewerFragment, val pdfView: PDFView) : Observer<File?> {
    override fun onChanged(file: File?) {
        // A file is loaded only if paperInfo already holds a value; otherwise this emission is
        // dropped until downloadedFile emits again.
        PaperViewerFragment.getViewModel(fragment).paperInfo.value?.let { paperInfo ->
            val paper = paperInfo.paper

            // Configure the viewer with the fragment as its listener, then load the file
            pdfView.fromFile(file)
                    .onLoad(fragment)
                    .onPageChange(fragment)
                    .onError(fragment)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .apply {
                        // With no bookmarked page, defaultPage is left unset and the viewer keeps
                        // its own default.
                        paper.bookmarkedPage?.let { defaultPage(it) }
                    }
                    .load()
        }
    }
}
