package com.syterix.pastexampapers

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Recreate the Subjects table with a unique constraint
 */
class SubjectsMigration(startVersion: Int, endVersion: Int): Migration(startVersion, endVersion) {
    /**
     * SQLite cannot add a UNIQUE constraint to an existing table, so the table is rebuilt. INSERT
     * OR IGNORE keeps one row per (ExamBoard, Programme, Code). SELECT * needs the old table to
     * have the same five columns in the same order.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //REname the current subjects table
        database.execSQL("ALTER TABLE Subjects RENAME TO OLD_Subjects")
        //create the new table
        database.execSQL("""
							CREATE TABLE Subjects(
								_id INTEGER PRIMARY KEY AUTOINCREMENT,
								ExamBoard TEXT NOT NULL,
								Programme TEXT NOT NULL,
								Code TEXT NOT NULL,
								Name TEXT NOT NULL,
								UNIQUE(ExamBoard, Programme, Code)
							)
							""")
        //Insert the values from the old table into the new (ignoring duplicates)
        database.execSQL("INSERT OR IGNORE INTO Subjects SELECT * FROM OLD_Subjects")
        //Drop the old table
        database.execSQL("DROP TABLE OLD_Subjects")
    }
}
