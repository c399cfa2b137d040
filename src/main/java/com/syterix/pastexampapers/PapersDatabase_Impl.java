package com.syterix.pastexampapers;

import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.PaperDaoImpl;
import com.syterix.pastexampapers.dao.ProgrammeDao;
import com.syterix.pastexampapers.dao.ProgrammeDaoImpl;
import com.syterix.pastexampapers.dao.SubjectDao;
import com.syterix.pastexampapers.dao.SubjectDaoImpl;

import b.o.a_2;
import b.o.e_2;
import b.o.i;
import b.p.a.c_2;

public final class PapersDatabase_Impl extends PapersDatabase {
  private volatile ProgrammeDao _programmeDao;

  private volatile SubjectDao _subjectDao;

  private volatile PaperDao _paperDao;

  @Override
  public PaperDao paperDao() {
    // The volatile field lets this unlocked check see a fully built DAO. The second check under
    // the lock stops two threads from each creating one. The other two getters work the same way.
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
  public ProgrammeDao programmeDao() {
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
  public SubjectDao subjectDao() {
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
  protected c_2 a(a_2 config) {
    // The delegate gets schema version 4. The first string must stay equal to the hash the
    // delegate writes into room_master_table.
    final i openHelper = new i(config, new PapersOpenHelperDelegate(this, 4), "9c70975d9ccf20552273c7c6407cea20", "000fe8df6d0f3701cbc748a2d0ec7e3a");
    final c_2.b_2.a_2 _sqliteConfigBuilder = c_2.b_2.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(openHelper);
    final c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  // Tracks changes to the three tables
  @Override
  protected e_2 c() {
    // These names must match the tables the delegate creates.
    return new e_2(this, "Programmes","Subjects","Papers");
  }
}
