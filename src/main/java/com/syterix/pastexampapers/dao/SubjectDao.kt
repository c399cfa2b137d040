package com.syterix.pastexampapers.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syterix.pastexampapers.model.Subject

/**
 * Data access object for interacting with the [Subject] table in the database.
 */
@Dao
interface SubjectDao {

    /**
     * Inserts subjects into the database, replacing any that match the same uniqueness requirements.
     *
     * @param subjects The subjects to be inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSubjects(subjects: List<Subject>)

    /**
     * Gets relevant [Subject]s from the programme that have 1 or more papers in the
     * [com.syterix.pastexampapers.model.Paper] table.
     *
     * @param programmeId The id of the programme.
     * @param starredOnly Whether only subjects with starred papers should be returned.
     * @return A list of [Subject]s.
     */
    @Query("SELECT Subjects.* FROM Subjects INNER JOIN Programmes ON Subjects.examBoard = Programmes.examBoard AND Subjects.programme = Programmes.name WHERE Programmes.id = :programmeId AND EXISTS (SELECT 1 FROM Papers WHERE Papers.subjectCode = Subjects.code AND (Papers.isStarred = 1 OR :starredOnly = 0)) ORDER BY Subjects.name")
    fun getSubjects(programmeId: Int, starredOnly: Boolean): LiveData<List<Subject>>

    /**
     * Takes in a [Subject]'s ID and returns detailed information about that subject.
     *
     * @param id The ID of the subject to search for.
     * @return The databases' [Subject] object
     */
    @Query("SELECT * FROM Subjects WHERE id = :id")
    fun getSubjectById(id: Int): LiveData<Subject>
}
