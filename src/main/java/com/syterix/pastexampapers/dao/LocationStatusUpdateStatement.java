/*
 * Holds one reusable UPDATE that sets Location and DownloadStatus on every Papers row whose
 * identifying columns match, so one call can change several rows.
 */
package com.syterix.pastexampapers.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LocationStatusUpdateStatement extends SharedSQLiteStatement {
  LocationStatusUpdateStatement(PaperDaoImpl database, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String createQuery() {
    // Bind order is Location, DownloadStatus, SubjectCode, Year, Session, ResourceType, Number,
    // Variant, CustomName, FileType, with Year before Session, unlike the insert. IS lets a bound
    // NULL match a NULL Number, Variant or CustomName, while under = a NULL never matches.
    return "\n"
        + "\t\tUPDATE Papers SET Location = ?, DownloadStatus = ?\n"
        + "\t\tWHERE SubjectCode = ? AND Year = ? AND Session = ? AND ResourceType = ?\n"
        + "\t\tAND Number IS ? AND Variant IS ? AND CustomName IS ? AND FileType = ?\n"
        + "\t\t";
  }

  final PaperDaoImpl database;
}
