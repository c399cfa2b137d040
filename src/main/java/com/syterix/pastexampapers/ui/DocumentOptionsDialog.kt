/*
 * Shows a list dialog of actions for one stored paper: share it as a PDF through a chooser or, on
 * KitKat and later, send it to the system print service. newInstance puts the document id in the
 * arguments. onCreateDialog reads that id, looks up the paper summary through the injected
 * PaperDao and builds the title. The share chooser and the inner print adapter then both use that
 * id and title, so paperDao must be injected before the dialog is created.
 */
package com.syterix.pastexampapers.ui

import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.syterix.pastexampapers.ContentContract
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.dao.PaperDao
import com.crashlytics.android.Crashlytics
import dagger.android.support.AndroidSupportInjection
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

class DocumentOptionsDialog : DialogFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var paperDao: PaperDao

    private var documentId: Int = 0
    /**
     * Null until onCreateDialog builds it; the chooser and the print adapter's onLayout both rely
     * on it being set by then.
     */
    private var title: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        documentId = arguments!!.getInt(DOCUMENT_ID)

        val paperInfo = paperDao.getPaperSummary(documentId)
        val ref = paperInfo.paper
        // %S upper-cases session and resource type, and the year follows the session with no
        // space: board "B", subject "Maths", code "0580", session "s", year 5, type "qp", label
        // "2" give "B Maths(0580) S5 QP 2". A null label adds nothing, not even the space.
        title = String.format("%s %s(%s) %S%s %S%s",
                paperInfo.boardName,
                paperInfo.subjectName,
                ref.subjectCode,
                ref.session,
                ref.year,
                ref.resourceType,
                paperInfo.paper.numberLabel?.let { " $it" } ?: "")

        // Print is only listed from KitKat on, so index 1 can only reach onClick where
        // PrintManager exists.
        val options : Array<String> = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            arrayOf("Share", "Print")
        } else {
            arrayOf("Share")
        }

        val builder = AlertDialog.Builder(context!!)
        builder.setItems(options, this)
        return builder.create()
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the position in the options array: 0 is Share, 1 is Print.
        if (which == 0) {
            // Share
            val uri = ContentContract.PaperUri.buildDocumentUri(documentId)
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM, uri)
            share.setDataAndType(uri, "application/pdf")
            // Lets the receiving app read the content URI, which it could not open otherwise.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(share, title))
        } else if (which == 1) {
            // Print
            val printManager = context!!.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val name = getString(R.string.app_name) + " Document"
            val printAdapter = PdfPrintAdapter(context!!.contentResolver)
            printManager.print(name, printAdapter, null)
        }
    }

    override fun onAttach(context: Context?) {
        // Injected before super.onAttach so paperDao is already set when onCreateDialog reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val DOCUMENT_ID = "DOCUMENT_ID"

        fun newInstance(documentId: Int): DocumentOptionsDialog {
            val fragment = DocumentOptionsDialog()
            val args = Bundle()
            args.putInt(DOCUMENT_ID, documentId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inner so it can read the dialog's documentId and title; it streams the stored file to the
     * print destination instead of rendering pages.
     */
    private inner class PdfPrintAdapter constructor(private val resolver: ContentResolver)
        : PrintDocumentAdapter() {
        override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes,
                              cancellationSignal: CancellationSignal, callback: LayoutResultCallback,
                              extras: Bundle) {
            if (cancellationSignal.isCanceled) {
                callback.onLayoutCancelled()
                return
            }
            // Page count stays unknown and the layout always counts as changed, because the same
            // bytes are written whatever the attributes are.
            val info = PrintDocumentInfo.Builder(title!!)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build()
            callback.onLayoutFinished(info, true)
        }

        override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor,
                             cancellationSignal: CancellationSignal, callback: WriteResultCallback) {
            try {
                // The requested page ranges are not used: the whole file is copied unchanged and
                // ALL_PAGES is reported.
                resolver.openInputStream(ContentContract.PaperUri.buildDocumentUri(documentId))!!.use { input ->
                    FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Crashlytics.logException(e)
                callback.onWriteFailed("File could not be found.")
            } catch (e: IOException) {
                e.printStackTrace()
                Crashlytics.logException(e)
                callback.onWriteFailed(null)
            }
        }

    }

}
