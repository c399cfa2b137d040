/*
 * Room database implementation for the Programmes, Subjects and Papers tables. Each DAO getter
 * builds its implementation on first call and then reuses it. createOpenHelper wires a
 * PapersOpenHelperDelegate into the SQLite open helper, and that delegate calls back into
 * getCallbacks and internalInit when the database is created or opened.
 */
package com.syterix.pastexampapers;

import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.PaperDaoImpl;
import com.syterix.pastexampapers.dao.ProgrammeDao;
import com.syterix.pastexampapers.dao.ProgrammeDaoImpl;
import com.syterix.pastexampapers.dao.SubjectDao;
import com.syterix.pastexampapers.dao.SubjectDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;

public final class PapersDatabase_Impl extends PapersDatabase {
  private volatile ProgrammeDao _programmeDao;

  private volatile SubjectDao _subjectDao;

  private volatile PaperDao _paperDao;

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check inside synchronized stops two threads from each building a PaperDaoImpl. The other two
   * getters follow the same pattern.
   */
  @Override
  public PaperDao getPaperDao() {
    if (_paperDao != null) {
      return _paperDao;
    } else {
      synchronized(this) {
        if(_paperDao == null) {
          _paperDao = new PaperDaoImpl(this);
        }
        return _paperDao;
      }
    }
  }

  @Override
  public ProgrammeDao getProgrammeDao() {
    if (_programmeDao != null) {
      return _programmeDao;
    } else {
      synchronized(this) {
        if(_programmeDao == null) {
          _programmeDao = new ProgrammeDaoImpl(this);
        }
        return _programmeDao;
      }
    }
  }

  @Override
  public SubjectDao getSubjectDao() {
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDaoImpl(this);
        }
        return _subjectDao;
      }
    }
  }

  // Builds the open helper for schema version 4
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash string equals the identity hash the delegate writes into room_master_table,
    // so both must change together with the schema.
    final RoomOpenHelper openHelper = new RoomOpenHelper(config, new PapersOpenHelperDelegate(this, 4), "9c70975d9ccf20552273c7c6407cea20", "000fe8df6d0f3701cbc748a2d0ec7e3a");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The file name comes from config.name, and the factory in config decides which SQLite open
    // helper is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the three tables
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Programmes","Subjects","Papers");
  }

  // Deletes every row of the three tables in one transaction
  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    // All three deletes share one transaction, so a failure rolls all of them back, because
    // endTransaction without setTransactionSuccessful does not commit.
    beginTransaction();
    try {
      _db.execSQL("DELETE FROM `Programmes`");
      _db.execSQL("DELETE FROM `Subjects`");
      _db.execSQL("DELETE FROM `Papers`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  // RoomDatabase keeps these members protected; they are handed to PapersOpenHelperDelegate here.
  List<Callback> getCallbacks() {
    return mCallbacks;
  }

  /**
   * Called by the delegate's onOpen before any open callback runs; stores the database and starts
   * change tracking on it.
   */
  void internalInit(SupportSQLiteDatabase _db) {
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }
}
