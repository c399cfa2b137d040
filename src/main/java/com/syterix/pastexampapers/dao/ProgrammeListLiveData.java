/*
 * Runs a caller-bound query on the executor and maps each row's _id, ExamBoard and Name into a
 * Programme, publishing the list through ComputableLiveData. On the first compute() an
 * InvalidationObserver built for this object and the Programmes table is added to the tracker.
 * After that, compute() reruns the same statement whenever ComputableLiveData is invalidated.
 * finalize() returns the statement to Room's pool.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Programme;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class ProgrammeListLiveData extends ComputableLiveData<List<Programme>> {
    final RoomSQLiteQuery query;
    final ProgrammeDaoImpl dao;
    /**
     * The tracker keeps only a weak reference after addWeakObserver, so this field keeps the
     * observer alive as long as this object.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    ProgrammeListLiveData(ProgrammeDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        query.release();
    }

    @Override
    protected List<Programme> compute() {
        // The observer is built and handed to addWeakObserver only on the first compute, so
        // later recomputes reuse it.
        if (observer == null) {
            observer = new InvalidationObserver(this, "Programmes");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<Programme> _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Only three columns are mapped. Any extra columns selected by the query are ignored,
            // but a missing one makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfExamBoard = _cursor.getColumnIndexOrThrow("ExamBoard");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
            // Sized to the row count; an empty table gives an empty list.
            _result = new ArrayList<Programme>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Programme _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpExamBoard;
                _tmpExamBoard = _cursor.getString(_cursorIndexOfExamBoard);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item = new Programme(_tmpId,_tmpExamBoard,_tmpName);
                _result.add(_item);
            }
        } finally {
            // The finally block closes the cursor on success and when a getter throws.
            _cursor.close();
        }
        return _result;
    }
}
