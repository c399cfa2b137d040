package com.syterix.pastexampapers.dao;

import androidx.lifecycle.LiveData;

import com.syterix.pastexampapers.model.Programme;

import java.util.List;

import b.o.c_2;
import b.o.g_2;
import b.o.j;

public final class ProgrammeDaoImpl implements ProgrammeDao {
    final g_2 database;

    private final c_2<Programme> insertionAdapter;

    public ProgrammeDaoImpl(g_2 database) {
        this.database = database;
        this.insertionAdapter = new ProgrammeInsertionAdapter(this, database);
    }

    @Override
    public void insertProgrammes(List<Programme> programmes) {
        // d() sits in finally, so it runs even when a() throws. k() is reached only after a()
        // returns normally.
        database.b();
        try {
            insertionAdapter.a(programmes);
            database.k();
        } finally {
            database.d();
        }
    }

    @Override
    public LiveData<List<Programme>> getAllProgrammes() {
        final j _statement = j.a("SELECT * FROM Programmes", 0);
        return new ProgrammeListLiveData(this, database.h(), _statement).getLiveData();
    }

    @Override
    public LiveData<Programme> getProgrammeById(int id) {
        // Parameter positions count from 1, which matches the single ? in the SQL.
        final j _statement = j.a("SELECT * FROM Programmes WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        return new ProgrammeLiveData(this, database.h(), _statement).getLiveData();
    }
}
