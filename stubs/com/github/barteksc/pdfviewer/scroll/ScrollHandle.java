// Stand-in for the PDF viewer library's scroll handle; the app only ever passes null.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
