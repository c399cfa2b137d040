package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Calls invalidate() on its ProgrammeLiveData for every change the tracker reports on the watched
 * tables, without looking at which ones.
 */
class ProgrammeObserver extends androidx.room.InvalidationTracker.Observer {
    final ProgrammeLiveData liveData;

    ProgrammeObserver(ProgrammeLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
