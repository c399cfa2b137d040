/*
 * Exposes the strings in the first column of a Room query as live data that is recomputed on the
 * given executor. The first compute() registers a PapersValuesObserver on the Papers table, and
 * each change there invalidates the data and reruns the query.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class PaperValuesLiveData extends ComputableLiveData<List<String>> {
   private InvalidationTracker.Observer observer;

  PaperValuesLiveData(PaperDaoImpl database, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.database = database;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.release();
  }

  // Runs the query and collects the first column of every row.
  @Override
  protected List<String> compute() {
    // Registered once; the field's strong reference keeps alive an observer the tracker holds only
    // weakly.
    if(observer == null) {
      observer = new PapersValuesObserver(this, "Papers");
      database.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor __cursor = database.database.query(query);
    try {
      // Presized to the row count. No rows gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(__cursor.getCount());
      while(__cursor.moveToNext()) {
        final String _item;
        // There is no isNull check because getString returns null for a NULL cell, so the list may
        // contain nulls.
        _item = __cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      __cursor.close();
    }
  }

  final PaperDaoImpl database;

  final RoomSQLiteQuery query;
}
