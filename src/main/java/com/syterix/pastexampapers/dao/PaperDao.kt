package com.syterix.pastexampapers.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Update
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.paperinfo.PaperInfo

/**
 * Data access object for interacting with the [Paper] table in the database.
 */
@Dao
interface PaperDao {

    /**
     * Gets the years in which a subject has papers.
     *
     * @return A list of years.
     */
    @Query("SELECT year FROM Papers WHERE subjectCode = :subjectCode AND (isStarred = 1 OR :starredOnly = 0) GROUP BY year ORDER BY year DESC")
    fun getYears(subjectCode: String, starredOnly: Boolean): LiveData<List<Int>>

    /**
     * Gets the resource types
     */
    @Query("SELECT resourceType FROM Papers WHERE subjectCode = :subjectCode AND year = :year AND (isStarred = 1 OR :starredOnly = 0) GROUP BY resourceType ORDER BY resourceType")
    fun getResourceTypes(subjectCode: String, year: Int, starredOnly: Boolean): LiveData<List<String>>

    /**
     * Gets the paper numbers
     */
    @Query("SELECT number FROM Papers WHERE subjectCode = :subjectCode AND year = :year AND session = :session AND (isStarred = 1 OR :starredOnly = 0) GROUP BY number ORDER BY number")
    fun getNumbers(subjectCode: String, year: Int, session: String, starredOnly: Boolean): LiveData<List<String>>

    /**
     * Gets the sessions
     */
    @Query("SELECT Papers.session FROM Papers INNER JOIN Subjects ON Papers.subjectCode = Subjects.code INNER JOIN Programmes ON Subjects.examBoard = Programmes.examBoard AND Subjects.programme = Programmes.name WHERE Papers.subjectCode = :subjectCode AND Papers.year = :year AND Programmes.id = :programmeId GROUP BY Papers.session ORDER BY Papers.session")
    fun getSessions(subjectCode: String, year: Int, programmeId: Int): LiveData<List<String>>

    /**
     * Runs synchronously rather than through LiveData, so Room rejects a call on the main thread
     * unless the builder allows it. Room expands the set into one bound parameter per element, and
     * an empty set matches no rows.
     */
    @Query("SELECT id FROM Papers WHERE subjectCode = :subjectCode AND year = :year AND number = :number AND session IN (:sessions)")
    fun getPaperIds(subjectCode: String, year: Int, number: Int, sessions: Set<String>): IntArray

    /**
     * LIKE compares these values as text, so a caller can pass "%" for the subject code or session
     * to match any value. starredOnly = false lets unstarred papers through as well.
     */
    @Query("SELECT * FROM Papers WHERE subjectCode LIKE :subjectCode AND year LIKE :year AND session LIKE :session AND (isStarred = 1 OR :starredOnly = 0)")
    fun getPapersByFilter(subjectCode: String, year: Int, session: String, starredOnly: Boolean): LiveData<List<Paper>>

    /**
     * A null session or resourceType makes its LIKE test evaluate to NULL, so no rows are
     * returned. Pass "%" instead to match any value.
     */
    @Query("SELECT * FROM Papers WHERE subjectCode LIKE :subjectCode AND year LIKE :year AND session LIKE :session AND resourceType LIKE :resourceType AND (isStarred = 1 OR :starredOnly = 0)")
    fun getPapers(subjectCode: String, year: Int, session: String?, resourceType: String?, starredOnly: Boolean): LiveData<List<Paper>>

    /**
     * When starredOnly is false, every paper of the subject is returned, starred or not. Papers
     * link to the subject through its code, not its id.
     */
    @Query("SELECT Papers.* FROM Papers INNER JOIN Subjects ON Papers.subjectCode = Subjects.code WHERE Subjects.id = :subjectId AND (:starredOnly = 0 OR Papers.isStarred = 1)")
    fun getStarredPaperSummaries(subjectId: Int, starredOnly: Boolean): LiveData<List<PaperInfo>>

    @Query("SELECT * FROM Papers WHERE id = :id")
    fun getPaperById(id: Int): LiveData<PaperInfo>

    /**
     * Blocking form of the lookup above, for callers already off the main thread.
     */
    @Query("SELECT * FROM Papers WHERE id = :id")
    fun getPaperSummary(id: Int): PaperInfo

    /**
     * id is the primary key, so the list holds at most one paper.
     */
    @Query("SELECT * FROM Papers WHERE id = :id AND year = :year")
    fun getPaperSummaries(id: Int, year: Int): List<PaperInfo>

    /**
     * Sets the location and download status of the paper matching the given details.
     *
     * @param subjectCode The subject code.
     * @param year The year.
     * @param session The session.
     * @param resourceType The resource type of the paper, such as question paper or mark scheme.
     * @param number The paper number.
     * @param variant The paper variant.
     * @param customName A custom name for this paper (usually applied to non-conforming sources).
     * @param fileType The filetype, excluding the dot-prefix.
     * @param location The location of the file stored in secondary storage.
     * @param downloadStatus The download status of the paper.
     * @return The number of rows changed.
     */
    @Query("UPDATE Papers SET location = :location, downloadStatus = :downloadStatus WHERE subjectCode = :subjectCode AND year = :year AND session = :session AND resourceType = :resourceType AND number IS :number AND variant IS :variant AND customName IS :customName AND fileType = :fileType")
    fun insertPaper(subjectCode: String, year: Int, session: String, resourceType: String, number: Int?, variant: Int?,
                       customName: String?, fileType: String, location: String, downloadStatus: Int): Int

    /**
     * Rows are matched by the primary key id alone. A Paper whose id is not in the table changes
     * nothing.
     */
    @Update
    fun updatePaper(paper: Paper)

    /**
     * Attempts to star a paper in the database.
     *
     * @param paperId The id of the [Paper] to star/unstar.
     * @param starredState Whether to star or unstar the [Paper]
     */
    @Query("UPDATE Papers SET isStarred = :starredState WHERE id = :paperId")
    fun setStarred(paperId: Int, starredState: Boolean)

    /**
     * Deletes a paper from the database.
     *
     * @param paper The paper to be deleted
     */
    @Delete
    fun deletePaper(paper: Paper)
}
