package com.syterix.pastexampapers.dao;

import java.util.Set;

class PaperDetailListObserver extends b.o.e_2.b_2 {
    final PaperDetailListLiveData liveData;

    PaperDetailListObserver(PaperDetailListLiveData liveData, String firstTable,
                                     String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
