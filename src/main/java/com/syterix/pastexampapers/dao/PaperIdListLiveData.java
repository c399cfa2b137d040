/*
 * Publishes, through ComputableLiveData, the strings read from the first column of each row of a
 * caller-bound Room query. The first compute() attaches a PaperIdListObserver to the Papers table.
 * Each change to Papers leads to invalidate() and a rerun of the same statement on the executor,
 * and finalize() hands the statement back to Room's pool.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class PaperIdListLiveData extends ComputableLiveData<List<String>> {
    final RoomSQLiteQuery query;
    final PaperDaoImpl dao;
    private androidx.room.InvalidationTracker.Observer observer;

    PaperIdListLiveData(PaperDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        query.release();
    }

    @Override
    protected List<String> compute() {
        // Created on the first compute only, so the observer goes to addWeakObserver once.
        if (observer == null) {
            observer = new PaperIdListObserver(this, "Papers");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<String> _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Sized from the row count. No matching rows yields an empty list rather than null.
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is read by position, so whatever the query selects first supplies each
                // element, in cursor order.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
