package com.syterix.pastexampapers.dao;

import b.o.e_2;

import java.util.Set;

/**
 * The changed-table set is ignored, so a change to any of the watched tables triggers a refresh.
 */
class PapersSubjectsProgrammesObserver extends e_2.b_2 {
  PapersSubjectsProgrammesObserver(PaperWithSubjectListLiveData liveData, String table,
      String... tables) {
    super(table, tables);
    this.liveData = liveData;
  }

  // Called when an observed table changes; makes the live data re-run its query.
  @Override
  public void a(Set<String> tables) {
    liveData.c();
  }

  final PaperWithSubjectListLiveData liveData;
}
