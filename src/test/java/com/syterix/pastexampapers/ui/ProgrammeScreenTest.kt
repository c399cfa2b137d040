/*
 * Drives ProgrammeActivity from the board as a user would. It covers the subjects tab and its
 * offline-only filter, the starred tab, and the batch download dialog's checks and the service
 * intent it sends. openProgramme opens IGCSEs online, or A-Levels with the network removed and
 * then restored. It leaves the activity and its view model in fields for the helpers. Papers are
 * written straight through the model's PaperDao and the lists react to those writes, so each check
 * waits for the rows to change.
 */
package com.syterix.pastexampapers.ui

import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckedTextView
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.TestServer
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Subject
import com.syterix.pastexampapers.shownTexts
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel
import com.syterix.pastexampapers.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProgrammeScreenTest {
    /**
     * Set by openProgramme; a second call in the same test replaces both fields.
     */
    private lateinit var screen: ProgrammeActivity
    private lateinit var model: ProgrammeViewModel

    /**
     * Clears the spinner property after every test, so the setting made in one test cannot reach
     * the others.
     */
    @After
    fun clearSpinnerMode() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    /** Opens a programme from the board (IGCSEs, or A-Levels with no connection). */
    private fun openProgramme(online: Boolean = true) {
        TestServer.start()
        val board = Robolectric.buildActivity(BoardActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(waitUntil { list.childCount == 2 })
        // Row 1 is IGCSEs and row 0 is A-Levels, in the order the board lists them.
        list.getChildAt(if (online) 1 else 0).performClick()
        val connectivity = board.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(connectivity)
        // Kept so the network can be restored after an offline open.
        val info = connectivity.activeNetworkInfo
        // The network is removed only after the tap, so the board itself loaded online and only
        // the new activity starts without a connection.
        if (!online) network.setActiveNetworkInfo(null)
        screen = Robolectric.buildActivity(ProgrammeActivity::class.java, shadowOf(board).nextStartedActivity).setup().get()
        model = ViewModelProviders.of(screen, screen.viewModelFactory)[ProgrammeViewModel::class.java]
        // The title shows that the activity has read its programme from the intent.
        assertTrue(waitUntil { screen.title.toString() == if (online) "IGCSEs" else "A-Levels" })
        // Offline, the network comes back only once the empty subjects list has shown its toast.
        if (!online) waitUntil { ShadowToast.getTextOfLatestToast() != null }
        network.setActiveNetworkInfo(info)
        // When online, this waits until both IGCSE subjects are bound.
        if (online) assertTrue(waitUntil { subjects().childCount == 2 })
    }

    /**
     * Returns null when the dialog is not shown or has been dismissed.
     */
    private fun dialog(): BatchDownloadFragment? =
        screen.supportFragmentManager.findFragmentByTag("BatchDownloadFragment") as BatchDownloadFragment?

    private fun openDialog(): View {
        screen.findViewById<View>(R.id.fab)!!.performClick()
        // The dialog's view exists only after the fragment transaction runs on the looper.
        waitUntil { dialog()?.view != null }
        return dialog()!!.view!!
    }

    /** The Subjects (0) or Starred (1) tab. */
    private fun tab(position: Int): View = screen.supportFragmentManager.fragments[position].view!!

    private fun subjects() = tab(0).findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Writes a paper for subject 0580 by default through updatePaper; status 3 is what makes it
     * count as downloaded for the offline filter.
     */
    private fun paper(id: Int, year: Int, type: String, session: String = "s", status: Int = 0, starred: Boolean = false, code: String = "0580") =
        model.paperDao.updatePaper(Paper(id, code, session, year, type, 2, 1, null, "pdf", "", status, isStarred = starred))

    @Test
    fun subjectsListedFilteredByOfflineOnlyAndTapOpensSubject() {
        openProgramme()
        // Each subject row shows its name, then its code.
        assertEquals(listOf("Computer Science", "0478", "Mathematics", "0580"), shownTexts(subjects()))

        val menu = screen.findViewById<Toolbar>(R.id.toolbar)!!.menu
        val item = menu.findItem(R.id.menu_filter_offline)
        menu.performIdentifierAction(R.id.menu_filter_offline, 0)
        assertTrue(waitUntil { subjects().visibility == View.GONE })
        assertTrue(item.isChecked)
        // When no paper is downloaded, the list hides and the empty message shows instead.
        assertEquals(listOf("You have not downloaded any papers."), shownTexts(tab(0)))

        // Another programme's subject with a downloaded paper is not listed.
        model.subjectDao.insertSubjects(listOf(Subject(examBoard = "CIE", programme = "A-Levels", code = "9709", name = "Pure")))
        // Paper 3 is downloaded but belongs to 9709 of A-Levels, so the IGCSE list ignores it.
        // Paper 1 makes Mathematics 0580 appear, and paper 2, which is not downloaded, adds
        // nothing.
        paper(3, 2020, "qp", status = 3, code = "9709")
        paper(1, 2020, "qp", status = 3)
        paper(2, 2020, "ms")
        assertTrue(waitUntil { subjects().childCount == 1 })
        assertEquals(listOf("Mathematics", "0580"), shownTexts(tab(0)))

        // A second toggle turns the filter off, and both subjects return.
        menu.performIdentifierAction(R.id.menu_filter_offline, 0)
        assertTrue(waitUntil { subjects().childCount == 2 })
        assertFalse(item.isChecked)

        // Row 1 is Mathematics; tapping it starts SubjectActivity.
        subjects().getChildAt(1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SubjectActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun starredListShowsPapersAndStarToggles() {
        openProgramme()
        // Only paper 1 is starred, so the Starred tab shows one row; paper 2 checks that unstarred
        // papers stay out.
        paper(1, 2020, "qp", starred = true)
        paper(2, 2020, "ms")
        screen.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        val list = tab(1).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.childCount == 1 })
        // The row shows the subject with its code, then the paper's session, year, type name and
        // number.
        assertEquals(listOf("Mathematics (0580)", "S2020 Question Paper 21"), shownTexts(list))

        // Tapping the star unstars the only paper, so the list hides and the empty message shows.
        list.getChildAt(0).findViewById<View>(R.id.starred_icon).performClick()
        assertTrue(waitUntil { list.visibility == View.GONE })
        assertEquals(listOf("You have not starred any papers"), shownTexts(tab(1)))
    }

    @Test
    fun batchDownloadChecksChoicesAndEnqueuesMatchingPapers() {
        // Spinners report selections after layout, as on a device, not at once with no view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Offline, the A-Levels subject fetch fails with a toast and the list stays hidden.
        openProgramme(online = false)
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, subjects().visibility)
        // With no subject available, the dialog refuses to download and says so.
        openDialog().findViewById<View>(R.id.button_download).performClick()
        assertEquals("Select a Subject", ShadowToast.getTextOfLatestToast())
        // A subject with no papers that the server does not list (404), so no year can arrive.
        model.subjectDao.insertSubjects(listOf(Subject(examBoard = "CIE", programme = "A-Levels", code = "9231", name = "Further")))
        // Inserting the subject reaches the dialog's view model, which selects it.
        assertTrue(waitUntil { dialog()!!.viewModel.getSubject().value?.code == "9231" })
        dialog()!!.view!!.findViewById<View>(R.id.button_download).performClick()
        // The subject has no years, so the next check is the year.
        assertEquals("Select a Year", ShadowToast.getTextOfLatestToast())
        dialog()!!.view!!.findViewById<View>(R.id.button_cancel).performClick()
        // Cancel dismisses the dialog, which removes its fragment.
        assertTrue(waitUntil { dialog() == null })

        // A second open, online, on IGCSEs; the papers below belong to 0580 by default.
        openProgramme()
        paper(1, 2017, "qp")
        paper(7, 2017, "sy")
        paper(2, 2018, "qp")
        paper(3, 2018, "ms")
        paper(4, 2019, "qp", session = "w")
        paper(5, 2019, "gt")
        paper(6, 2020, "qp")
        val view = openDialog()
        val subject = view.findViewById<Spinner>(R.id.spinner_subject)
        val from = view.findViewById<Spinner>(R.id.spinner_min_year)
        val to = view.findViewById<Spinner>(R.id.spinner_max_year)
        val types = view.findViewById<RecyclerView>(R.id.recyclerView)
        val download = view.findViewById<View>(R.id.button_download)

        // Computer Science, the first subject, has no papers: its empty year list makes the dialog
        // fetch its listing from the server (2020 and 2021).
        assertTrue(waitUntil { from.count == 2 })

        // A spinner that is not laid out (or is being recreated) reports its selection with no view.
        subject.onItemSelectedListener!!.onItemSelected(subject, null, 1, 1)
        // Selecting Mathematics, the second subject, fills the year spinners from the seeded
        // papers.
        subject.setSelection(1)
        // 2017 to 2020, seeded.
        assertTrue(waitUntil { from.count == 4 && from.getItemAtPosition(0) == 2017 })
        // Picks 2018 (position 1) to 2020 (position 3) from the list 2017 to 2020; those years
        // hold qp, ms and gt papers, shown as three type names.
        from.setSelection(1)
        to.setSelection(3)
        val all = listOf("Grade Thresholds", "Marking Schemes", "Question Papers")
        assertTrue(waitUntil { shownTexts(types) == all })
        download.performClick()
        // No type is ticked yet, so the download is refused.
        assertEquals("Select a Resource Type", ShadowToast.getTextOfLatestToast())

        // The ticked type stays ticked when the year range changes the type list.
        types.getChildAt(2).performClick()
        from.setSelection(0)
        // Widening the range to 2017 adds Syllabuses at the end from paper 7, and Question Papers
        // keeps its tick.
        assertTrue(waitUntil { shownTexts(types) == all + "Syllabuses" })
        assertTrue((types.getChildAt(2) as CheckedTextView).isChecked)
        from.setSelection(1)
        // The range 2018 to 2019 still holds qp, ms and gt papers, so the list is back to three
        // types.
        to.setSelection(2)
        assertTrue(waitUntil { to.selectedItem == 2019 && shownTexts(types) == all })
        // So may the year spinners, which share one adapter that is cleared and refilled.
        listOf(from, to).forEach { it.onItemSelectedListener!!.onItemSelected(it, null, it.selectedItemPosition, 0) }
        // This downloads the qp papers of 0580 from 2018 to 2019, which are paper 2 (2018 s) and
        // paper 4 (2019 w). Paper 1 (2017) and paper 6 (2020) fall outside the range.
        download.performClick()
        assertTrue(waitUntil { dialog() == null })
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        // The ids travel in the DOCUMENT_IDS int array extra of the service intent.
        assertArrayEquals(intArrayOf(2, 4), started.getIntArrayExtra("com.syterix.pastexampapers.extra.DOCUMENT_IDS"))
    }
}
