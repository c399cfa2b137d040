/*
 * Publishes, through ComputableLiveData, the first-column strings of every row of a caller-bound
 * Room query. A PaperIdObserver is attached to the Papers table on the first compute(), and each
 * change to Papers reruns the statement on the executor. finalize() releases the statement back to
 * Room.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class PaperIdLiveData extends ComputableLiveData<List<String>> {
    final RoomSQLiteQuery query;
    final PaperDaoImpl dao;
    private androidx.room.InvalidationTracker.Observer observer;

    PaperIdLiveData(PaperDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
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
        // The null guard registers the observer with the tracker exactly once. Later recomputes
        // skip this block and reuse the stored observer.
        if (observer == null) {
            observer = new PaperIdObserver(this, "Papers");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<String> _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Read by position, so the query's first selected column supplies each string.
                // Every row is collected, not only the first.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
