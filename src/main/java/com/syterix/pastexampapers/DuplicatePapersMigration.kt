package com.syterix.pastexampapers

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Remove duplicate papers from the paper table
 */
class DuplicatePapersMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    /**
     * GROUP BY treats NULLs as equal, so the lowest _id of each group survives. FileType is not
     * grouped, so papers differing only by file type collapse to one. Rows whose CustomName is the
     * text 'null' are removed after de-duplication.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //Delete rows from the database where the id is not the minimum id for that paper.
    	//This method of de duplicating relies on the paper id being the autoincremented primary key
        database.execSQL("""
						DELETE FROM Papers WHERE _id NOT IN
						(
							SELECT MIN(_id) FROM Papers
							GROUP BY SubjectCode, Year, Session, ResourceType, Number, Variant, CustomName
						)
					""")
        //remove papers whose CustomName is the text 'null'
        database.execSQL("DELETE FROM Papers WHERE CustomName == 'null'")
    }
}
