package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Relays every change the tracker reports on its watched tables to one SubjectListLiveData through
 * invalidate(), without looking at which table changed.
 */
class SubjectListObserver extends androidx.room.InvalidationTracker.Observer {
    final SubjectListLiveData liveData;

    SubjectListObserver(SubjectListLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
