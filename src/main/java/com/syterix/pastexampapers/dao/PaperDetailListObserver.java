/*
 * Forwards change notices for its watched tables to one PaperDetailListLiveData by calling
 * invalidate(); the set of changed table names is not examined.
 */
package com.syterix.pastexampapers.dao;

import java.util.Set;

class PaperDetailListObserver extends androidx.room.InvalidationTracker.Observer {
    final PaperDetailListLiveData liveData;

    PaperDetailListObserver(PaperDetailListLiveData liveData, String firstTable,
                                     String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        liveData.invalidate();
    }
}
