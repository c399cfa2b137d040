/*
 * Runs a Room query that returns Papers columns plus ExamBoard, Programme and SubjectName, and
 * publishes every row as a list of PaperInfo through live data. ComputableLiveData calls compute()
 * on the given executor. The first call registers an observer on the Papers, Subjects and
 * Programmes tables, and a change to any of them calls invalidate(), which reruns compute() and
 * publishes a new list. Each row becomes one PaperInfo holding a Paper built from fifteen columns,
 * or null, plus three strings.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;

import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import com.syterix.pastexampapers.model.Paper;
import com.syterix.pastexampapers.paperinfo.PaperInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

class PaperWithSubjectListLiveData extends ComputableLiveData<List<PaperInfo>> {
   /**
    * Strong reference to the weakly registered observer. Without it the observer could be
    * collected and table changes would stop refreshing the list.
    */
   private InvalidationTracker.Observer observer;

  PaperWithSubjectListLiveData(PaperDaoImpl database, Executor executor, RoomSQLiteQuery query) {
    super(executor);
    this.database = database;
    this.query = query;
  }

  /**
   * Runs only when the object is garbage collected, so the query's release() happens at an unpredictable
   * time, or not at all.
   */
  @Override
  protected void finalize() {
    query.release();
  }

  // Runs the query and maps every row.
  @Override
  protected List<PaperInfo> compute() {
    if(observer == null) {
      // Subjects and Programmes are watched as well as Papers, so a change to a subject or
      // programme row also refreshes the list.
      observer = new PapersSubjectsProgrammesObserver(this, "Papers","Subjects","Programmes");
      database.database.getInvalidationTracker().addWeakObserver(observer);
    }
    // Runs on the executor's thread. The finally block closes the cursor on every path, including
    // a throw from a column lookup.
    final Cursor __cursor = database.database.query(query);
    try {
      // Indices are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, so the query must return all
      // eighteen names.
      final int _cursorIndexOfId = __cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfSubjectCode = __cursor.getColumnIndexOrThrow("SubjectCode");
      final int _cursorIndexOfSession = __cursor.getColumnIndexOrThrow("Session");
      final int _cursorIndexOfYear = __cursor.getColumnIndexOrThrow("Year");
      final int _cursorIndexOfResourceType = __cursor.getColumnIndexOrThrow("ResourceType");
      final int _cursorIndexOfNumber = __cursor.getColumnIndexOrThrow("Number");
      final int _cursorIndexOfVariant = __cursor.getColumnIndexOrThrow("Variant");
      final int _cursorIndexOfCustomName = __cursor.getColumnIndexOrThrow("CustomName");
      final int _cursorIndexOfFileType = __cursor.getColumnIndexOrThrow("FileType");
      final int _cursorIndexOfLocation = __cursor.getColumnIndexOrThrow("Location");
      final int _cursorIndexOfDownloadStatus = __cursor.getColumnIndexOrThrow("DownloadStatus");
      final int _cursorIndexOfBookmarkedPage = __cursor.getColumnIndexOrThrow("BookmarkedPage");
      final int _cursorIndexOfAttempted = __cursor.getColumnIndexOrThrow("Attempted");
      final int _cursorIndexOfStarred = __cursor.getColumnIndexOrThrow("Starred");
      final int _cursorIndexOfTemp = __cursor.getColumnIndexOrThrow("Temp");
      final int _cursorIndexOfExamBoard = __cursor.getColumnIndexOrThrow("ExamBoard");
      final int _cursorIndexOfProgramme = __cursor.getColumnIndexOrThrow("Programme");
      final int _cursorIndexOfSubjectName = __cursor.getColumnIndexOrThrow("SubjectName");
      // Presized to the row count. An empty result gives an empty list, never null.
      final List<PaperInfo> _result = new ArrayList<PaperInfo>(__cursor.getCount());
      while(__cursor.moveToNext()) {
        final PaperInfo _item;
        final Paper tmp;
        // The embedded paper is null only when all of its columns are null.
        if (!(__cursor.isNull(_cursorIndexOfId) && __cursor.isNull(_cursorIndexOfSubjectCode) && __cursor.isNull(_cursorIndexOfSession) && __cursor.isNull(_cursorIndexOfYear) && __cursor.isNull(_cursorIndexOfResourceType) && __cursor.isNull(_cursorIndexOfNumber) && __cursor.isNull(_cursorIndexOfVariant) && __cursor.isNull(_cursorIndexOfCustomName) && __cursor.isNull(_cursorIndexOfFileType) && __cursor.isNull(_cursorIndexOfLocation) && __cursor.isNull(_cursorIndexOfDownloadStatus) && __cursor.isNull(_cursorIndexOfBookmarkedPage) && __cursor.isNull(_cursorIndexOfAttempted) && __cursor.isNull(_cursorIndexOfStarred) && __cursor.isNull(_cursorIndexOfTemp))) {
          final int _tmpId;
          // getInt returns 0 for NULL, so a NULL _id, Year or DownloadStatus reads as 0, while
          // Number, Variant, BookmarkedPage and Temp keep NULL through their isNull checks. For
          // example, a row whose only non-NULL paper column is SubjectCode builds a Paper with id
          // 0, year 0, status 0, attempted 0 and starred false.
          _tmpId = __cursor.getInt(_cursorIndexOfId);
          final String _tmpSubjectCode;
          _tmpSubjectCode = __cursor.getString(_cursorIndexOfSubjectCode);
          final String _tmpSession;
          _tmpSession = __cursor.getString(_cursorIndexOfSession);
          final int _tmpYear;
          _tmpYear = __cursor.getInt(_cursorIndexOfYear);
          final String _tmpResourceType;
          _tmpResourceType = __cursor.getString(_cursorIndexOfResourceType);
          final java.lang.Integer _tmpNumber;
          if (__cursor.isNull(_cursorIndexOfNumber)) {
            _tmpNumber = null;
          } else {
            _tmpNumber = __cursor.getInt(_cursorIndexOfNumber);
          }
          final java.lang.Integer _tmpVariant;
          if (__cursor.isNull(_cursorIndexOfVariant)) {
            _tmpVariant = null;
          } else {
            _tmpVariant = __cursor.getInt(_cursorIndexOfVariant);
          }
          final String _tmpCustomName;
          _tmpCustomName = __cursor.getString(_cursorIndexOfCustomName);
          final String _tmpFileType;
          _tmpFileType = __cursor.getString(_cursorIndexOfFileType);
          final String _tmpLocation;
          _tmpLocation = __cursor.getString(_cursorIndexOfLocation);
          final int _tmpDownloadStatus;
          _tmpDownloadStatus = __cursor.getInt(_cursorIndexOfDownloadStatus);
          final java.lang.Integer _tmpBookmarkedPage;
          if (__cursor.isNull(_cursorIndexOfBookmarkedPage)) {
            _tmpBookmarkedPage = null;
          } else {
            _tmpBookmarkedPage = __cursor.getInt(_cursorIndexOfBookmarkedPage);
          }
          final long _tmpAttempted;
          // Read as a long, unlike the other numeric columns.
          _tmpAttempted = __cursor.getLong(_cursorIndexOfAttempted);
          final boolean _tmpStarred;
          final int _tmp;
          _tmp = __cursor.getInt(_cursorIndexOfStarred);
          // Any nonzero value counts as starred: 1 and 2 both give true, and only 0 gives false.
          _tmpStarred = _tmp != 0;
          final java.lang.Integer _tmpTemp;
          if (__cursor.isNull(_cursorIndexOfTemp)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = __cursor.getInt(_cursorIndexOfTemp);
          }
          // Arguments follow Paper's constructor order, the same fifteen fields in the order the
          // insert and update adapters bind them.
          tmp = new Paper(_tmpId,_tmpSubjectCode,_tmpSession,_tmpYear,_tmpResourceType,_tmpNumber,_tmpVariant,_tmpCustomName,_tmpFileType,_tmpLocation,_tmpDownloadStatus,_tmpBookmarkedPage,_tmpAttempted,_tmpStarred,_tmpTemp);
        }  else  {
          tmp = null;
        }
        // These three strings are read for every row whether or not a Paper was built, and a NULL
        // cell gives null.
        final String _tmpExamBoard;
        _tmpExamBoard = __cursor.getString(_cursorIndexOfExamBoard);
        final String _tmpProgramme;
        _tmpProgramme = __cursor.getString(_cursorIndexOfProgramme);
        final String _tmpSubjectName;
        _tmpSubjectName = __cursor.getString(_cursorIndexOfSubjectName);
        // One PaperInfo is added per row, so the list length equals the row count even when the
        // paper part is null.
        _item = new PaperInfo(tmp,_tmpExamBoard,_tmpProgramme,_tmpSubjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      __cursor.close();
    }
  }

  /**
   * The DAO whose database field supplies the invalidation tracker and runs the query.
   */
  final PaperDaoImpl database;

  /**
   * Reused by every compute() and released in finalize().
   */
  final RoomSQLiteQuery query;
}
