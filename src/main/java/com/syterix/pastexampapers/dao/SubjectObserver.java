package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Calls invalidate() on its SubjectLiveData whenever the tracker reports that a watched table
 * changed, prompting a fresh compute().
 */
class SubjectObserver extends androidx.room.InvalidationTracker.Observer {
    final SubjectLiveData liveData;

    SubjectObserver(SubjectLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
