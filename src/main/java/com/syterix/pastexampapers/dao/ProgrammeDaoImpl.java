/*
 * Implements ProgrammeDao on top of a RoomDatabase. Inserts go through a ProgrammeInsertionAdapter
 * inside one transaction, so a list is written as a unit. Reads build pooled statements and wrap
 * them in ProgrammeListLiveData or ProgrammeLiveData, which run on the database's query executor
 * and are tied to the Programmes table for refresh.
 */
package com.syterix.pastexampapers.dao;

import androidx.lifecycle.LiveData;

import com.syterix.pastexampapers.model.Programme;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class ProgrammeDaoImpl implements ProgrammeDao {
    /**
     * Package-visible so the LiveData classes can run queries and reach the invalidation tracker
     * through the dao.
     */
    final RoomDatabase database;

    private final EntityInsertionAdapter<Programme> insertionAdapter;

    public ProgrammeDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ProgrammeInsertionAdapter(this, database);
    }

    @Override
    public void insertProgrammes(List<Programme> programmes) {
        // endTransaction() sits in finally, so it runs even when insert() throws. setTransactionSuccessful() is reached only after insert()
        // returns normally.
        database.beginTransaction();
        try {
            insertionAdapter.insert(programmes);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<Programme>> getAllProgrammes() {
        // Acquires a pooled statement with zero arguments. The LiveData built below takes
        // ownership of it and releases it in its finalize().
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Programmes", 0);
        return new ProgrammeListLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public LiveData<Programme> getProgrammeById(int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Programmes WHERE _id == ?", 1);
        // Bind positions start at 1, so the id fills the single placeholder. For example, id 4
        // queries _id == 4; no matching row makes the LiveData hold null.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return new ProgrammeLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }
}
