package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.f_2;

import b.o.e_2;
import b.o.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class PaperValuesLiveData extends f_2<List<String>> {
   private e_2.b_2 observer;

  PaperValuesLiveData(PaperDaoImpl database, Executor executor, j query) {
    super(executor);
    this.database = database;
    this.query = query;
  }

  @Override
  protected void finalize() {
    query.b();
  }

  // Runs the query and collects the first column of every row.
  @Override
  protected List<String> a() {
    // Registered once and watches only Papers, so changes to other tables do not re-run this
    // query.
    if(observer == null) {
      observer = new PapersValuesObserver(this, "Papers");
      database.database.f().b(observer);
    }
    final Cursor __cursor = database.database.a(query);
    try {
      final List<String> _result = new ArrayList<String>(__cursor.getCount());
      while(__cursor.moveToNext()) {
        final String _item;
        // Column 0 is read by position, so the first selected column is used whatever its name. No
        // rows gives an empty list.
        _item = __cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      __cursor.close();
    }
  }

  final PaperDaoImpl database;

  final j query;
}
