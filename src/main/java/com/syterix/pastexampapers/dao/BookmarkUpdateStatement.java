package com.syterix.pastexampapers.dao;

import b.o.g_2;
import b.o.k;

class BookmarkUpdateStatement extends k {
  BookmarkUpdateStatement(PaperDaoImpl database, g_2 roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String c() {
    // Binding 1 is the page and binding 2 the id. The page may be NULL, as the insert allows.
    return "UPDATE Papers SET BookmarkedPage = ? WHERE _id = ?";
  }

  final PaperDaoImpl database;
}
