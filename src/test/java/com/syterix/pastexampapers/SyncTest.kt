/*
 * Drives the app's view models, download service and folder migration against a local papers
 * server, under Robolectric. Each helper builds an activity and takes its view model, and
 * waitUntil pumps the main looper until background work has reached the database and LiveData. The
 * paper tests follow a chain. The board's programmes must load first, because they give the id
 * that opens ProgrammeActivity. Its subjects then give the id for SubjectActivity, and that
 * activity's listing fills the paper table. Assertions then read papers straight from the DAO
 * rather than from the screens.
 */
package com.syterix.pastexampapers

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.ViewModelProviders
import com.syterix.pastexampapers.ui.BoardActivity
import com.syterix.pastexampapers.ui.ProgrammeActivity
import com.syterix.pastexampapers.ui.SubjectActivity
import com.syterix.pastexampapers.viewmodel.PastPapersViewModel
import com.syterix.pastexampapers.viewmodel.ProgrammeViewModel
import com.syterix.pastexampapers.viewmodel.BoardViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sync with the papers server stand-in (stubs/) and paper downloads, through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * The Robolectric application, shared by every activity and service the tests build.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the application for the directory again; getDir creates it if it
     * is absent.
     */
    private val papersDir get() = app.getDir("Papers", Context.MODE_PRIVATE)
    /**
     * The four resource types that papers() passes to the DAO query, together with subject 9618
     * and the years 2020 to 2021.
     */
    private val types = setOf("qp", "ms", "er", "gt")
    /**
     * Filled by server() and used to check that imported paper locations point at the local
     * server.
     */
    private lateinit var baseUrl: String

    @Before
    fun server() {
        baseUrl = TestServer.start()
    }

    /**
     * Builds and sets up a fresh BoardActivity, so whatever the activity starts on creation is
     * already under way when its view model is returned.
     */
    private fun board(): BoardViewModel =
        BoardActivity.getViewModel(Robolectric.buildActivity(BoardActivity::class.java).setup().get())

    /**
     * The programme id travels as the EXTRA_ID extra, which ProgrammeActivity reads when it is
     * created.
     */
    private fun programme(id: Int): ProgrammeViewModel {
        val activity = Robolectric.buildActivity(ProgrammeActivity::class.java,
            Intent(app, ProgrammeActivity::class.java).putExtra("EXTRA_ID", id)).setup().get()
        // Asking ViewModelProviders with the activity's own factory returns the instance the
        // activity already holds, not a new one.
        return ViewModelProviders.of(activity, activity.viewModelFactory)[ProgrammeViewModel::class.java]
    }

    private fun subject(id: Int): PastPapersViewModel = SubjectActivity.getViewModel(
        Robolectric.buildActivity(SubjectActivity::class.java,
            Intent(app, SubjectActivity::class.java).putExtra("EXTRA_SUBJECT_ID", id)).setup().get())

    /** Board → A-Levels → 9618: programmes and subjects fetched; returns the subject's view model once its listing is in. */
    private fun computerScience(): PastPapersViewModel {
        val board = board()
        // Two programmes and loading false together mean the fetch has finished, not just that the
        // first rows have arrived.
        assertTrue(waitUntil { board.getProgrammes().value?.size == 2 && board.loading.value == false })
        val aLevels = board.getProgrammes().value!!.first { it.programmeName == "A-Levels" }
        val programme = programme(aLevels.id)
        assertTrue(waitUntil { programme.getSubjects().value?.size == 2 && programme.getDownloading().value == false })
        val subject = subject(programme.getSubjects().value!!.first { it.code == "9618" }.id)
        // The listing is complete only once the DAO holds 32 papers of the four types for 2020 to
        // 2021 and loading has ended.
        assertTrue(waitUntil { papers(subject).size == 32 && subject.loading.value == false })
        return subject
    }

    /**
     * Reads ids from the DAO and then each paper's summary, so the result reflects the database
     * and not LiveData.
     */
    private fun papers(vm: PastPapersViewModel) = vm.paperDao.getPaperIds("9618", 2020, 2021, types)
        .map { vm.paperDao.getPaperSummary(it).paper }

    @Test
    fun programmesAndSubjectsFetchedAndStored() {
        val board = board()
        assertTrue(waitUntil { board.getProgrammes().value?.size == 2 })
        assertEquals(listOf("CIE/A-Levels", "CIE/IGCSEs"),
            board.getProgrammes().value!!.map { it.examBoard + "/" + it.programmeName }.sorted())
        board.fetchProgrammes() // refresh: fetched again, not doubled
        assertTrue(waitUntil { board.loading.value == false })
        assertEquals(2, board.getProgrammes().value!!.size)

        val igcses = board.getProgrammes().value!!.first { it.programmeName == "IGCSEs" }
        val programme = programme(igcses.id)
        assertTrue(waitUntil { programme.getSubjects().value?.size == 2 })
        assertEquals(listOf("CIE/IGCSEs/0478", "CIE/IGCSEs/0580"),
            programme.getSubjects().value!!.map { "${it.examBoard}/${it.programme}/${it.code}" }.sorted())
    }

    @Test
    fun listingImportedThenUpdatedNotDoubled() {
        val subject = computerScience()
        val first = papers(subject)
        // Freshly imported papers have download status 0, and their locations are URLs on the
        // local server.
        assertTrue(first.all { it.downloadStatus == 0 && it.location.startsWith(baseUrl) })
        val qp11 = first.first { it.year == 2021 && it.session == "w" && it.resourceType == "qp" && it.numberLabel == "11" }
        // Writing a file at the path the app uses for qp 11 of winter 2021 lets the re-import find
        // it and give only that paper status 3.
        File(papersDir, "CIE/9618/2021/w/qp_11.pdf").apply { parentFile!!.mkdirs() }.writeText("%PDF")

        subject.downloadPapers()
        assertTrue(waitUntil { papers(subject).any { it.downloadStatus == 3 } && subject.loading.value == false })
        val again = papers(subject)
        // The ids are the same before and after, so the second import updated rows in place
        // instead of adding copies.
        assertEquals(first.map { it.id }.sorted(), again.map { it.id }.sorted())
        assertEquals(listOf(qp11.id), again.filter { it.downloadStatus == 3 }.map { it.id })
    }

    @Test
    fun downloadServiceDownloadsFollowsRedirectsAndCountsFailures() {
        val subject = computerScience()
        val all = papers(subject)
        fun paper(year: Int, session: String, type: String, label: String?) =
            all.first { it.year == year && it.session == session && it.resourceType == type && it.numberLabel == label }
        val good = listOf(paper(2020, "s", "qp", "11"), paper(2020, "s", "ms", "11"), paper(2021, "s", "gt", null))
        // The gt paper's location goes through a /moved/ path, so its download must follow a
        // redirect.
        assertTrue(good[2].location.contains("/moved/"))
        val missing = paper(2020, "w", "er", null)
        // Pointing one paper at a file the server does not list makes its download fail.
        subject.database.openHelper.writableDatabase.execSQL("UPDATE Papers SET Location = ? WHERE _id = ?",
            arrayOf<Any>(baseUrl + "CIE/A-Levels/9618/none.pdf", missing.id))

        // enqueue only records a start intent, so the test builds the service from that intent and
        // runs its start command itself.
        DownloadService.enqueue(app, "Batch Download", (good + missing).map { it.id }.toIntArray())
        val intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, intent.component!!.className)
        Robolectric.buildService(DownloadService::class.java, intent).create().startCommand(0, 1)

        val dao = subject.paperDao
        // Status 3 on each good paper means its file was written and recorded.
        assertTrue(waitUntil { good.all { dao.getPaperSummary(it.id).paper.downloadStatus == 3 } })
        for (p in good) {
            val file = dao.getPaperSummary(p.id).resolveFile(app)
            // Expected path, for example 2020 s qp 11 gives CIE/9618/2020/s/qp_11.pdf, and the
            // unlabelled 2021 s gt gives CIE/9618/2021/s/gt.pdf.
            assertEquals(File(papersDir, "CIE/9618/${p.year}/${p.session}/${p.resourceType}" +
                (p.numberLabel?.let { "_$it" } ?: "") + ".pdf"), file)
            assertTrue(file.readText().startsWith("%PDF"))
        }
        val nm = app.getSystemService(NotificationManager::class.java)
        // Waits until the notification with id 64 carries the finished title before reading its
        // text.
        assertTrue(waitUntil { shadowOf(nm).getNotification(64)?.extras?.getCharSequence(Notification.EXTRA_TITLE) == "Downloaded Past Papers" })
        // The three good papers and the one unreachable file give 3 downloaded and 1 failed.
        assertEquals("3 Downloaded, 1 Failed", shadowOf(nm).getNotification(64).extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // A failed download leaves the paper's status at 0 and writes no file.
        assertEquals(0, dao.getPaperSummary(missing.id).paper.downloadStatus)
        assertFalse(dao.getPaperSummary(missing.id).resolveFile(app).exists())
    }

    @Test
    fun noNetworkShowsToastAndFetchesNothing() {
        // With null active network info, the app treats the device as offline for every fetch
        // below.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val board = board()
        assertTrue(waitUntil { board.loading.value == false })
        val programme = programme(1)
        assertTrue(waitUntil { programme.getDownloading().value == false })
        subject(1).downloadPapers()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // nothing may arrive meanwhile
        assertEquals(emptyList<Any>(), board.getProgrammes().value)
        // One toast comes from each of the three attempts, so there are three in all: the board
        // fetch, the programme's subject fetch and the paper download.
        assertEquals(3, ShadowToast.shownToastCount())
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun numberedFoldersMovedUnderCieOnce() {
        // A numbered folder in the old layout, holding a paper file.
        File(papersDir, "42/2020/s").mkdirs()
        File(papersDir, "42/2020/s/qp_1.pdf").writeText("%PDF")
        board()
        // Creating the board moves the folder under CIE with its number padded to four digits, so
        // 42 becomes 0042, and removes the old folder.
        assertTrue(File(papersDir, "CIE/0042/2020/s/qp_1.pdf").exists())
        assertFalse(File(papersDir, "42").exists())

        // This folder is created after the first migration and is left in place, so the move runs
        // only once.
        File(papersDir, "7").mkdirs()
        board()
        assertTrue(File(papersDir, "7").exists())
        assertFalse(File(papersDir, "CIE/0007").exists())
    }
}
