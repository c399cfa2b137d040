/*
 * Maps each row of a caller-bound query to a Subject and publishes the list through
 * ComputableLiveData. The first compute() attaches a SubjectListObserver covering the Subjects,
 * Programmes and Papers tables. A change to any one of them calls invalidate(), and the same
 * statement is run again on the executor. finalize() returns the statement to Room's pool.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class SubjectListLiveData extends ComputableLiveData<List<Subject>> {
    final RoomSQLiteQuery query;
    final SubjectDaoImpl dao;
    /**
     * A strong reference is needed because addWeakObserver leaves the tracker holding the observer
     * only weakly.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    SubjectListLiveData(SubjectDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        query.release();
    }

    @Override
    protected List<Subject> compute() {
        // Registered once, guarded by the null check. Watching all three tables matters for the
        // getSubjects query, which joins Programmes and checks Papers; a Papers change alone can
        // alter which subjects pass.
        if (observer == null) {
            observer = new SubjectListObserver(this, "Subjects", "Programmes", "Papers");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<Subject> _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Looked up by name, so a joined query must still return these exact column names; s.*
            // supplies them in getSubjects.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfExamBoard = _cursor.getColumnIndexOrThrow("ExamBoard");
            final int _cursorIndexOfProgramme = _cursor.getColumnIndexOrThrow("Programme");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            // Sized from the row count. When no subject matches, the list is empty, not null.
            _result = new ArrayList<Subject>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Subject _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpExamBoard;
                _tmpExamBoard = _cursor.getString(_cursorIndexOfExamBoard);
                final String _tmpProgramme;
                _tmpProgramme = _cursor.getString(_cursorIndexOfProgramme);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item = new Subject(_tmpId,_tmpExamBoard,_tmpProgramme,_tmpCode,_tmpName);
                _result.add(_item);
            }
        } finally {
            // Closed in finally so a failed read does not leave the cursor open.
            _cursor.close();
        }
        return _result;
    }
}
