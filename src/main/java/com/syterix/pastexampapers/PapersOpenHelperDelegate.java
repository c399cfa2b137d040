/*
 * Tells Room how to build, drop and check the schema for the Programmes, Subjects and Papers
 * tables. createAllTables issues the DDL and records the identity hash. onCreate and onOpen
 * forward events to the callbacks held by PapersDatabase_Impl. validateMigration compares each
 * live table against the expected columns and unique index, throwing on the first mismatch, so its
 * column lists must stay in step with createAllTables.
 */
package com.syterix.pastexampapers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

class PapersOpenHelperDelegate extends RoomOpenHelper.Delegate {
  final PapersDatabase_Impl database;

  /**
   * The version is the schema version the helper opens at; PapersDatabase_Impl passes 4.
   */
  PapersOpenHelperDelegate(PapersDatabase_Impl db, int version) {
    super(version);
    this.database = db;
  }

  // Creates all tables, their unique indices and the room master table
  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Programmes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExamBoard` TEXT NOT NULL, `Name` TEXT NOT NULL)");
    // Each unique index rejects duplicate natural keys; for example, inserting a programme with
    // the same ExamBoard and Name as an existing one fails.
    _db.execSQL("CREATE UNIQUE INDEX `ProgrammeUnique` ON `Programmes` (`ExamBoard`, `Name`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Subjects` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ExamBoard` TEXT NOT NULL, `Programme` TEXT NOT NULL, `Code` TEXT NOT NULL, `Name` TEXT NOT NULL)");
    _db.execSQL("CREATE UNIQUE INDEX `SubjectUnique` ON `Subjects` (`ExamBoard`, `Programme`, `Code`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Papers` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SubjectCode` TEXT NOT NULL, `Session` TEXT NOT NULL, `Year` INTEGER NOT NULL, `ResourceType` TEXT NOT NULL, `Number` INTEGER, `Variant` INTEGER, `CustomName` TEXT, `FileType` TEXT NOT NULL, `Location` TEXT NOT NULL, `DownloadStatus` INTEGER NOT NULL, `BookmarkedPage` INTEGER, `Attempted` INTEGER NOT NULL, `Starred` INTEGER NOT NULL, `Temp` INTEGER)");
    // Number, Variant and CustomName are nullable, and SQLite treats NULLs as distinct in unique
    // indexes, so two papers equal in every other key column but both with a NULL Number do not
    // conflict.
    _db.execSQL("CREATE UNIQUE INDEX `PaperUnique` ON `Papers` (`SubjectCode`, `Session`, `Year`, `ResourceType`, `Number`, `Variant`, `CustomName`, `FileType`)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // INSERT OR REPLACE on a fixed id keeps a single row holding the identity hash.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9c70975d9ccf20552273c7c6407cea20\")");
  }

  // Drops all tables
  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // IF EXISTS lets this run when some tables are missing; each index is dropped along with its
    // table.
    _db.execSQL("DROP TABLE IF EXISTS `Programmes`");
    _db.execSQL("DROP TABLE IF EXISTS `Subjects`");
    _db.execSQL("DROP TABLE IF EXISTS `Papers`");
  }

  // Notifies the database callbacks that the database was created
  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // A null callback list is skipped; the size is read once, so the loop covers the callbacks
    // present when it starts.
    if (database.getCallbacks() != null) {
      final int _size = database.getCallbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.getCallbacks().get(_i).onCreate(_db);
      }
    }
  }

  // Stores the opened database, initialises tracking and notifies the callbacks
  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // internalInit runs first so the database is stored and change tracking is set up before any
    // callback sees the open event.
    database.internalInit(_db);
    if (database.getCallbacks() != null) {
      final int _size = database.getCallbacks().size();
      for (int _i = 0; _i < _size; _i++) {
        database.getCallbacks().get(_i).onOpen(_db);
      }
    }
  }

  // Checks that the existing tables match the expected schema
  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    final HashMap<String, Column> _columnsProgrammes = new HashMap<String, Column>(3);
    // Column arguments are name, type, not-null flag and primary-key position; only _id has
    // position 1, and 0 marks a column outside the key.
    _columnsProgrammes.put("_id", new Column("_id", "INTEGER", true, 1));
    _columnsProgrammes.put("ExamBoard", new Column("ExamBoard", "TEXT", true, 0));
    _columnsProgrammes.put("Name", new Column("Name", "TEXT", true, 0));
    final HashSet<ForeignKey> _foreignKeysProgrammes = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesProgrammes = new HashSet<Index>(1);
    _indicesProgrammes.add(new Index("ProgrammeUnique", true, Arrays.asList("ExamBoard","Name")));
    final TableInfo _infoProgrammes = new TableInfo("Programmes", _columnsProgrammes, _foreignKeysProgrammes, _indicesProgrammes);
    // TableInfo.read loads the live table's columns, foreign keys and indices from the database
    // for comparison.
    final TableInfo _existingProgrammes = TableInfo.read(_db, "Programmes");
    // Any difference, such as a missing column, changed nullability or missing index, throws with
    // both descriptions in the message.
    if (! _infoProgrammes.equals(_existingProgrammes)) {
      throw new IllegalStateException("Migration didn't properly handle Programmes(com.syterix.pastexampapers.entities.Programme).\n"
              + " Expected:\n" + _infoProgrammes + "\n"
              + " Found:\n" + _existingProgrammes);
    }
    final HashMap<String, Column> _columnsSubjects = new HashMap<String, Column>(5);
    _columnsSubjects.put("_id", new Column("_id", "INTEGER", true, 1));
    _columnsSubjects.put("ExamBoard", new Column("ExamBoard", "TEXT", true, 0));
    _columnsSubjects.put("Programme", new Column("Programme", "TEXT", true, 0));
    _columnsSubjects.put("Code", new Column("Code", "TEXT", true, 0));
    _columnsSubjects.put("Name", new Column("Name", "TEXT", true, 0));
    final HashSet<ForeignKey> _foreignKeysSubjects = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesSubjects = new HashSet<Index>(1);
    _indicesSubjects.add(new Index("SubjectUnique", true, Arrays.asList("ExamBoard","Programme","Code")));
    final TableInfo _infoSubjects = new TableInfo("Subjects", _columnsSubjects, _foreignKeysSubjects, _indicesSubjects);
    final TableInfo _existingSubjects = TableInfo.read(_db, "Subjects");
    if (! _infoSubjects.equals(_existingSubjects)) {
      throw new IllegalStateException("Migration didn't properly handle Subjects(com.syterix.pastexampapers.entities.Subject).\n"
              + " Expected:\n" + _infoSubjects + "\n"
              + " Found:\n" + _existingSubjects);
    }
    // Fifteen columns match the Papers CREATE TABLE statement; Number, Variant, CustomName,
    // BookmarkedPage and Temp are the only nullable ones.
    final HashMap<String, Column> _columnsPapers = new HashMap<String, Column>(15);
    _columnsPapers.put("_id", new Column("_id", "INTEGER", true, 1));
    _columnsPapers.put("SubjectCode", new Column("SubjectCode", "TEXT", true, 0));
    _columnsPapers.put("Session", new Column("Session", "TEXT", true, 0));
    _columnsPapers.put("Year", new Column("Year", "INTEGER", true, 0));
    _columnsPapers.put("ResourceType", new Column("ResourceType", "TEXT", true, 0));
    _columnsPapers.put("Number", new Column("Number", "INTEGER", false, 0));
    _columnsPapers.put("Variant", new Column("Variant", "INTEGER", false, 0));
    _columnsPapers.put("CustomName", new Column("CustomName", "TEXT", false, 0));
    _columnsPapers.put("FileType", new Column("FileType", "TEXT", true, 0));
    _columnsPapers.put("Location", new Column("Location", "TEXT", true, 0));
    _columnsPapers.put("DownloadStatus", new Column("DownloadStatus", "INTEGER", true, 0));
    _columnsPapers.put("BookmarkedPage", new Column("BookmarkedPage", "INTEGER", false, 0));
    _columnsPapers.put("Attempted", new Column("Attempted", "INTEGER", true, 0));
    _columnsPapers.put("Starred", new Column("Starred", "INTEGER", true, 0));
    _columnsPapers.put("Temp", new Column("Temp", "INTEGER", false, 0));
    // No foreign keys are expected on any of the three tables, so an existing table that declares
    // one fails the check.
    final HashSet<ForeignKey> _foreignKeysPapers = new HashSet<ForeignKey>(0);
    final HashSet<Index> _indicesPapers = new HashSet<Index>(1);
    _indicesPapers.add(new Index("PaperUnique", true, Arrays.asList("SubjectCode","Session","Year","ResourceType","Number","Variant","CustomName","FileType")));
    final TableInfo _infoPapers = new TableInfo("Papers", _columnsPapers, _foreignKeysPapers, _indicesPapers);
    final TableInfo _existingPapers = TableInfo.read(_db, "Papers");
    if (! _infoPapers.equals(_existingPapers)) {
      throw new IllegalStateException("Migration didn't properly handle Papers(com.syterix.pastexampapers.entities.Paper).\n"
              + " Expected:\n" + _infoPapers + "\n"
              + " Found:\n" + _existingPapers);
    }
  }
}
