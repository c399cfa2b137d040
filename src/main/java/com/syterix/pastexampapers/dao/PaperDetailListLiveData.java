/*
 * Runs a caller-bound Room query on the executor, turns every cursor row into a Paper and
 * publishes the list through ComputableLiveData. On the first compute() a PaperDetailListObserver
 * is attached to the Papers table. When that table changes, the observer calls invalidate(), so
 * ComputableLiveData runs compute() again with the same statement and publishes the new list. The
 * statement belongs to this object for its whole life and is handed back to Room only in
 * finalize().
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import com.syterix.pastexampapers.model.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomSQLiteQuery;

class PaperDetailListLiveData extends ComputableLiveData<List<Paper>> {
    /**
     * Already bound by the caller and rerun unchanged by every compute(), so the arguments stay
     * fixed for the life of this object.
     */
    final RoomSQLiteQuery query;
    final PaperDaoImpl dao;
    /**
     * The tracker holds observers added with addWeakObserver only weakly, so this field is the
     * strong reference that keeps the registration alive while this object is reachable.
     */
    private androidx.room.InvalidationTracker.Observer observer;

    PaperDetailListLiveData(PaperDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.dao = dao;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Returns the pooled statement to Room once this object is collected; the statement must
        // not be used after this.
        query.release();
    }

    @Override
    protected List<Paper> compute() {
        // Only the first compute builds the observer and passes it to addWeakObserver. Later
        // recomputes reuse it.
        if (observer == null) {
            observer = new PaperDetailListObserver(this, "Papers");
            dao.database.getInvalidationTracker().addWeakObserver(observer);
        }
        final List<Paper> _result;
        // Runs on the executor passed to the constructor, because ComputableLiveData calls
        // compute() there and not on the main thread.
        final Cursor _cursor = dao.database.query(query);
        try {
            // Each column position is looked up by name once, before the loop. If the result lacks
            // any of these names, getColumnIndexOrThrow throws, and the finally block still closes
            // the cursor.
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
            // The list is sized from getCount(). A query with no rows gives an empty list, never
            // null.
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

                // Number, Variant, BookmarkedPage and Temp are nullable Integers. Checking isNull
                // first keeps a SQL NULL as null instead of whatever getInt would return for it.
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
                // Attempted is read with getLong, so values beyond int range come through whole.
                final long _tmpAttempted;
                _tmpAttempted = _cursor.getLong(_cursorIndexOfAttempted);
                final boolean _tmpStarred;
                // Starred is stored as an integer and any non-zero value counts as true, so 1
                // gives true and 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStarred);
                _tmpStarred = _tmp != 0;
                final Integer _tmpTemp;
                if (_cursor.isNull(_cursorIndexOfTemp)){
                    _tmpTemp = null;
                } else {
                    _tmpTemp = _cursor.getInt(_cursorIndexOfTemp);
                }

                // The arguments are positional, and several neighbours share a type (int, String,
                // Integer). Swapping two of them still compiles, so their order must track the
                // Paper constructor exactly.
                _item = new Paper(_tmpId,_tmpSubjectCode,_tmpSession,_tmpYear,_tmpResourceType,_tmpNumber,
                        _tmpVariant,_tmpCustomName,_tmpFileType,_tmpLocation,_tmpDownloadStatus,
                        _tmpBookmarkedPage,_tmpAttempted,_tmpStarred,_tmpTemp);
                _result.add(_item);
            }
        } finally {
            _cursor.close();
        }
        return _result;
    }
}
