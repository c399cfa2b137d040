/*
 * Maps each row of a caller-bound Room query to a Paper and exposes the list as LiveData through
 * ComputableLiveData. compute() runs on the executor. The first time it runs, it attaches a
 * PaperListObserver to the Papers table. That observer calls invalidate() on any change to Papers,
 * which makes compute() rerun the same statement and publish a new list. The statement is released
 * to Room's pool in finalize().
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class PaperListLiveData extends ComputableLiveData<List<Paper>> {
    /**
     * The statement is reused by every recompute, so the bound arguments stay fixed for this
     * object's life.
     */
    final RoomSQLiteQuery query;
    final PaperDaoImpl dao;
    /**
     * Kept as a strong reference because the tracker holds observers added with addWeakObserver
     * only weakly; without this field the registration could vanish.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    PaperListLiveData(PaperDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Hands the statement back to Room's pool when this object is collected.
        query.release();
    }

    @Override
    protected List<Paper> compute() {
        // Created on the first compute only, so recomputes never pass a second observer to
        // addWeakObserver.
        if (observer == null) {
            observer = new PaperListObserver(this, "Papers");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<Paper> _result;
        final Cursor _cursor = dao.database.query(query);
        try {
            // Name lookups happen once per compute(), so rows are then read by index. A missing
            // column makes getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            final int _cursorIndexOfSubjectCode = _cursor.getColumnIndexOrThrow("SubjectCode");
            final int _cursorIndexOfSession = _cursor.getColumnIndexOrThrow("Session");
            final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("Year");
            final int _cursorIndexOfResourceType = _cursor.getColumnIndexOrThrow("ResourceType");
            final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("Number");
            final int _cursorIndexOfVariant = _cursor.getColumnIndexOrThrow("Variant");
            final int _cursorIndexOfCustomName = _cursor.getColumnIndexOrThrow("CustomName");
            final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("FileType");
            final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("Location");
            final int _cursorIndexOfDownloadStatus = _cursor.getColumnIndexOrThrow("DownloadStatus");
            final int _cursorIndexOfBookmarkedPage = _cursor.getColumnIndexOrThrow("BookmarkedPage");
            final int _cursorIndexOfAttempted = _cursor.getColumnIndexOrThrow("Attempted");
            final int _cursorIndexOfStarred = _cursor.getColumnIndexOrThrow("Starred");
            final int _cursorIndexOfTemp = _cursor.getColumnIndexOrThrow("Temp");
            // Initial capacity equals the row count; zero rows gives an empty list.
            _result = new ArrayList<Paper>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Paper _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpSubjectCode;
                _tmpSubjectCode = _cursor.getString(_cursorIndexOfSubjectCode);
                final String _tmpSession;
                _tmpSession = _cursor.getString(_cursorIndexOfSession);
                final int _tmpYear;
                _tmpYear = _cursor.getInt(_cursorIndexOfYear);
                final String _tmpResourceType;
                _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);

                // Each nullable column is checked with isNull so SQL NULL becomes a null Integer,
                // not a number. For example, a row with Variant NULL gives a Paper whose variant
                // is null.
                final Integer _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                }
                final Integer _tmpVariant;
                if (_cursor.isNull(_cursorIndexOfVariant)) {
                    _tmpVariant = null;
                } else {
                    _tmpVariant = _cursor.getInt(_cursorIndexOfVariant);
                }
                final String _tmpCustomName;
                _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                final String _tmpLocation;
                _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);

                final Integer _tmpBookmarkedPage;
                if (_cursor.isNull(_cursorIndexOfBookmarkedPage)){
                    _tmpBookmarkedPage = null;
                } else {
                    _tmpBookmarkedPage = _cursor.getInt(_cursorIndexOfBookmarkedPage);
                }
                final long _tmpAttempted;
                // A long read keeps Attempted values that do not fit in an int.
                _tmpAttempted = _cursor.getLong(_cursorIndexOfAttempted);
                final boolean _tmpStarred;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStarred);
                // Integer to boolean: 0 is false and every other value, including negatives, is
                // true.
                _tmpStarred = _tmp != 0;
                final Integer _tmpTemp;
                if (_cursor.isNull(_cursorIndexOfTemp)){
                    _tmpTemp = null;
                } else {
                    _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
                }

                // The constructor is positional with repeated types, so the argument order must
                // match it exactly or fields land in the wrong slots silently.
                _item = new Paper(_tmpId,_tmpSubjectCode,_tmpSession,_tmpYear,_tmpResourceType,_tmpNumber,
                        _tmpVariant,_tmpCustomName,_tmpFileType,_tmpLocation,_tmpDownloadStatus,
                        _tmpBookmarkedPage,_tmpAttempted,_tmpStarred,_tmpTemp);
                _result.add(_item);
            }
        } finally {
            // The finally block frees the cursor even if a column lookup or getter throws midway.
            _cursor.close();
        }
        return _result;
    }
}
