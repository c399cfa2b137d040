package com.syterix.pastexampapers.di

import android.app.Application
import androidx.room.Room
import com.syterix.pastexampapers.PapersDatabase
import com.syterix.pastexampapers.dao.PaperDao
import com.syterix.pastexampapers.dao.ProgrammeDao
import com.syterix.pastexampapers.dao.SubjectDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module used for adding the Room database as a singleton object in Dagger.
 */
@Module
class DatabaseModule {
    /**
     * Provides the Room database object.
     *
     * @param context Android application context.
     * @return A [PapersDatabase] instance.
     */
    @Singleton
    @Provides
    fun provideDatabase(context: Application): PapersDatabase {
        // Changing this file name opens a separate, empty database. Existing data stays in the old
        // file.
        val databaseBuilder = Room.databaseBuilder(
                context,
                PapersDatabase::class.java,
                "PastExamPapers.db"
        )
        databaseBuilder.allowMainThreadQueries()
        // The migrations must chain without gaps from every shipped schema version to the current
        // one. Room throws on open if it finds no path from a device's version.
        databaseBuilder.addMigrations(PapersDatabase.migration1To2, PapersDatabase.migration2To3, PapersDatabase.migration3To4)
        // The file is opened on the first query, not here, so schema and migration errors appear
        // then.
        return databaseBuilder.build()
    }

    /**
     * The Programme DAO containing the queries. The database instance should be supplied by Dagger,
     * and is defined as a singleton anyway.
     *
     * @param db The database to use for queries.
     * @return A DAO instance.
     */
    @Singleton
    @Provides
    fun provideProgrammeDao(db: PapersDatabase): ProgrammeDao {
        // Every DAO comes from the one singleton database, so all injections share its connection
        // and LiveData invalidation.
        return db.programmeDao
    }

    /**
     * The Subject DAO containing the queries. The database instance should be supplied by Dagger,
     * and is defined as a singleton anyway.
     *
     * @param db The database to use for queries.
     * @return A DAO instance.
     */
    @Singleton
    @Provides
    fun provideSubjectDao(db: PapersDatabase): SubjectDao {
        return db.subjectDao
    }

    /**
     * The Paper DAO containing the queries. The database instance should be supplied by Dagger,
     * and is defined as a singleton anyway.
     *
     * @param db The database to use for queries.
     * @return A DAO instance.
     */
    @Singleton
    @Provides
    fun providePaperDao(db: PapersDatabase): PaperDao {
        return db.paperDao
    }
}
