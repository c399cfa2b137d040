package com.syterix.pastexampapers.dao;

import androidx.lifecycle.LiveData;

import com.syterix.pastexampapers.model.Subject;

import java.util.List;

import b.o.c_2;
import b.o.g_2;
import b.o.j;

public final class SubjectDaoImpl implements SubjectDao {
    final g_2 database;

    private final c_2<Subject> insertionAdapter;

    public SubjectDaoImpl(g_2 database) {
        this.database = database;
        this.insertionAdapter = new SubjectInsertionAdapter(this, database);
    }

    @Override
    public void insertSubjects(List<Subject> subjects) {
        // d() runs in finally whether or not a() throws. k() is reached only after every subject
        // has gone through a().
        database.b();
        try {
            insertionAdapter.a(subjects);
            database.k();
        } finally {
            database.d();
        }
    }

    @Override
    public LiveData<Subject> getSubjectById(int id) {
        final j _statement = j.a("SELECT * FROM Subjects WHERE _id == ?", 1);
        int _argIndex = 1;
        _statement.a(_argIndex, id);
        return new SubjectLiveData(this, database.h(), _statement).getLiveData();
    }

    @Override
    public LiveData<List<Subject>> getSubjects(int programmeId, boolean showOnlySavedPapers) {
        final j _statement = j.a("\n" +
                "\t\tSELECT s.*\n" +
                "\t\tFROM Subjects s\n" +
                "\t\tJOIN Programmes p ON p.ExamBoard = s.ExamBoard AND p.Name = s.Programme\n" +
                "\t\tWHERE p._id == ?\n" +
                "\t\tAND NOT(?) OR EXISTS(SELECT * FROM Papers WHERE SubjectCode == s.Code AND DownloadStatus == 3)\n" +
                "\t\tORDER BY s.Name ASC\n" +
                "\t\t", 2);
        // Position 1 is the first ? (the programme id), and position 2 is the second.
        int _argIndex = 1;
        _statement.a(_argIndex, programmeId);
        _argIndex = 2;
        // The flag goes in as 1 or 0 for NOT(?). True gives NOT(1) = 0, and false gives NOT(0) =
        // 1.
        final int _tmp = showOnlySavedPapers ? 1 : 0;
        _statement.a(_argIndex, _tmp);
        return new SubjectListLiveData(this, database.h(), _statement).getLiveData();
    }
}
