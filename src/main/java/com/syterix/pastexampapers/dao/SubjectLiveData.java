/*
 * Reads at most one Subject from a caller-bound query and publishes it, or null, through
 * ComputableLiveData. The first compute() attaches a SubjectObserver to the Subjects table. Each
 * change to that table calls invalidate(), which reruns the statement on the executor. Changes to
 * other tables do not trigger a refresh. finalize() releases the statement to Room's pool.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Subject;

import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class SubjectLiveData extends ComputableLiveData<Subject> {
    final RoomSQLiteQuery query;
    final SubjectDaoImpl dao;
    /**
     * Holds the observer strongly, since addWeakObserver does not keep it alive on its own.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    SubjectLiveData(SubjectDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Hands the statement back to Room once this object is garbage-collected; it must not run
        // afterwards.
        query.release();
    }

    @Override
    protected Subject compute() {
        // Built only on the first compute. Later recomputes reuse this observer and never pass
        // another to addWeakObserver.
        if (observer == null) {
            observer = new SubjectObserver(this, "Subjects");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Subject _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // All five names are resolved before the cursor moves, so a missing column throws even
            // for an empty result.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfExamBoard = _cursor.getColumnIndexOrThrow("ExamBoard");
            final int _cursorIndexOfProgramme = _cursor.getColumnIndexOrThrow("Programme");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("Code");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            // Only the first row becomes the result and any later rows are dropped. No rows gives
            // null, for example when getSubjectById is asked for an id that does not exist.
            if (_cursor.moveToFirst()) {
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
                _result = new Subject(_tmpId,_tmpExamBoard,_tmpProgramme,_tmpCode,_tmpName);
            } else {
                _result = null;
            }
        } finally {
            // The finally block frees the cursor whether mapping succeeds or throws.
            _cursor.close();
        }
        return _result;
    }
}
