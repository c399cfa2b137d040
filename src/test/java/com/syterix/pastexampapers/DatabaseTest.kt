/*
 * Tests the Room database, opened through DatabaseModule.provideDatabase on Robolectric. One test
 * migrates a hand-built version-1 file with duplicate rows to version 4, another checks a fresh
 * install's version and schema, and the rest load the filled() fixture through the DAOs and check
 * query filters, ordering and LiveData updates after writes.
 */
package com.syterix.pastexampapers

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.syterix.pastexampapers.di.DatabaseModule
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.model.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Room database every screen reads, opened as the app's DatabaseModule builds it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file get() = app.getDatabasePath("PastExamPapers.db")

    /**
     * Reads the first non-null value: the forever observer needs no lifecycle owner and is removed
     * once waitUntil returns, and the assertion fails when waitUntil returns false.
     */
    private fun <T> LiveData<T>.value(): T {
        var v: T? = null
        val o = Observer<T> { v = it }
        observeForever(o)
        assertTrue("LiveData delivered", waitUntil { v != null })
        removeObserver(o)
        return v!!
    }

    /**
     * List(c.count) runs the lambda once per row in order, so each call moves the cursor one row
     * ahead before reading column 0 as a Long; use closes the cursor.
     */
    private fun ids(db: PapersDatabase, sql: String) =
        db.query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getLong(0) } }

    private fun paper(code: String, year: Int, session: String, type: String, number: Int?, variant: Int?,
                      status: Int = 0, attempted: Long = 0, starred: Boolean = false) =
        Paper(0, code, session, year, type, number, variant, null, "pdf", "", status, null, attempted, starred)

    @Test
    fun freshInstallOpensAtVersion4WithValidSchema() {
        val db = DatabaseModule().provideDatabase(app)
        val sqlite = db.openHelper.writableDatabase
        assertEquals(4, sqlite.version)
        assertTrue(file.exists())
        // The cast throws unless provideDatabase returns PapersDatabase_Impl; validateMigration
        // then runs against the opened version-4 file.
        PapersOpenHelperDelegate(db as PapersDatabase_Impl, 4).validateMigration(sqlite)
        db.close()
    }

    @Test
    fun version1DatabaseMigratesTo4() {
        // The version-1 tables are created with plain SQLite and carry no unique constraints, so
        // the duplicate rows below can be inserted before Room opens the file.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Programmes(_id INTEGER PRIMARY KEY AUTOINCREMENT, ExamBoard TEXT, Name TEXT)")
            execSQL("CREATE TABLE Subjects(_id INTEGER PRIMARY KEY AUTOINCREMENT, ExamBoard TEXT NOT NULL, Programme TEXT NOT NULL, Code TEXT NOT NULL, Name TEXT NOT NULL)")
            execSQL("CREATE TABLE Papers(_id INTEGER PRIMARY KEY AUTOINCREMENT, SubjectCode TEXT, Session TEXT, Year INTEGER, ResourceType TEXT, Number INTEGER, Variant INTEGER, CustomName TEXT, FileType TEXT, Location TEXT, DownloadStatus INTEGER, BookmarkedPage INTEGER, Attempted INTEGER, Starred INTEGER, [Temp] INTEGER)")
            execSQL("INSERT INTO Programmes VALUES (1,'CIE','A Level'),(2,'CIE','IGCSE')")
            // Subjects 1 and 2 share board, programme and code 9618, so the migration has to drop
            // one.
            execSQL("INSERT INTO Subjects VALUES (1,'CIE','A Level','9618','Computer Science'),(2,'CIE','A Level','9618','Computer Science again'),(3,'CIE','IGCSE','0478','Computer Science')")
            // Rows 1 and 2 differ in file type and later columns, rows 3 and 4 only in Starred
            // with NULL number and variant, and row 5 has the text 'null' as custom name.
            execSQL("""INSERT INTO Papers VALUES
                (1,'9618','s',2020,'qp',1,1,NULL,'pdf','',3,4,NULL,NULL,0),
                (2,'9618','s',2020,'qp',1,1,NULL,'zip','',0,NULL,0,0,0),
                (3,'9618','s',2020,'er',NULL,NULL,NULL,'pdf','',0,NULL,0,1,0),
                (4,'9618','s',2020,'er',NULL,NULL,NULL,'pdf','',0,NULL,0,0,0),
                (5,'9618','w',2021,'sp',NULL,NULL,'null','pdf','',0,NULL,0,0,0)""")
            // Setting the SQLite user version to 1 is what makes Room run its migrations when
            // provideDatabase opens the file.
            version = 1
            close()
        }
        val db = DatabaseModule().provideDatabase(app)
        assertEquals(4, db.openHelper.writableDatabase.version)
        assertEquals(listOf(1L, 2L), ids(db, "SELECT _id FROM Programmes ORDER BY _id"))
        // duplicate subjects keep the first row; papers differing by file type or only by NULLs collapse
        assertEquals(listOf(1L, 3L), ids(db, "SELECT _id FROM Subjects ORDER BY _id"))
        // Of each colliding pair the lower _id survives, 1 over 2 and 3 over 4, so the kept rows
        // carry their own values.
        assertEquals(listOf(1L, 3L, 5L), ids(db, "SELECT _id FROM Papers ORDER BY _id"))
        val first = db.paperDao.getPaperSummary(1).paper
        // Row 1 keeps status 3 and page 4, and its NULL Attempted and Starred read back as 0 and
        // false.
        assertEquals(listOf(3, 4, 0L, false), listOf(first.downloadStatus, first.bookmarkedPage, first.attempted, first.isStarred))
        assertTrue(db.paperDao.getPaperSummary(3).paper.isStarred)
        assertNull(db.paperDao.getPaperSummary(5).paper.customName)
        // the unique indexes are in place: the migrated database takes the app's inserts
        db.programmeDao.insertProgrammes(listOf(Programme(0, "CIE", "IGCSE"), Programme(0, "CIE", "O Level")))
        // IGCSE is already present, so only O Level adds a row: 2 migrated programmes plus 1 gives
        // 3.
        assertEquals(3, db.programmeDao.allProgrammes.value().size)
        db.close()
    }

    /** A(1): 9618 and 9709; B(2): 0478 with a starred download. */
    private fun filled(): PapersDatabase {
        val db = DatabaseModule().provideDatabase(app)
        // The id-0 A Level repeats programme 1's board and name, and the list query later returns
        // only two names, so it adds no row.
        db.programmeDao.insertProgrammes(listOf(Programme(1, "CIE", "A Level"), Programme(2, "CIE", "IGCSE"), Programme(0, "CIE", "A Level")))
        db.subjectDao.insertSubjects(listOf(Subject(1, "CIE", "A Level", "9709", "Mathematics"),
            Subject(2, "CIE", "A Level", "9618", "Computer Science"), Subject(3, "CIE", "IGCSE", "0478", "Computer Studies")))
        // Rows go in through updatePaper; the trailing numbers are the ids the tests expect.
        // Papers 1, 3, 5 and 8 have status 3, and 1, 4 and 8 are starred.
        listOf(paper("9618", 2019, "s", "qp", 1, 1, 3, 100, true),  // 1
            paper("9618", 2020, "s", "qp", 1, 1),                     // 2
            paper("9618", 2020, "s", "qp", 1, 2, 3, 200),            // 3
            paper("9618", 2020, "s", "ms", 1, 1, starred = true),     // 4
            paper("9618", 2020, "s", "er", null, null, 3),           // 5
            paper("9618", 2020, "w", "qp", 1, 1),                     // 6
            paper("9618", 2021, "s", "gt", null, null),              // 7
            paper("0478", 2020, "s", "qp", 1, 1, 3, 300, true)       // 8
        ).forEach { db.paperDao.updatePaper(it) }
        return db
    }

    @Test
    fun insertAndReadProgrammesSubjectsPapers() {
        val db = filled()
        assertEquals(listOf("A Level", "IGCSE"), db.programmeDao.allProgrammes.value().map { it.programmeName })
        assertEquals("IGCSE", db.programmeDao.getProgrammeById(2)!!.value()?.programmeName)
        assertEquals("9618", db.subjectDao.getSubjectById(2).value().code)
        val info = db.paperDao.getPaperSummary(3)
        // The expected name comes from paper 3: code 9618, session s, year 2020 as 20, type qp,
        // number 1 and variant 2 as 12, then pdf.
        assertEquals(listOf("CIE", "A Level", "Computer Science", "9618_s20_qp_12.pdf"),
            listOf(info.boardName, info.programmeName, info.subjectName, info.paper.fileName))
        assertEquals(info, db.paperDao.getPaperById(3).value())
        db.close()
    }

    @Test
    fun subjectListOfOneProgramme() {
        val db = filled()
        // Programme 1 holds 9709 and 9618, listed by name; with true, 9709, which has no papers,
        // drops out.
        assertEquals(listOf("Computer Science", "Mathematics"), db.subjectDao.getSubjects(1, false).value().map { it.name })
        assertEquals(listOf("Computer Science"), db.subjectDao.getSubjects(1, true).value().map { it.name })
        assertEquals(listOf("0478"), db.subjectDao.getSubjects(2, true).value().map { it.code })
        db.close()
    }

    @Test
    fun subjectScreenQueries() {
        val db = filled()
        val dao = db.paperDao
        // With true only years having a status-3 paper remain: 2021 has just paper 7, at status 0,
        // while paper 1 keeps 2019.
        assertEquals(listOf(2019, 2020, 2021), dao.getYears("9618", false).value())
        assertEquals(listOf(2019, 2020), dao.getYears("9618", true).value())
        assertEquals(listOf("s", "w"), dao.getResourceTypes("9618", 2020, false).value())
        assertEquals(listOf("s"), dao.getResourceTypes("9618", 2020, true).value())
        assertEquals(listOf("qp"), dao.getNumbers("9618", 2020, "s", false).value())
        assertEquals(listOf<String>(), dao.getNumbers("9618", 2020, "s", true).value())
        assertEquals(listOf("er", "ms"), dao.getPapersByFilter("9618", 2020, "s", false).value().map { it.resourceType })
        // qp papers for 9618, 2020, session s are 2 and 3; only 3 has status 3.
        assertEquals(listOf(2, 3), dao.getPapers("9618", 2020, "s", "qp", false).value().map { it.id })
        assertEquals(listOf(3), dao.getPapers("9618", 2020, "s", "qp", true).value().map { it.id })
        db.close()
    }

    @Test
    fun batchStarredAndRecentQueries() {
        val db = filled()
        val dao = db.paperDao
        assertEquals(listOf("er", "ms", "qp"), dao.getSessions("9618", 2019, 2020).value())
        // qp papers 2, 3 and 6 from 2020 plus gt paper 7 from 2021 match, while paper 1 is from
        // 2019; sorted() keeps the check independent of result order.
        assertEquals(listOf(2, 3, 6, 7), dao.getPaperIds("9618", 2020, 2021, setOf("qp", "gt")).sorted())
        // Programme 1's starred papers are 1 and 4, paper 8 being IGCSE; with true, 4 drops as it
        // has status 0.
        assertEquals(listOf(1, 4), dao.getStarredPaperSummaries(1, false).value().map { it.paper.id })
        assertEquals(listOf(1), dao.getStarredPaperSummaries(1, true).value().map { it.paper.id })
        // Expected rows are the papers with nonzero attempted, largest first: 300, 200, 100; paper
        // 5 has status 3 but attempted 0 and is absent.
        assertEquals(listOf(8, 3, 1), dao.getPaperSummaries(5, 0).map { it.paper.id })
        // A second argument of 3 leaves paper 3 out, and a first argument of 1 keeps only the top
        // row.
        assertEquals(listOf(8, 1), dao.getPaperSummaries(5, 3).map { it.paper.id })
        assertEquals(listOf(8), dao.getPaperSummaries(1, 3).map { it.paper.id })
        db.close()
    }

    @Test
    fun writesUpdateObservedResults() {
        val db = filled()
        val dao = db.paperDao
        var years: List<Int>? = null
        val live = dao.getYears("9618", true)
        live.observeForever { years = it }
        assertTrue(waitUntil { years == listOf(2019, 2020) })
        // deletePaper writes the whole row back (here: no longer downloaded)
        dao.deletePaper(dao.getPaperSummary(1).paper.copy(downloadStatus = 0, location = ""))
        // Paper 1 was the only status-3 paper from 2019, so 2019 leaves the observed list.
        assertTrue(waitUntil { years == listOf(2020) })
        // insertPaper sets location and status of the matching paper
        assertEquals(1, dao.insertPaper("9618", 2021, "s", "gt", null, null, null, "pdf", "/p/gt.pdf", 3))
        assertTrue(waitUntil { years == listOf(2020, 2021) })
        var starred: List<Int>? = null
        dao.getStarredPaperSummaries(1, false).observeForever { l -> starred = l.map { it.paper.id } }
        assertTrue(waitUntil { starred == listOf(1, 4) })
        // Unstarring paper 4 leaves paper 1 as programme 1's only starred paper.
        dao.setStarred(4, false)
        assertTrue(waitUntil { starred == listOf(1) })
        db.close()
    }
}
