package com.syterix.pastexampapers.dao;

import java.util.Set;

class SubjectObserver extends b.o.e_2.b_2 {
    final SubjectLiveData liveData;

    SubjectObserver(SubjectLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    /**
     * The changed-table set is ignored, so every call invalidates the live data.
     */
    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
