package com.syterix.pastexampapers

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Recreate the Papers, Subjects and Programmes tables with unique indexes
 */
class PapersMigration(startVersion: Int, endVersion: Int): Migration(startVersion, endVersion) {
    /**
     * For each table the rename must come before CREATE, because the new table reuses the old
     * name. Each old table is dropped only after its rows are copied.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //rename the papers table
        database.execSQL("ALTER TABLE Papers RENAME TO OLD_Papers")
        //create new papers table
        database.execSQL("""
						CREATE TABLE [Papers](
							_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
							SubjectCode TEXT NOT NULL,
							Session TEXT NOT NULL,
							Year INTEGER NOT NULL,
							ResourceType TEXT NOT NULL,
							Number INTEGER,
							Variant INTEGER,
							CustomName TEXT,
							FileType TEXT NOT NULL,
							Location TEXT NOT NULL,
							DownloadStatus INTEGER NOT NULL,
							BookmarkedPage INTEGER,
							Attempted INTEGER NOT NULL,
							Starred INTEGER NOT NULL,
							[Temp] INTEGER DEFAULT (0)
						);
						""")
        // The index exists before the copy, so duplicate rows in OLD_Papers make the plain INSERT
        // fail and abort the migration. SQLite treats NULLs as distinct in a unique index, so rows
        // that differ only by NULL Number, Variant or CustomName do not clash. During the copy,
        // the text 'null' becomes a real NULL, and NULL status flags become 0 to satisfy NOT NULL.
        database.execSQL("CREATE UNIQUE INDEX PaperUnique ON Papers(SubjectCode, Session, Year, ResourceType, Number, Variant, CustomName, FileType)")
        //copy rows from old table to the new one
        database.execSQL("""
						INSERT INTO Papers
						SELECT _id, SubjectCode, Session, Year, ResourceType, Number, Variant, CASE WHEN CustomName = 'null' THEN NULL ELSE CustomName END,
						FileType, Location, IFNULL(DownloadStatus, 0), BookmarkedPage, IFNULL(Attempted, 0), IFNULL(Starred, 0), [Temp]
						FROM OLD_Papers
						""")
        //drop the old table
        database.execSQL("DROP TABLE OLD_Papers")

        //rename the subjects table
        database.execSQL("ALTER TABLE Subjects RENAME TO OLD_Subjects")
        //create new subject Table
        database.execSQL("""
						CREATE TABLE [Subjects](
							_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
							ExamBoard TEXT NOT NULL,
							Programme TEXT NOT NULL,
							Code TEXT NOT NULL,
							Name TEXT NOT NULL
						);
						""")
        // SELECT * needs OLD_Subjects to hold exactly these five columns in this order. Any
        // duplicate key aborts the copy.
        database.execSQL("CREATE UNIQUE INDEX SubjectUnique ON Subjects(ExamBoard, Programme, Code)")
        //copy rows into new table
        database.execSQL("INSERT INTO Subjects SELECT * FROM OLD_Subjects")
        //drop old table
        database.execSQL("DROP TABLE OLD_Subjects")

        //rename programmes table
        database.execSQL("ALTER TABLE Programmes RENAME TO OLD_Programmes")
        //create new programmes table
        database.execSQL("""
						CREATE TABLE [Programmes](
							_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
							ExamBoard TEXT NOT NULL,
							Name TEXT NOT NULL
						);
						""")
        // OLD_Programmes must hold exactly _id, ExamBoard and Name, in that order.
        database.execSQL("CREATE UNIQUE INDEX ProgrammeUnique ON Programmes(ExamBoard, Name)")
        //copy rows into new table
        database.execSQL("INSERT INTO Programmes SELECT * FROM OLD_Programmes")
        //drop old table
        database.execSQL("DROP TABLE OLD_Programmes")
    }
}
