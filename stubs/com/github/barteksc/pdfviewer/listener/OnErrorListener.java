// Stand-in for the PDF viewer library's error listener: told when a file cannot be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
