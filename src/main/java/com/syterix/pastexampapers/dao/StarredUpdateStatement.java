/*
 * Holds one reusable UPDATE that sets Starred on the Papers row with a given _id; callers bind the
 * flag as parameter 1 and the id as parameter 2.
 */
package com.syterix.pastexampapers.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class StarredUpdateStatement extends SharedSQLiteStatement {
  StarredUpdateStatement(PaperDaoImpl database, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "UPDATE Papers SET Starred = ? WHERE _id = ?";
  }

  final PaperDaoImpl database;
}
