/*
 * Turns a Paper into one UPDATE of the Papers row with the same _id through Room's
 * EntityDeletionOrUpdateAdapter, which compiles createQuery() and calls bind() for each paper.
 */
package com.syterix.pastexampapers.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syterix.pastexampapers.model.Paper;

/**
 * Overwrites every column of the row whose _id matches. Bindings 1 to 15 follow the SET list in
 * createQuery(), and binding 16 is the WHERE id.
 */
class PaperUpdateAdapter extends EntityDeletionOrUpdateAdapter<Paper> {
  PaperUpdateAdapter(PaperDaoImpl database, RoomDatabase roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  // SQL used to update a paper row by its id.
  @Override
  public String createQuery() {
    // OR ABORT backs out this statement's change and raises an error on a constraint violation. A
    // Paper whose id matches no row updates nothing.
    return "UPDATE OR ABORT `Papers` SET `_id` = ?,`SubjectCode` = ?,`Session` = ?,`Year` = ?,`ResourceType` = ?,`Number` = ?,`Variant` = ?,`CustomName` = ?,`FileType` = ?,`Location` = ?,`DownloadStatus` = ?,`BookmarkedPage` = ?,`Attempted` = ?,`Starred` = ?,`Temp` = ? WHERE `_id` = ?";
  }

  // Binds the paper's fields, then its id for the WHERE clause.
  @Override
  public void bind(SupportSQLiteStatement statement, Paper value) {
    // Bindings 1 to 15 use the same order and null handling as PaperInsertAdapter, so a column
    // change has to be made in both adapters.
    statement.bindLong(1, value.getId());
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
    // Stored as 1 or 0, matching the insert adapter.
    final int tmp = value.isStarred() ? 1 : 0;
    statement.bindLong(14, tmp);
    if(value.getTemp() == null) {
      statement.bindNull(15);
    }
    else {
      statement.bindLong(15, value.getTemp());
    }
    // Because the same id goes into both _id and the WHERE clause, the row's key never changes.
    statement.bindLong(16, value.getId());
  }

  /**
   * The DAO that created this adapter, separate from the RoomDatabase passed to super.
   */
  final PaperDaoImpl database;
}
