package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Hands every invalidation of its watched tables to one PaperListLiveData, whose invalidate()
 * triggers a rerun of its query.
 */
class PaperListObserver extends androidx.room.InvalidationTracker.Observer {
    final PaperListLiveData liveData;

    PaperListObserver(PaperListLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
