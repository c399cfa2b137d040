package com.syterix.pastexampapers.dao;

import java.util.Set;

class PaperListObserver extends b.o.e_2.b_2 {
    final PaperListLiveData liveData;

    PaperListObserver(PaperListLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    /**
     * Every notification invalidates the list, whichever tables the set names.
     */
    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
