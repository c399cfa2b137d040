package com.syterix.pastexampapers.ui

import android.view.View
import android.widget.Spinner
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syterix.pastexampapers.DownloadService
import com.syterix.pastexampapers.R
import com.syterix.pastexampapers.RecyclerViewFragment
import com.syterix.pastexampapers.TestServer
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.shownTexts
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel
import com.syterix.pastexampapers.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProgrammeScreenTest {
    private lateinit var screen: ProgrammeActivity
    private lateinit var papers: PaperDao

    /** Opens IGCSEs from the board and waits for its subjects, fetched from the server. */
    private fun openProgramme() {
        TestServer.start()
        val board = Robolectric.buildActivity(BoardActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(waitUntil { list.childCount == 2 })
        list.getChildAt(1).performClick()
        screen = Robolectric.buildActivity(ProgrammeActivity::class.java, shadowOf(board).nextStartedActivity).setup().get()
        papers = ViewModelProviders.of(screen, screen.viewModelFactory)[ProgrammeViewModel::class.java].paperDao
        assertTrue(waitUntil { subjects().childCount == 2 })
    }

    private fun tab(position: Int): View =
        screen.supportFragmentManager.fragments.first { it is RecyclerViewFragment && it.view != null &&
            (if (position == 0) it is ProgrammeActivity.AllProgrammesFragment else it is ProgrammeActivity.StarredFragment) }.view!!

    private fun subjects() = tab(0).findViewById<RecyclerView>(R.id.recyclerView)

    private fun paper(id: Int, year: Int, type: String, session: String = "s", status: Int = 0, starred: Boolean = false) =
        papers.updatePaper(Paper(id, "0580", session, year, type, 2, 1, null, "pdf", "", status, isStarred = starred))

    @Test
    fun subjectsListedFilteredByOfflineOnlyAndTapOpensSubject() {
        openProgramme()
        assertEquals("IGCSEs", screen.title.toString())
        assertEquals(listOf("Computer Science", "0478", "Mathematics", "0580"), shownTexts(subjects()))

        val item = shadowOf(screen).optionsMenu.findItem(R.id.menu_filter_offline)
        shadowOf(screen).clickMenuItem(R.id.menu_filter_offline)
        assertTrue(waitUntil { subjects().visibility == View.GONE })
        assertTrue(item.isChecked)
        assertEquals(listOf("You have not downloaded any papers."), shownTexts(tab(0)))

        paper(1, 2020, "qp", status = 3)
        paper(2, 2020, "ms")
        assertTrue(waitUntil { subjects().childCount == 1 })
        assertEquals(listOf("Mathematics", "0580"), shownTexts(tab(0)))

        shadowOf(screen).clickMenuItem(R.id.menu_filter_offline)
        assertTrue(waitUntil { subjects().childCount == 2 })
        assertFalse(item.isChecked)

        subjects().getChildAt(1).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SubjectActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun starredListShowsPapersAndStarToggles() {
        openProgramme()
        paper(1, 2020, "qp", starred = true)
        paper(2, 2020, "ms")
        screen.findViewById<ViewPager>(R.id.view_pager)!!.currentItem = 1
        val list = tab(1).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(waitUntil { list.childCount == 1 })
        assertEquals(listOf("Mathematics (0580)", "S2020 Question Paper 21"), shownTexts(list))

        list.getChildAt(0).findViewById<View>(R.id.starred_icon).performClick()
        assertTrue(waitUntil { list.visibility == View.GONE })
        assertEquals(listOf("You have not starred any papers"), shownTexts(tab(1)))
    }

    @Test
    fun batchDownloadChecksChoicesAndEnqueuesMatchingPapers() {
        openProgramme()
        paper(1, 2019, "qp")
        paper(2, 2020, "qp")
        paper(3, 2020, "ms")
        paper(4, 2021, "qp", session = "w")
        paper(5, 2021, "gt")
        screen.findViewById<View>(R.id.fab)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("BatchDownloadFragment") as BatchDownloadFragment
        val view = dialog.view!!
        val subject = view.findViewById<Spinner>(R.id.spinner_subject)
        val from = view.findViewById<Spinner>(R.id.spinner_min_year)
        val to = view.findViewById<Spinner>(R.id.spinner_max_year)
        val types = view.findViewById<RecyclerView>(R.id.recyclerView)
        val download = view.findViewById<View>(R.id.button_download)

        // Computer Science, the first subject, has no papers, so no year.
        assertTrue(waitUntil { subject.count == 2 })
        download.performClick()
        assertEquals("Select a Year", ShadowToast.getTextOfLatestToast())

        subject.setSelection(1)
        assertTrue(waitUntil { from.count == 3 && types.childCount > 0 })
        from.setSelection(1)
        to.setSelection(2)
        assertTrue(waitUntil { shownTexts(types) == listOf("Grade Thresholds", "Marking Schemes", "Question Papers") })
        download.performClick()
        assertEquals("Select a Resource Type", ShadowToast.getTextOfLatestToast())

        types.getChildAt(2).performClick()
        download.performClick()
        waitUntil { dialog.isRemoving }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        assertArrayEquals(intArrayOf(2, 4), started.getIntArrayExtra("com.syterix.pastexampapers.extra.DOCUMENT_IDS"))
        assertNull(screen.supportFragmentManager.findFragmentByTag("BatchDownloadFragment"))

        screen.findViewById<View>(R.id.fab)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val again = screen.supportFragmentManager.findFragmentByTag("BatchDownloadFragment") as BatchDownloadFragment
        again.view!!.findViewById<View>(R.id.button_cancel).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(screen.supportFragmentManager.findFragmentByTag("BatchDownloadFragment"))
    }
}
