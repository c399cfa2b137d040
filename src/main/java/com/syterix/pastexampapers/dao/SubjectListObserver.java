package com.syterix.pastexampapers.dao;

import java.util.Set;

class SubjectListObserver extends b.o.e_2.b_2 {
    final SubjectListLiveData liveData;

    SubjectListObserver(SubjectListLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    /**
     * Fires for any of the tables given to the constructor, and the set itself is never examined.
     */
    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
