package com.syterix.pastexampapers.dao;

import b.o.b_2;
import b.o.g_2;
import b.p.a.f_2;

import com.syterix.pastexampapers.model.Paper;

/**
 * Overwrites every column of the row whose _id matches. Bindings 1 to 15 follow the SET list in
 * c(), and binding 16 is the WHERE id.
 */
class PaperUpdateAdapter extends b_2<Paper> {
  PaperUpdateAdapter(PaperDaoImpl database, g_2 roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  // SQL used to update a paper row by its id.
  @Override
  public String c() {
    // _id is set to the value it is matched on, so the row keeps its id. OR ABORT undoes this
    // statement's changes on a conflict.
    return "UPDATE OR ABORT `Papers` SET `_id` = ?,`SubjectCode` = ?,`Session` = ?,`Year` = ?,`ResourceType` = ?,`Number` = ?,`Variant` = ?,`CustomName` = ?,`FileType` = ?,`Location` = ?,`DownloadStatus` = ?,`BookmarkedPage` = ?,`Attempted` = ?,`Starred` = ?,`Temp` = ? WHERE `_id` = ?";
  }

  // Binds the paper's fields, then its id for the WHERE clause.
  @Override
  public void a(f_2 statement, Paper value) {
    statement.a(1, value.getId());
    if(value.getSubjectCode() == null) {
      statement.a(2);
    }
    else {
      statement.a(2, value.getSubjectCode());
    }
    if(value.getSession() == null) {
      statement.a(3);
    }
    else {
      statement.a(3, value.getSession());
    }
    statement.a(4, value.getYear());
    if(value.getResourceType() == null) {
      statement.a(5);
    }
    else {
      statement.a(5, value.getResourceType());
    }
    if(value.getNumber() == null) {
      statement.a(6);
    }
    else {
      statement.a(6, value.getNumber());
    }
    if(value.getVariant() == null) {
      statement.a(7);
    }
    else {
      statement.a(7, value.getVariant());
    }
    if(value.getCustomName() == null) {
      statement.a(8);
    }
    else {
      statement.a(8, value.getCustomName());
    }
    if(value.getFileType() == null) {
      statement.a(9);
    }
    else {
      statement.a(9, value.getFileType());
    }
    if(value.getLocation() == null) {
      statement.a(10);
    }
    else {
      statement.a(10, value.getLocation());
    }
    statement.a(11, value.getDownloadStatus());
    if(value.getBookmarkedPage() == null) {
      statement.a(12);
    }
    else {
      statement.a(12, value.getBookmarkedPage());
    }
    statement.a(13, value.getAttempted());
    // Stored as 1 or 0, the same as the insert.
    final int tmp = value.isStarred() ? 1 : 0;
    statement.a(14, tmp);
    if(value.getTemp() == null) {
      statement.a(15);
    }
    else {
      statement.a(15, value.getTemp());
    }
    // Must match binding 1; a different value here would give the matched row a new id.
    statement.a(16, value.getId());
  }

  final PaperDaoImpl database;
}
