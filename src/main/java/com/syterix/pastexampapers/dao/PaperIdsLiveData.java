/*
 * Exposes the integers in the first column of a Room query as live data that is recomputed on the
 * given executor. The first compute() registers a PapersIdsObserver on the Papers table. A change
 * there calls invalidate(), which runs compute() again and publishes a fresh list.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class PaperIdsLiveData extends ComputableLiveData<List<Integer>> {
   /**
    * The invalidation tracker holds this observer only weakly, so this field keeps it alive for as
    * long as the live data lives; the null check in compute() stops a second registration.
    */
   private InvalidationTracker.Observer observer;

  PaperIdsLiveData(PaperDaoImpl database, Executor executor, RoomSQLiteQuery query) {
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
  protected List<Integer> compute() {
    if(observer == null) {
      observer = new PapersIdsObserver(this, "Papers");
      database.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor __cursor = database.database.query(query);
    try {
      final List<Integer> _result = new ArrayList<Integer>(__cursor.getCount());
      while(__cursor.moveToNext()) {
        final Integer _item;
        final int _tmp;
        // getInt would return 0 for a NULL cell, so NULL is kept as a null element instead of
        // turning into 0.
        if (__cursor.isNull(0)) {
          _item = null;
        } else {
          _tmp = __cursor.getInt(0);
          _item = _tmp;
        }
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
