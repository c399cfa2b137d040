package com.syterix.pastexampapers.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * The changed-table set is ignored, so any change to Papers triggers a refresh.
 */
class PapersValuesObserver extends InvalidationTracker.Observer {
  PapersValuesObserver(PaperValuesLiveData liveData, String table, String... tables) {
    super(table, tables);
    this.liveData = liveData;
  }

  // Called when an observed table changes; makes the live data re-run its query.
  @Override
  public void onInvalidated(Set<String> tables) {
    liveData.invalidate();
  }

  final PaperValuesLiveData liveData;
}
