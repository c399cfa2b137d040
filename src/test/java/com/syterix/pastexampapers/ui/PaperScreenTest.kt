/*
 * Exercises the paper screen in four ways: opening a paper at its bookmark, the error dialog for a
 * file that is not a PDF, the history dialog, and sharing and printing through the content
 * provider. Seed writes rows through the PaperDao that the provider holds. It then writes each
 * file at the path the paper's summary resolves, so the screen and the provider read the same
 * data. Each test seeds papers and opens PaperActivity with the paper id as the "id" extra. It
 * then waits on database changes, such as the attempted time the screen stores.
 */
package com.syterix.pastexampapers.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.IPrintManager
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syterix.pastexampapers.ContentContract
import com.syterix.pastexampapers.PapersDatabase
import com.syterix.pastexampapers.PapersProvider
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.PaperDaoImpl
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.waitUntil
import java.io.File
import java.lang.reflect.Proxy
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

/** Seeds papers of subject 9618 through the app's Dagger-provided DAOs and writes their files. */
internal object Seed {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Taken from the provider registered for the document URI, so it is the DAO the app was given;
     * id 0 serves only to build a URI with the right authority.
     */
    val dao: PaperDao get() = (ShadowContentResolver.getProvider(ContentContract.PaperUri.buildDocumentUri(0)) as PapersProvider).paperDao

    /**
     * Seeds a qp paper of session s and year 2010 + id; by default it has status 3 and a
     * three-page PDF, while pages = null writes a file that is not a PDF.
     */
    fun paper(id: Int, attempted: Long = 0, status: Int = 3, pages: Int? = 3, bookmark: Int? = null): Int {
        // The first seeded paper also inserts subject 9618, through the DAO's private database
        // field, so titles can name the subject.
        if (id == 1) (PaperDaoImpl::class.java.getDeclaredField("database").apply { isAccessible = true }.get(dao) as PapersDatabase)
            .subjectDao.insertSubjects(listOf(Subject(0, "CIE", "A Level", "9618", "Computer Science")))
        // The row is written before the file, because file() resolves its path from the stored
        // row.
        dao.updatePaper(Paper(id, "9618", "s", 2010 + id, "qp", 1, id, null, "pdf", "", status, bookmark, attempted))
        val file = file(id)
        file.parentFile!!.mkdirs()
        if (pages == null) file.writeText("not a pdf")
        else PDDocument().use { doc -> repeat(pages) { doc.addPage(PDPage()) }; doc.save(file) }
        return id
    }

    /**
     * The path comes from the stored summary, so it follows the app's own layout for that paper's
     * fields.
     */
    fun file(id: Int): File = dao.getPaperSummary(id).resolveFile(app)
}

@RunWith(RobolectricTestRunner::class)
class PaperScreenTest {
    private val dao get() = Seed.dao

    // As SubjectActivity.launchPaper starts it.
    private fun open(id: Int) = Robolectric.buildActivity(PaperActivity::class.java,
            Intent(Seed.app, PaperActivity::class.java).putExtra("id", id)).setup().get()

    /**
     * The viewer is the fragment hosted in R.id.fragment.
     */
    private fun viewer(activity: PaperActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.fragment) as PaperViewerFragment

    @Test
    fun paperOpensAtBookmarkAndStoresPageAndAttempted() {
        val id = Seed.paper(1, bookmark = 2)
        // In seconds, like the attempted column, so any opening after this moment stores a value
        // at least this large.
        val before = System.currentTimeMillis() / 1000
        val activity = open(id)
        assertTrue(waitUntil { dao.getPaperSummary(id).paper.attempted >= before })
        assertEquals("CIE/A Level/Computer Science (9618)", activity.supportActionBar!!.title)
        // Year 2011 and session s give the S2011 prefix of paper 1's subtitle.
        assertEquals("S2011 QP 11", activity.supportActionBar!!.subtitle)
        // The viewer opened the 3-page file at the bookmark and reported that page back.
        assertEquals(2, dao.getPaperSummary(id).paper.bookmarkedPage)
        // No dialog means the file opened without an error.
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Reporting page 1 of 3 replaces the stored bookmark of 2.
        viewer(activity).onPageChanged(1, 3)
        assertEquals(1, dao.getPaperSummary(id).paper.bookmarkedPage)
    }

    @Test
    fun unreadableFileShowsErrorDialog() {
        val id = Seed.paper(1, pages = null)
        open(id)
        // The dialog may take a few looper passes to appear; attempted stays 0 because the paper
        // never opened.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertTrue(message.text.startsWith("Error opening paper."))
        assertEquals(0L, dao.getPaperSummary(id).paper.attempted)
    }

    @Test
    fun historyListsRecentDownloadedPapersAndSwitches() {
        // Paper 1 is the one opened; papers 2 to 7 get attempted times 200 to 700, so higher ids
        // count as more recent.
        val current = Seed.paper(1, attempted = 900)
        (2..7).forEach { Seed.paper(it, attempted = 100L * it) }
        Seed.paper(8, attempted = 5000, status = 0) // attempted but not downloaded
        Seed.paper(9) // downloaded, never attempted
        val activity = open(current)
        waitUntil { dao.getPaperSummary(current).paper.attempted > 900 }

        shadowOf(activity).clickMenuItem(R.id.action_history)
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val entries = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Newest first, from 7 down to 3, is the order expected. The open paper 1, the
        // undownloaded paper 8 and the never-attempted paper 9 are not listed, and neither is
        // paper 2, the oldest.
        assertEquals((7 downTo 3).map { "CIE/A Level/Computer Science (9618)\nS${2010 + it} QP 1$it" }, entries)

        shadowOf(list).performItemClick(1) // paper 6
        // Switching opens paper 6, whose attempted time moves from 600 to the present.
        assertTrue(waitUntil { dao.getPaperSummary(6).paper.attempted > 600 })
        assertEquals("S2016 QP 16", activity.supportActionBar!!.subtitle)
    }

    @Test
    fun shareAndPrintReachTheFileThroughTheProvider() {
        val id = Seed.paper(1)
        val activity = open(id)
        // Shows the options dialog afresh, checks its two entries and taps Share (0) or Print (1).
        fun options(which: Int) {
            DocumentOptionsDialog.newInstance(id).show(activity.supportFragmentManager, "options")
            shadowOf(Looper.getMainLooper()).idle()
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
            assertEquals(listOf("Share", "Print"), (0..1).map { list.adapter.getItem(it).toString() })
            shadowOf(list).performItemClick(which)
        }

        options(0)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("CIE Computer Science(9618) S2011 QP 11", chooser.getStringExtra(Intent.EXTRA_TITLE))
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share must carry the provider's document URI and a read grant, so the receiver reads
        // the file through the provider.
        val uri = Uri.parse("content://com.syterix.pastexampapers/papers/$id/document")
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(uri, share.data)
        assertEquals(uri, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("application/pdf", share.type)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Robolectric has no print service and gives PrintManager the application as its context: a stand-in
        // IPrintManager takes what PrintManager.print hands it, from the activity as on a device.
        var handed: Any? = null
        // Only calls named print are recorded, taking their second argument, which holds the
        // document adapter; every call returns null.
        val service = Proxy.newProxyInstance(IPrintManager::class.java.classLoader, arrayOf(IPrintManager::class.java)) { _, m, a ->
            if (m.name == "print") handed = a[1]
            null
        }
        val printManager = activity.getSystemService(Context.PRINT_SERVICE)
        // Both private fields are set by reflection, so the print call from the activity reaches
        // the proxy.
        mapOf("mService" to service, "mContext" to activity).forEach { (field, value) ->
            PrintManager::class.java.getDeclaredField(field).apply { isAccessible = true }.set(printManager, value)
        }
        options(1)
        // The adapter the app passed to print, read from a private field of the recorded object.
        val adapter = handed!!.javaClass.getDeclaredField("mDocumentAdapter").apply { isAccessible = true }.get(handed) as PrintDocumentAdapter
        // The first layout comes with no previous attributes.
        var laidOut: PrintDocumentInfo? = null
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) { laidOut = info }
        }, Bundle())
        // The layout names the document with the same title the share chooser uses.
        assertEquals("CIE Computer Science(9618) S2011 QP 11", laidOut?.name)
        val out = File(Seed.app.cacheDir, "printed.pdf")
        var written: List<PageRange>? = null
        // Asks for page range 0 to 0 in a new file; the adapter still reports ALL_PAGES and copies
        // the whole file byte for byte.
        ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE).use {
            adapter.onWrite(arrayOf(PageRange(0, 0)), it, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>) { written = pages.toList() }
            })
        }
        assertEquals(listOf(PageRange.ALL_PAGES), written)
        assertArrayEquals(Seed.file(id).readBytes(), out.readBytes())
    }
}
