package com.syterix.pastexampapers.dao;

import java.util.Set;

/**
 * Calls invalidate() on its PaperIdListLiveData whenever the tracker reports a change to a watched
 * table, whichever table it was.
 */
class PaperIdListObserver extends androidx.room.InvalidationTracker.Observer {
    final PaperIdListLiveData liveData;

    PaperIdListObserver(PaperIdListLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
