/*
 * Robolectric tests that drive SubjectActivity down its list from year to session, paper type and
 * single papers, checking back and up navigation, pull to refresh, starring, and the download,
 * open and delete paths of a paper row. Each test calls openSubject first, which starts
 * TestServer, launches the activity from the intent the app builds and seeds the subject before
 * the activity starts. The helpers find rows by the texts shown in the RecyclerView of the
 * fragment under R.id.fragment. Each check is retried through waitUntil, so rows that arrive later
 * can still be matched.
 */
package com.syterix.pastexampapers.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.TestServer
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.shownTexts
import com.syterix.pastexampapers.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubjectScreenTest {
    private lateinit var screen: SubjectActivity

    /** Opens IGCSE Computer Science (seeded as the subjects fetch stores it) with the intent the app builds. */
    private fun openSubject() {
        TestServer.start()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SubjectActivity.launch(host, 1, false)
        // Only create() runs here, so the subject row can be inserted before the activity is
        // started, resumed and made visible.
        val controller = Robolectric.buildActivity(SubjectActivity::class.java, shadowOf(host).nextStartedActivity).create()
        screen = controller.get()
        SubjectActivity.getViewModel(screen).database.subjectDao
            .insertSubjects(listOf(Subject(1, "CIE", "IGCSEs", "0478", "Computer Science")))
        controller.start().resume().visible()
    }

    /**
     * The fragment is looked up on every call rather than cached, so the helpers follow whichever
     * list is shown after each navigation step.
     */
    private fun list(): RecyclerView =
        screen.supportFragmentManager.findFragmentById(R.id.fragment)!!.view!!.findViewById(R.id.recyclerView)

    /**
     * This passes only when the shown texts equal rows exactly and in order. The failure message
     * gives both lists.
     */
    private fun shows(vararg rows: String) =
        assertTrue("expected ${rows.toList()}, shown ${shownTexts(list())}", waitUntil { shownTexts(list()) == rows.toList() })

    /**
     * Only attached child views are counted, so rows scrolled out of view are not seen.
     */
    private fun rows() = (0 until list().childCount).map { list().getChildAt(it) }

    /**
     * This returns the first row whose texts contain text, and fails with "no row" if none appears
     * in time.
     */
    private fun row(text: String): View {
        assertTrue("no row $text", waitUntil { rows().any { text in shownTexts(it) } })
        return rows().first { text in shownTexts(it) }
    }

    /**
     * Dialog fragments are found by their class name as tag. A click on the positive button of the
     * AlertDialog confirms the dialog.
     */
    private fun okOf(dialog: Class<out DialogFragment>) {
        assertTrue(waitUntil { screen.supportFragmentManager.findFragmentByTag(dialog.name) != null })
        val shown = screen.supportFragmentManager.findFragmentByTag(dialog.name) as DialogFragment
        (shown.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { true }
    }

    private fun paper(id: Int) = SubjectActivity.getViewModel(screen).paperDao.getPaperSummary(id)

    @Test
    fun yearsSessionsSectionsAndPapersOfTypeWithBack() {
        openSubject()
        assertTrue(waitUntil { screen.supportActionBar?.title == "Computer Science (0478)" })
        shows("2020", "2021")

        // Pull to refresh fetches the listing again.
        val database = SubjectActivity.getViewModel(screen).database
        // The raw SQL bypasses the DAO, so refreshVersionsAsync makes Room recheck the tables it
        // tracks. The observed listing then drops 2021.
        database.openHelper.writableDatabase.execSQL("DELETE FROM Papers WHERE Year = 2021")
        database.invalidationTracker.refreshVersionsAsync()
        shows("2020")
        // mListener is private in SwipeRefreshLayout. Reflection calls the same callback that a
        // pull would call.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(screen.findViewById(R.id.swipeRefreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // 2021 comes back only through the listing being fetched again.
        shows("2020", "2021")

        // Sessions of other kinds for 2020, next to the fetched winter session.
        listOf("m", "y", "z").forEach { database.paperDao.updatePaper(Paper(0, "0478", it, 2020, "qp", 1, 1, null, "pdf", "")) }
        row("2020").performClick()
        shows("Spring", "Winter", "Year / Other", "z")

        row("Winter").performClick()
        shows("Marking Schemes", "Question Papers", "Examiners Report")
        row("Question Papers").performClick()
        shows("Question Paper 11", "Question Paper 12")

        screen.onBackPressed()
        shows("Marking Schemes", "Question Papers", "Examiners Report")
        // Up navigation leaves the paper-type list just as back does.
        screen.onSupportNavigateUp()
        shows("Spring", "Winter", "Year / Other", "z")
        screen.onBackPressed()
        shows("2020", "2021")
    }

    @Test
    fun paperDownloadedOpenedAndDeletedFromItsRow() {
        openSubject()
        shows("2020", "2021")
        row("2020").performClick()
        row("Winter").performClick()
        row("Marking Schemes").performClick()
        shows("Marking Scheme 11", "Marking Scheme 12")
        // Each paper row carries its Paper as the view tag. The tests read the id and download
        // status from that tag.
        val id = (row("Marking Scheme 11").tag as Paper).id
        row("Marking Scheme 11").findViewById<View>(R.id.starred_icon).performClick()
        assertTrue(waitUntil { paper(id).paper.isStarred })

        // A tap on a paper being downloaded only says so.
        val other = row("Marking Scheme 12").tag as Paper
        // A copy with downloadStatus 1 is passed to deletePaper. The wait below confirms that the
        // row now shows status 1.
        SubjectActivity.getViewModel(screen).paperDao.deletePaper(other.copy(downloadStatus = 1))
        assertTrue(waitUntil { (row("Marking Scheme 12").tag as Paper).downloadStatus == 1 })
        row("Marking Scheme 12").performClick()
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // A plain dialog is shown, but no download confirmation is offered.
        assertNull(screen.supportFragmentManager.findFragmentByTag(DownloadConfirmDialog::class.java.name))
        ShadowDialog.getLatestDialog().dismiss()

        // A tap on a paper not downloaded asks to download it; with no network only a toast.
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network is kept so it can be restored once the offline case is done.
        val network = connectivity.activeNetworkInfo
        // With no active network, confirming gives only the no-connection toast and starts no
        // service.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        row("Marking Scheme 11").performClick()
        okOf(DownloadConfirmDialog::class.java)
        assertEquals(screen.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedService)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        row("Marking Scheme 11").performClick()
        okOf(DownloadConfirmDialog::class.java)
        val download = shadowOf(screen).nextStartedService
        assertEquals(DownloadService::class.java.name, download.component!!.className)
        // The service gets exactly the one confirmed id in its extra.
        assertEquals(listOf(id), download.getIntArrayExtra("com.syterix.pastexampapers.extra.DOCUMENT_IDS")!!.toList())

        // Robolectric does not run started services, so the captured intent is delivered by hand.
        // A status of 3 is what the row then treats as downloaded.
        Robolectric.buildService(DownloadService::class.java, download).create().startCommand(0, 1)
        assertTrue(waitUntil { paper(id).paper.downloadStatus == 3 })
        val file = paper(id).resolveFile(screen)
        assertTrue(file.exists())

        // A downloaded paper opens on tap.
        assertTrue(waitUntil { (row("Marking Scheme 11").tag as Paper).downloadStatus == 3 })
        row("Marking Scheme 11").performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(PaperActivity::class.java.name, open.component!!.className)
        // PaperActivity receives the paper through the "id" extra.
        assertEquals(id, open.getIntExtra("id", -1))

        // Its status icon asks to delete it: the file goes and the status is reset.
        row("Marking Scheme 11").findViewById<View>(R.id.status_icon).performClick()
        okOf(DeleteDocumentDialog::class.java)
        // The delete dialog's confirmation removes the file.
        assertTrue(!file.exists())
        assertEquals(0, paper(id).paper.downloadStatus)
    }
}
