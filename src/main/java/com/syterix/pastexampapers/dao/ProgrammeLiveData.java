/*
 * Turns the first row of a caller-bound query into a single Programme, or null, and publishes it
 * through ComputableLiveData. The first compute() attaches a ProgrammeObserver to the Programmes
 * table. Each change to that table calls invalidate(), which reruns the same statement on the
 * executor. finalize() releases the statement to Room's pool.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Programme;

import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class ProgrammeLiveData extends ComputableLiveData<Programme> {
    final RoomSQLiteQuery query;
    final ProgrammeDaoImpl dao;
    private androidx.room.InvalidationTracker.Observer observer;

    ProgrammeLiveData(ProgrammeDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Returns the pooled statement to Room once this object is collected.
        query.release();
    }

    @Override
    protected Programme compute() {
        // Created only on the first compute, so recomputes never pass a second observer to
        // addWeakObserver.
        if (observer == null) {
            observer = new ProgrammeObserver(this, "Programmes");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final Programme _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Indexes are resolved before moving the cursor, so a query missing a column fails
            // even when it returns no rows.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfExamBoard = _cursor.getColumnIndexOrThrow("ExamBoard");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            // Only the first row is mapped and any further rows are ignored. An empty result
            // yields null, which is what the LiveData then holds, for example for an id that does
            // not exist.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpExamBoard;
                _tmpExamBoard = _cursor.getString(_cursorIndexOfExamBoard);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result = new Programme(_tmpId,_tmpExamBoard,_tmpName);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
