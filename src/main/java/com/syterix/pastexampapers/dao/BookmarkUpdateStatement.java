/*
 * Holds one reusable UPDATE that sets BookmarkedPage on the Papers row with a given _id; callers
 * bind the page as parameter 1 and the id as parameter 2.
 */
package com.syterix.pastexampapers.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class BookmarkUpdateStatement extends SharedSQLiteStatement {
  BookmarkUpdateStatement(PaperDaoImpl database, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String createQuery() {
    return "UPDATE Papers SET BookmarkedPage = ? WHERE _id = ?";
  }

  final PaperDaoImpl database;
}
