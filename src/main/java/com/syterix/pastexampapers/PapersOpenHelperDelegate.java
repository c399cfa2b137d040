package com.syterix.pastexampapers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import b.o.b.b_2;
import b.o.b.b_2.a_2;
import b.o.b.b_2.b_3;
import b.o.b.b_2.d_2;
import b.o.i;

/**
 * Builds, drops and checks the Programmes, Subjects and Papers tables.
 */
class PapersOpenHelperDelegate extends i.a_2 {
  final PapersDatabase_Impl database;

  PapersOpenHelperDelegate(PapersDatabase_Impl db, int version) {
    super(version);
    this.database = db;
  }

  // Creates all tables, their unique indices and the room master table
  @Override
  public void a(b.p.a.b_2 _db) {
    // The tables use IF NOT EXISTS but the unique indices do not. This step therefore expects a
    // database without these indices.
    _db.b("CREATE TABLE IF NOT EXISTS `Programmes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExamBoard` TEXT NOT NULL, `Name` TEXT NOT NULL)");
    _db.b("CREATE UNIQUE INDEX `ProgrammeUnique` ON `Programmes` (`ExamBoard`, `Name`)");
    _db.b("CREATE TABLE IF NOT EXISTS `Subjects` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExamBoard` TEXT NOT NULL, `Programme` TEXT NOT NULL, `Code` TEXT NOT NULL, `Name` TEXT NOT NULL)");
    _db.b("CREATE UNIQUE INDEX `SubjectUnique` ON `Subjects` (`ExamBoard`, `Programme`, `Code`)");
    _db.b("CREATE TABLE IF NOT EXISTS `Papers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubjectCode` TEXT NOT NULL, `Session` TEXT NOT NULL, `Year` INTEGER NOT NULL, `ResourceType` TEXT NOT NULL, `Number` INTEGER, `Variant` INTEGER, `CustomName` TEXT, `FileType` TEXT NOT NULL, `Location` TEXT NOT NULL, `DownloadStatus` INTEGER NOT NULL, `BookmarkedPage` INTEGER, `Attempted` INTEGER NOT NULL, `Starred` INTEGER NOT NULL, `Temp` INTEGER)");
    // Number, Variant and CustomName may be null, and SQLite treats nulls as distinct in a unique
    // index. Two rows that match on every other column, both with a null Number, can therefore
    // both be inserted.
    _db.b("CREATE UNIQUE INDEX `PaperUnique` ON `Papers` (`SubjectCode`, `Session`, `Year`, `ResourceType`, `Number`, `Variant`, `CustomName`, `FileType`)");
    _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash must stay equal to the first hash string passed by PapersDatabase_Impl.
    _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9c70975d9ccf20552273c7c6407cea20\")");
  }

  // Drops all tables
  @Override
  public void b(b.p.a.b_2 _db) {
    // Only the three entity tables are dropped; room_master_table is kept.
    _db.b("DROP TABLE IF EXISTS `Programmes`");
    _db.b("DROP TABLE IF EXISTS `Subjects`");
    _db.b("DROP TABLE IF EXISTS `Papers`");
  }

  // Notifies the database callbacks that the database was created
  @Override
  protected void c(b.p.a.b_2 _db) {
    // A null callback list means no callbacks are notified. Otherwise they run in list order.
    if (database.g != null) {
      final int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        ((b.o.g_2.b_2) database.g.get(_i)).a(_db);
      }
    }
  }

  // Stores the opened database, initialises tracking and notifies the callbacks
  @Override
  public void d(b.p.a.b_2 _db) {
    // The database is stored first, before the instance call and the callbacks that receive it.
    database.a = _db;
    database.a(_db);
    if (database.g != null) {
      final int _size = database.g.size();
      for (int _i = 0; _i < _size; _i++) {
        ((b.o.g_2.b_2) database.g.get(_i)).b(_db);
      }
    }
  }

  // Checks that the existing tables match the expected schema
  @Override
  protected void e(b.p.a.b_2 _db) {
    // The expected columns must mirror the CREATE statement. The flag is true exactly for the NOT
    // NULL columns, and the number is 1 only for the _id primary key.
    final HashMap<String, a_2> _columnsProgrammes = new HashMap<String, a_2>(3);
    _columnsProgrammes.put("_id", new a_2("_id", "INTEGER", true, 1));
    _columnsProgrammes.put("ExamBoard", new a_2("ExamBoard", "TEXT", true, 0));
    _columnsProgrammes.put("Name", new a_2("Name", "TEXT", true, 0));
    final HashSet<b_3> _foreignKeysProgrammes = new HashSet<b_3>(0);
    final HashSet<d_2> _indicesProgrammes = new HashSet<d_2>(1);
    _indicesProgrammes.add(new d_2("ProgrammeUnique", true, Arrays.asList("ExamBoard","Name")));
    final b_2 _infoProgrammes = new b_2("Programmes", _columnsProgrammes, _foreignKeysProgrammes, _indicesProgrammes);
    final b_2 _existingProgrammes = b_2.a(_db, "Programmes");
    // Any mismatch throws an IllegalStateException whose message holds both the expected and the
    // found table.
    if (! _infoProgrammes.equals(_existingProgrammes)) {
      throw new IllegalStateException("Migration didn't properly handle Programmes(com.syterix.pastexampapers.entities.Programme).\n"
              + " Expected:\n" + _infoProgrammes + "\n"
              + " Found:\n" + _existingProgrammes);
    }
    final HashMap<String, a_2> _columnsSubjects = new HashMap<String, a_2>(5);
    _columnsSubjects.put("_id", new a_2("_id", "INTEGER", true, 1));
    _columnsSubjects.put("ExamBoard", new a_2("ExamBoard", "TEXT", true, 0));
    _columnsSubjects.put("Programme", new a_2("Programme", "TEXT", true, 0));
    _columnsSubjects.put("Code", new a_2("Code", "TEXT", true, 0));
    _columnsSubjects.put("Name", new a_2("Name", "TEXT", true, 0));
    final HashSet<b_3> _foreignKeysSubjects = new HashSet<b_3>(0);
    final HashSet<d_2> _indicesSubjects = new HashSet<d_2>(1);
    _indicesSubjects.add(new d_2("SubjectUnique", true, Arrays.asList("ExamBoard","Programme","Code")));
    final b_2 _infoSubjects = new b_2("Subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
    final b_2 _existingSubjects = b_2.a(_db, "Subjects");
    if (! _infoSubjects.equals(_existingSubjects)) {
      throw new IllegalStateException("Migration didn't properly handle Subjects(com.syterix.pastexampapers.entities.Subject).\n"
              + " Expected:\n" + _infoSubjects + "\n"
              + " Found:\n" + _existingSubjects);
    }
    // Adding a column to the Papers CREATE statement needs a matching entry here. It also needs
    // one in PaperUnique if that column is indexed.
    final HashMap<String, a_2> _columnsPapers = new HashMap<String, a_2>(15);
    _columnsPapers.put("_id", new a_2("_id", "INTEGER", true, 1));
    _columnsPapers.put("SubjectCode", new a_2("SubjectCode", "TEXT", true, 0));
    _columnsPapers.put("Session", new a_2("Session", "TEXT", true, 0));
    _columnsPapers.put("Year", new a_2("Year", "INTEGER", true, 0));
    _columnsPapers.put("ResourceType", new a_2("ResourceType", "TEXT", true, 0));
    _columnsPapers.put("Number", new a_2("Number", "INTEGER", false, 0));
    _columnsPapers.put("Variant", new a_2("Variant", "INTEGER", false, 0));
    _columnsPapers.put("CustomName", new a_2("CustomName", "TEXT", false, 0));
    _columnsPapers.put("FileType", new a_2("FileType", "TEXT", true, 0));
    _columnsPapers.put("Location", new a_2("Location", "TEXT", true, 0));
    _columnsPapers.put("DownloadStatus", new a_2("DownloadStatus", "INTEGER", true, 0));
    _columnsPapers.put("BookmarkedPage", new a_2("BookmarkedPage", "INTEGER", false, 0));
    _columnsPapers.put("Attempted", new a_2("Attempted", "INTEGER", true, 0));
    _columnsPapers.put("Starred", new a_2("Starred", "INTEGER", true, 0));
    _columnsPapers.put("Temp", new a_2("Temp", "INTEGER", false, 0));
    final HashSet<b_3> _foreignKeysPapers = new HashSet<b_3>(0);
    final HashSet<d_2> _indicesPapers = new HashSet<d_2>(1);
    // These columns must list the same names, in the same order, as the PaperUnique statement.
    _indicesPapers.add(new d_2("PaperUnique", true, Arrays.asList("SubjectCode","Session","Year","ResourceType","Number","Variant","CustomName","FileType")));
    final b_2 _infoPapers = new b_2("Papers", _columnsPapers, _foreignKeysPapers, _indicesPapers);
    final b_2 _existingPapers = b_2.a(_db, "Papers");
    if (! _infoPapers.equals(_existingPapers)) {
      throw new IllegalStateException("Migration didn't properly handle Papers(com.syterix.pastexampapers.entities.Paper).\n"
              + " Expected:\n" + _infoPapers + "\n"
              + " Found:\n" + _existingPapers);
    }
  }
}
