package com.syterix.pastexampapers.ui

import androidx.lifecycle.Observer
import c.a.a.a.g_2
import c.a.a.a.a.b_2
import c.a.a.a.a.c_2
import c.a.a.a.a.d_2
import java.io.File

internal class PdfLoadObserver(val fragment: PaperViewerFragment, val pdfView: g_2) : Observer<File> {
    /**
     * Nothing loads until paper info is available. A null file is passed on unchanged.
     */
    override fun onChanged(file: File?) {
        PaperViewerFragment.getViewModel(fragment).paperInfo.value?.let { paperInfo ->
            val paper = paperInfo.paper ?: return

            // Configure the viewer with the fragment as its listener, then load the file
            pdfView.a(file)
                    .a(fragment as c_2)
                    .a(fragment as d_2)
                    .a(fragment as b_2)
                    .c(true)
                    .d(false)
                    .b(true)
                    .a(false)
                    .a(null as String?)
                    .a(null as c.a.a.a.c.a_2?)
                    .apply {
                        // A stored bookmark page is applied only when set, and always before the
                        // final call starts loading.
                        paper.bookmarkedPage?.let { a(it) }
                    }
                    .a()
        }
    }
}
