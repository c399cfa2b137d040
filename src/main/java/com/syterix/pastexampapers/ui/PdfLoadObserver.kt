package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import java.io.File

internal class PdfLoadObserver(val fragment: PaperViewerFragment, val pdfView: PDFView) : Observer<File?> {
    /**
     * Nothing loads until paper info is available. A null file is passed on unchanged.
     */
    override fun onChanged(file: File?) {
        PaperViewerFragment.getViewModel(fragment).paperInfo.value?.let { paperInfo ->
            val paper = paperInfo.paper ?: return

            // Configure the viewer with the fragment as its listener, then load the file
            pdfView.fromFile(file)
                    .onLoad(fragment as OnLoadCompleteListener)
                    .onPageChange(fragment as OnPageChangeListener)
                    .onError(fragment as OnErrorListener)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .enableAnnotationRendering(false)
                    .password(null as String?)
                    .scrollHandle(null as com.github.barteksc.pdfviewer.scroll.ScrollHandle?)
                    .apply {
                        // A stored bookmark page is applied only when set, and always before the
                        // final call starts loading.
                        paper.bookmarkedPage?.let { defaultPage(it) }
                    }
                    .load()
        }
    }
}
