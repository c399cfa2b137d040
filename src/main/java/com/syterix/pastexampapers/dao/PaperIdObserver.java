package com.syterix.pastexampapers.dao;

import java.util.Set;

class PaperIdObserver extends b.o.e_2.b_2 {
    final PaperIdLiveData liveData;

    PaperIdObserver(PaperIdLiveData liveData, String firstTable,
                               String... moreTables) {
        super(firstTable, moreTables);
        this.liveData = liveData;
    }

    /**
     * The set of changed tables is ignored, so every call invalidates the live data.
     */
    @Override
    public void a(Set<String> tables) {
        liveData.invalidate();
    }
}
