/*
 * Room invalidation observer for the tables named at construction: any reported change calls
 * invalidate() on the held ProgrammeListLiveData.
 */
package com.syterix.pastexampapers.dao;

import java.util.Set;

import androidx.room.InvalidationTracker;

class InvalidationObserver extends InvalidationTracker.Observer {
    final ProgrammeListLiveData subjectDao;

    InvalidationObserver(final ProgrammeListLiveData subjectDao, final String table, final String... otherTables) {
        super(table, otherTables);
        this.subjectDao = subjectDao;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        this.subjectDao.invalidate();
    }
}
