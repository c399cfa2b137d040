/*
 * Implements SubjectDao over a RoomDatabase. Inserts run through a SubjectInsertionAdapter inside
 * a single transaction. Reads bind their arguments into pooled statements and hand them to
 * SubjectLiveData or SubjectListLiveData. Those classes run the statements on the database's query
 * executor and rerun them when the tables they watch change.
 */
package com.syterix.pastexampapers.dao;

import androidx.lifecycle.LiveData;

import com.syterix.pastexampapers.model.Subject;

import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class SubjectDaoImpl implements SubjectDao {
    final RoomDatabase database;

    private final EntityInsertionAdapter<Subject> insertionAdapter;

    public SubjectDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SubjectInsertionAdapter(this, database);
    }

    @Override
    public void insertSubjects(List<Subject> subjects) {
        // endTransaction() runs in finally whether or not insert() throws. setTransactionSuccessful() is reached only after every subject
        // has gone through insert().
        database.beginTransaction();
        try {
            insertionAdapter.insert(subjects);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Subject> getSubjectById(int id) {
        // The id fills the only placeholder at position 1. If no subject has that id, the LiveData
        // publishes null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Subjects WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return new SubjectLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }

    @Override
    public LiveData<List<Subject>> getSubjects(int programmeId, boolean showOnlySavedPapers) {
        // Joins each subject to the programme with the same exam board and programme name, then
        // keeps only that programme's subjects, ordered by name. The second placeholder is a flag.
        // With 0, NOT(0) is true and every subject passes. With 1, a subject passes only if some
        // Papers row with its code has DownloadStatus 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT s.*\n" +
                "\t\tFROM Subjects s\n" +
                "\t\tJOIN Programmes p ON p.ExamBoard = s.ExamBoard AND p.Name = s.Programme\n" +
                "\t\tWHERE p._id == ?\n" +
                "\t\tAND (NOT(?) OR EXISTS(SELECT * FROM Papers WHERE SubjectCode == s.Code AND DownloadStatus == 3))\n" +
                "\t\tORDER BY s.Name ASC\n" +
                "\t\t", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, programmeId);
        _argIndex = 2;
        // The flag is bound as an integer because the statement takes no boolean: true becomes 1
        // and false becomes 0.
        final int _tmp = showOnlySavedPapers ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // The query reads three tables, and SubjectListLiveData watches all three, so a change to
        // any of them refreshes the list.
        return new SubjectListLiveData(this, database.getQueryExecutor(), _statement).getLiveData();
    }
}
