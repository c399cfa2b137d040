package com.syterix.pastexampapers.dao;

import java.util.Set;

import b.o.e_2;

/**
 * Forwards every notification from the observed tables, whichever of them changed.
 */
class InvalidationObserver extends e_2.b_2 {
    final ProgrammeListLiveData subjectDao;

    InvalidationObserver(final ProgrammeListLiveData subjectDao, final String table, final String... otherTables) {
        super(table, otherTables);
        this.subjectDao = subjectDao;
    }

    @Override
    public void a(Set<String> tables) {
        this.subjectDao.c();
    }
}
