package com.syterix.pastexampapers.dao;

import b.o.g_2;
import b.o.k;

class StarredUpdateStatement extends k {
  StarredUpdateStatement(PaperDaoImpl database, g_2 roomDatabase) {
    super(roomDatabase);
    this.database = database;
  }

  @Override
  public String c() {
    // Binding 1 is the starred flag and binding 2 the paper id.
    return "UPDATE Papers SET Starred = ? WHERE _id = ?";
  }

  final PaperDaoImpl database;
}
