package com.syterix.pastexampapers.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syterix.pastexampapers.model.Programme

/**
 * Data access object for interacting with the [Programme] table in the database.
 */
@Dao
interface ProgrammeDao {

    /**
     * Retrieves all the programmes from the database.
     *
     * @return A list of all the programmes in the database.
     */
    @get:Query("SELECT * FROM Programmes")
    val allProgrammes: LiveData<List<Programme>>

    /**
     * Inserts programmes into the database, ignoring programmes that conflict with existing rows
     * to favour the existing data
     *
     * @param programmes List of [Programme]s to be added
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertProgrammes(programmes: List<Programme?>?)

    /**
     * Gets a [Programme] specified by the ID
     *
     * @param programmeId The ID of the programme in the database.
     * @return The programme, or null if not found.
     */
    @Query("SELECT * FROM Programmes WHERE id = :programmeId")
    fun getProgrammeById(programmeId: Int): LiveData<Programme?>?
}
