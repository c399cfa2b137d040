/*
 * Declares the Room database over programmes, subjects and papers at schema version 4, with one
 * DAO per table. It also holds three migrations that step the schema from version 1 through 2 and
 * 3 to 4, one version at a time.
 */
package com.syterix.pastexampapers

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.dao.SubjectDao
import com.syterix.pastexampapers.model.Paper
import com.syterix.pastexampapers.model.Programme
import com.syterix.pastexampapers.model.Subject

/**
 * With exportSchema false, Room writes no schema JSON at build time.
 */
@Database(entities = [Programme::class, Subject::class, Paper::class], version = 4, exportSchema = false)
abstract class PapersDatabase : RoomDatabase() {

    abstract val programmeDao: ProgrammeDao
    abstract val subjectDao: SubjectDao
    abstract val paperDao: PaperDao

    companion object {

        val migration1To2: Migration = SubjectsMigration(1, 2)

        val migration2To3: Migration = PapersMigration(2, 3)

        val migration3To4: Migration = DuplicatePapersMigration(3, 4)
    }
}
