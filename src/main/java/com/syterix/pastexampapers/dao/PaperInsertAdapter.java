/*
 * Turns a Paper into one INSERT on the Papers table through Room's EntityInsertionAdapter, which
 * compiles createQuery() and calls bind() to fill the placeholders for each paper written.
 */
package com.syterix.pastexampapers.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syterix.pastexampapers.model.Paper;

/**
 * Writes a new Papers row from a Paper. Bindings 1 to 15 follow the column list in createQuery(), so adding
 * or reordering a column means renumbering every binding below.
 */
class PaperInsertAdapter extends EntityInsertionAdapter<Paper> {
  PaperInsertAdapter(PaperDaoImpl database, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  // SQL used to insert a paper row.
  @Override
  public String createQuery() {
    // nullif(?, 0) stores NULL instead of 0 in _id, so a Paper whose id is 0 is inserted without
    // that id. OR FAIL ends the statement with an error on a constraint violation.
    return "INSERT OR FAIL INTO `Papers`(`_id`,`SubjectCode`,`Session`,`Year`,`ResourceType`,`Number`,`Variant`,`CustomName`,`FileType`,`Location`,`DownloadStatus`,`BookmarkedPage`,`Attempted`,`Starred`,`Temp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Binds the paper's fields to the insert statement's placeholders.
  @Override
  public void bind(SupportSQLiteStatement statement, Paper value) {
    statement.bindLong(1, value.getId());
    // Each nullable field takes the bindNull branch when null: bindLong needs a primitive, so
    // unboxing a null Integer would throw.
    if(value.getSubjectCode() == null) {
      statement.bindNull(2);
    }
    else {
      statement.bindString(2, value.getSubjectCode());
    }
    if(value.getSession() == null) {
      statement.bindNull(3);
    }
    else {
      statement.bindString(3, value.getSession());
    }
    // Year, DownloadStatus and Attempted have no null branch, so this adapter never writes NULL
    // into those columns.
    statement.bindLong(4, value.getYear());
    if(value.getResourceType() == null) {
      statement.bindNull(5);
    }
    else {
      statement.bindString(5, value.getResourceType());
    }
    if(value.getNumber() == null) {
      statement.bindNull(6);
    }
    else {
      statement.bindLong(6, value.getNumber());
    }
    if(value.getVariant() == null) {
      statement.bindNull(7);
    }
    else {
      statement.bindLong(7, value.getVariant());
    }
    if(value.getCustomName() == null) {
      statement.bindNull(8);
    }
    else {
      statement.bindString(8, value.getCustomName());
    }
    if(value.getFileType() == null) {
      statement.bindNull(9);
    }
    else {
      statement.bindString(9, value.getFileType());
    }
    if(value.getLocation() == null) {
      statement.bindNull(10);
    }
    else {
      statement.bindString(10, value.getLocation());
    }
    statement.bindLong(11, value.getDownloadStatus());
    if(value.getBookmarkedPage() == null) {
      statement.bindNull(12);
    }
    else {
      statement.bindLong(12, value.getBookmarkedPage());
    }
    statement.bindLong(13, value.getAttempted());
    // Starred is stored as 1 or 0. The readers treat any nonzero value as true.
    final int tmp = value.isStarred() ? 1 : 0;
    statement.bindLong(14, tmp);
    if(value.getTemp() == null) {
      statement.bindNull(15);
    }
    else {
      statement.bindLong(15, value.getTemp());
    }
  }

  /**
   * The DAO that created this adapter. It is distinct from the RoomDatabase handed to super.
   */
  final PaperDaoImpl database;
}
