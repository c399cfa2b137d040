package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Relays each invalidation of its watched tables to one PaperIdLiveData, whose invalidate()
 * schedules a fresh compute().
 */
class PaperIdObserver extends androidx.room.InvalidationTracker.Observer {
    final PaperIdLiveData liveData;

    PaperIdObserver(PaperIdLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
