package com.syterix.pastexampapers.dao;

import b.o.c_2;
import b.o.g_2;
import b.p.a.f_2;

import com.syterix.pastexampapers.model.Paper;

/**
 * Writes a new Papers row from a Paper. Bindings 1 to 15 follow the column list in c(), so adding
 * or reordering a column means renumbering every binding below.
 */
class PaperInsertAdapter extends c_2<Paper> {
  PaperInsertAdapter(PaperDaoImpl database, g_2 roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  // SQL used to insert a paper row.
  @Override
  public String c() {
    // nullif turns an id of 0 into NULL, so a paper whose id is still 0 is inserted without an
    // explicit _id. OR FAIL stops this statement on a constraint conflict.
    return "INSERT OR FAIL INTO `Papers`(`_id`,`SubjectCode`,`Session`,`Year`,`ResourceType`,`Number`,`Variant`,`CustomName`,`FileType`,`Location`,`DownloadStatus`,`BookmarkedPage`,`Attempted`,`Starred`,`Temp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  // Binds the paper's fields to the insert statement's placeholders.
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
    // Starred is stored as 1 or 0; the readers treat any nonzero value as true.
    final int tmp = value.isStarred() ? 1 : 0;
    statement.a(14, tmp);
    if(value.getTemp() == null) {
      statement.a(15);
    }
    else {
      statement.a(15, value.getTemp());
    }
  }

  final PaperDaoImpl database;
}
