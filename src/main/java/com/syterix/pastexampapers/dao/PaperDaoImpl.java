/*
 * Room-style data access for the Papers table. Reads that need a paper's exam board, programme and
 * subject name join it to Subjects, and the starred query also joins Programmes. Each write runs
 * inside a transaction that is committed only when the statement returns normally, and each shared
 * statement is acquired, bound and released on every call. One-shot reads run their query on the
 * calling thread and close the cursor themselves. LiveData reads bind their query and pass it to a
 * helper class together with the database's query executor. getPaperSummary and getPaperSummaries
 * turn joined rows into PaperInfo with the same column-by-column mapping.
 */
package com.syterix.pastexampapers.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.syterix.pastexampapers.model.Paper;
import com.syterix.pastexampapers.paperinfo.PaperInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import androidx.room.util.StringUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaperDaoImpl implements PaperDao {
    /**
     * Used for every query and transaction here, and passed to each adapter and statement built in
     * the constructor.
     */
    final RoomDatabase database;

    /**
     * Used only by updatePaper to write a whole Paper; its SQL is set by PaperInsertAdapter.
     */
    private final EntityInsertionAdapter<Paper> insertionAdapter;

    /**
     * Used only by deletePaper; the statement its handle() runs is set by PaperUpdateAdapter.
     */
    private final EntityDeletionOrUpdateAdapter<Paper> updateAdapter;

    /**
     * Backs insertPaper; the SQL and its ten bind slots come from LocationStatusUpdateStatement.
     */
    private final SharedSQLiteStatement insertPaperStatement;

    /**
     * Backs setStarred: slot 1 takes the starred flag and slot 2 takes the paper id.
     */
    private final SharedSQLiteStatement setStarredStatement;

    private final SharedSQLiteStatement setBookmarkStatement;

    /**
     * Each adapter and shared statement is built once here and reused by every call.
     * SharedSQLiteStatement keeps one compiled statement and hands it out again from acquire()
     * after release().
     */
    public PaperDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PaperInsertAdapter(this, database);
        this.updateAdapter = new PaperUpdateAdapter(this, database);
        this.insertPaperStatement = new LocationStatusUpdateStatement(this, database);
        this.setStarredStatement = new StarredUpdateStatement(this, database);
        this.setBookmarkStatement = new BookmarkUpdateStatement(this, database);
    }

    @Override
    public void deletePaper(final Paper paper) {
        // endTransaction() runs in finally, so it happens even when the adapter throws. setTransactionSuccessful() is reached only
        // when the write returns normally.
        this.database.beginTransaction();
        try {
            // If handle() throws, the exception propagates after endTransaction(), and because
            // setTransactionSuccessful() was never reached, the transaction is not committed.
            this.updateAdapter.handle(paper);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updatePaper(final Paper paper) {
        // Follows the same commit-only-on-success pattern as deletePaper, but the entity goes
        // through PaperInsertAdapter's insert().
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(paper);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs a one-off lookup on the calling thread. It returns null when no row matches, which
     * includes a paper whose SubjectCode has no Subjects row, because the inner join drops it.
     */
    @Override
    public PaperInfo getPaperSummary(final int paperId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT Papers.*, sub.ExamBoard, sub.Programme, sub.Name AS SubjectName\n" +
                "\t\tFROM Papers\n" +
                "\t\tJOIN Subjects sub ON sub.Code == SubjectCode\n" +
                "\t\tWHERE Papers._id == ?\n" +
                "\t\t", 1);
        statement.bindLong(1, paperId);
        final Cursor cursor = this.database.query(statement);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks a
            // column, so the SELECT list and this mapping must be changed together.
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int subjectCodeIndex = cursor.getColumnIndexOrThrow("SubjectCode");
            final int sessionIndex = cursor.getColumnIndexOrThrow("Session");
            final int yearIndex = cursor.getColumnIndexOrThrow("Year");
            final int resourceTypeIndex = cursor.getColumnIndexOrThrow("ResourceType");
            final int numberIndex = cursor.getColumnIndexOrThrow("Number");
            final int variantIndex = cursor.getColumnIndexOrThrow("Variant");
            final int customNameIndex = cursor.getColumnIndexOrThrow("CustomName");
            final int fileTypeIndex = cursor.getColumnIndexOrThrow("FileType");
            final int locationIndex = cursor.getColumnIndexOrThrow("Location");
            final int downloadStatusIndex = cursor.getColumnIndexOrThrow("DownloadStatus");
            final int bookmarkedPageIndex = cursor.getColumnIndexOrThrow("BookmarkedPage");
            final int attemptedIndex = cursor.getColumnIndexOrThrow("Attempted");
            final int starredIndex = cursor.getColumnIndexOrThrow("Starred");
            final int tempIndex = cursor.getColumnIndexOrThrow("Temp");
            final int examBoardIndex = cursor.getColumnIndexOrThrow("ExamBoard");
            final int programmeIndex = cursor.getColumnIndexOrThrow("Programme");
            final int subjectNameIndex = cursor.getColumnIndexOrThrow("SubjectName");
            PaperInfo paperInfo = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                final String examBoard = cursor.getString(examBoardIndex);
                final String programme = cursor.getString(programmeIndex);
                final String subjectName = cursor.getString(subjectNameIndex);
                // The paper stays null when all of its columns are null
                Paper paper = null;
                if (!cursor.isNull(idIndex) || !cursor.isNull(subjectCodeIndex) || !cursor.isNull(sessionIndex) || !cursor.isNull(yearIndex) || !cursor.isNull(resourceTypeIndex) || !cursor.isNull(numberIndex) || !cursor.isNull(variantIndex) || !cursor.isNull(customNameIndex) || !cursor.isNull(fileTypeIndex) || !cursor.isNull(locationIndex) || !cursor.isNull(downloadStatusIndex) || !cursor.isNull(bookmarkedPageIndex) || !cursor.isNull(attemptedIndex) || !cursor.isNull(starredIndex) || !cursor.isNull(tempIndex)) {
                    final int id = cursor.getInt(idIndex);
                    final String subjectCode = cursor.getString(subjectCodeIndex);
                    final String session = cursor.getString(sessionIndex);
                    final int year = cursor.getInt(yearIndex);
                    final String resourceType = cursor.getString(resourceTypeIndex);
                    // Number, Variant, BookmarkedPage and Temp are nullable in Paper, so each one
                    // is checked with isNull rather than letting getInt turn a NULL into a number.
                    Integer number;
                    if (cursor.isNull(numberIndex)) {
                        number = null;
                    } else {
                        number = cursor.getInt(numberIndex);
                    }
                    Integer variant;
                    if (cursor.isNull(variantIndex)) {
                        variant = null;
                    } else {
                        variant = cursor.getInt(variantIndex);
                    }
                    // Attempted is read as a long. Starred is true for any non-zero value, so 1
                    // gives true and 0 gives false, which matches the 1/0 that setStarred writes.
                    paper = new Paper(id, subjectCode, session, year, resourceType, number, variant, cursor.getString(customNameIndex), cursor.getString(fileTypeIndex), cursor.getString(locationIndex), cursor.getInt(downloadStatusIndex), cursor.isNull(bookmarkedPageIndex) ? null : cursor.getInt(bookmarkedPageIndex), cursor.getLong(attemptedIndex), cursor.getInt(starredIndex) != 0, cursor.isNull(tempIndex) ? null : cursor.getInt(tempIndex));
                }
                // Built even when paper is still null, so a matched row always yields a non-null
                // PaperInfo.
                paperInfo = new PaperInfo(paper, examBoard, programme, subjectName);
            }
            return paperInfo;
        } finally {
            // Closing the cursor and releasing the query in finally hands the RoomSQLiteQuery back
            // to Room's pool even when mapping throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Runs the shared LocationStatusUpdateStatement with the given values and returns the number
     * of rows that executeUpdateDelete() changed, so 0 means no row was affected.
     */
    @Override
    public int insertPaper(final String subjectCode, final int year, final String resourceType, final String sessionName, final Integer number, final Integer variant, final String customName, final String fileType, final String location, final int downloadStatus) {
        // The statement is acquired before the transaction begins and released after
        // endTransaction(), both in finally, so it is handed back even when binding or execution
        // fails.
        final SupportSQLiteStatement statement = this.insertPaperStatement.acquire();
        this.database.beginTransaction();
        try {
            // Slots 1 and 2 take location and download status. Slots 3 to 10 take subject code,
            // year, resource type, session, number, variant, custom name and file type. This order
            // must match the statement's SQL, not this method's parameter order, and a null String
            // or Integer is bound as SQL NULL.
            if (location == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, location);
            }
            statement.bindLong(2, downloadStatus);
            if (subjectCode == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, subjectCode);
            }
            statement.bindLong(4, year);
            if (resourceType == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, resourceType);
            }
            if (sessionName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, sessionName);
            }
            if (number == null) {
                statement.bindNull(7);
            } else {
                statement.bindLong(7, number);
            }
            if (variant == null) {
                statement.bindNull(8);
            } else {
                statement.bindLong(8, variant);
            }
            if (customName == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, customName);
            }
            if (fileType == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, fileType);
            }
            // This value is returned to the caller only after setTransactionSuccessful() has run without throwing.
            final int updatedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.database.endTransaction();
            this.insertPaperStatement.release(statement);
        }
    }

    /**
     * Writes 1 for true and 0 for false, which the Starred == 1 test in getStarredPaperSummaries
     * relies on.
     */
    @Override
    public void setStarred(final int id, final boolean starred) {
        final SupportSQLiteStatement statement = this.setStarredStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.bindLong(1, starred ? 1L : 0L);
            statement.bindLong(2, id);
            // The changed-row count is discarded, so an id with no row commits without any error.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.setStarredStatement.release(statement);
        }
    }

    /**
     * Uses the same join as getPaperSummary but returns an observable result. The bound query is
     * passed to PaperWithSubjectLiveData along with the query executor, and it is not released
     * here.
     */
    @Override
    public LiveData<PaperInfo> getPaperById(final int paperId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n\t\t\tSELECT Papers.*, sub.ExamBoard, sub.Programme, sub.Name AS SubjectName\n\t\t\tFROM Papers\n\t\t\tJOIN Subjects sub ON sub.Code == SubjectCode\n\t\t\tWHERE Papers._id == ?\n\t\t\t", 1);
        statement.bindLong(1, paperId);
        return new PaperWithSubjectLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * The SQL is built at run time because the IN list needs one placeholder per resource type,
     * for size + 3 bind slots in all. For example, two types give IN (?,?) and five slots: subject
     * code at 1, fromYear at 2, toYear at 3, and the two types at 4 and 5 in the set's iteration
     * order.
     */
    @Override
    public int[] getPaperIds(final String subjectCode, final int fromYear, final int toYear, final Set<String> resourceTypes) {
        final StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT _id FROM Papers WHERE SubjectCode = ");
        builder.append("?");
        // BETWEEN includes both bounds, so 2015 to 2017 matches three years, and nothing matches
        // if fromYear is greater than toYear.
        builder.append(" AND Year BETWEEN ");
        builder.append("?");
        builder.append(" AND ");
        builder.append("?");
        builder.append(" AND ResourceType IN (");
        // An empty set produces IN (), which SQLite evaluates as false, so the method returns an
        // empty array.
        final int size = resourceTypes.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), size + 3);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, fromYear);
        statement.bindLong(3, toYear);
        int argIndex = 4;
        for (final String resourceType : resourceTypes) {
            if (resourceType == null) {
                statement.bindNull(argIndex);
            } else {
                statement.bindString(argIndex, resourceType);
            }
            ++argIndex;
        }
        final Cursor cursor = this.database.query(statement);
        try {
            // Sized from getCount() and filled in cursor order; column 0 is the only selected
            // column, _id.
            final int[] ids = new int[cursor.getCount()];
            int position = 0;
            while (cursor.moveToNext()) {
                ids[position] = cursor.getInt(0);
                ++position;
            }
            return ids;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Selects starred papers whose subject belongs to the programme with this id, matched through
     * Programmes on both exam board and programme name.
     */
    @Override
    public LiveData<List<PaperInfo>> getStarredPaperSummaries(final int programmeId, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT p.*, sub.ExamBoard, sub.Programme, sub.Name AS SubjectName\n" +
                "\t\tFROM Papers p\n" +
                "\t\tJOIN Subjects sub ON sub.Code == p.SubjectCode\n" +
                "\t\tJOIN Programmes prog ON prog.ExamBoard == sub.ExamBoard AND prog.Name == sub.Programme\n" +
                "\t\tWHERE prog._id == ? AND Starred == 1\n" +
                "\t\tAND (NOT(?) OR DownloadStatus == 3)\n" +
                "\t\t", 2);
        statement.bindLong(1, programmeId);
        // NOT(?) makes the download filter optional. false binds 0, NOT(0) is 1, and every starred
        // paper passes; true binds 1, NOT(1) is 0, and only rows with DownloadStatus 3 pass.
        statement.bindLong(2, downloadedOnly ? 1L : 0L);
        return new PaperWithSubjectListLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * For one subject, year and session, this returns only the resource types that occur exactly
     * once, one Paper row each, ordered by resource type. For example, two matching rows of type A
     * and one of type B yield only B's row; getNumbers returns the complementary types.
     */
    @Override
    public LiveData<List<Paper>> getPapersByFilter(final String subjectCode, final int year, final String session, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT * FROM Papers\n" +
                "\t\tWHERE SubjectCode == ? AND Year = ? AND Session = ?\n" +
                "\t\tAND CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END\n" +
                "\t\tGROUP BY ResourceType HAVING COUNT(*) == 1\n" +
                "\t\tORDER BY ResourceType ASC\n" +
                "\t\t", 4);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, year);
        if (session == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, session);
        }
        // In CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END, binding 0 leaves the condition
        // always true and binding 1 requires DownloadStatus 3. getYears, getResourceTypes,
        // getNumbers and getPapers use the flag the same way.
        statement.bindLong(4, downloadedOnly ? 1L : 0L);
        return new PaperListLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * GROUP BY Year returns each of the subject's years once, in ascending order, optionally
     * limited to papers with DownloadStatus 3.
     */
    @Override
    public LiveData<List<Integer>> getYears(final String subjectCode, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT Year FROM Papers\n" +
                "\t\tWHERE SubjectCode == ? AND CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END\n" +
                "\t\tGROUP BY Year\n" +
                "\t\tORDER BY Year ASC\n" +
                "\t\t", 2);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, downloadedOnly ? 1L : 0L);
        return new PaperIdsLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * Selects each distinct Session value once, in ascending string order, among the papers for
     * this subject and year.
     */
    @Override
    public LiveData<List<String>> getResourceTypes(final String subjectCode, final int year, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT Session FROM Papers\n" +
                "\t\tWHERE SubjectCode == ? AND Year = ? AND CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END\n" +
                "\t\tGROUP BY Session\n" +
                "\t\tORDER BY Session ASC\n" +
                "\t\t", 3);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, year);
        statement.bindLong(3, downloadedOnly ? 1L : 0L);
        return new PaperValuesLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * Selects the resource types that have more than one paper for this subject, year and session,
     * which are the types getPapersByFilter leaves out. Each type appears once, in sorted order.
     */
    @Override
    public LiveData<List<String>> getNumbers(final String subjectCode, final int year, final String session, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT ResourceType FROM Papers\n" +
                "\t\tWHERE SubjectCode == ? AND Year = ? AND Session = ?\n" +
                "\t\tAND CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END\n" +
                "\t\tGROUP BY ResourceType HAVING COUNT(*) > 1\n" +
                "\t\tORDER BY ResourceType ASC\n" +
                "\t\t", 4);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, year);
        if (session == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, session);
        }
        statement.bindLong(4, downloadedOnly ? 1L : 0L);
        return new PaperIdListLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * Lists each ResourceType once, in sorted order, across the subject's papers in the inclusive
     * year range, with no download filter.
     */
    @Override
    public LiveData<List<String>> getSessions(final String subjectCode, final int fromYear, final int toYear) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n\t\tSELECT ResourceType FROM Papers\n\t\tWHERE SubjectCode == ? AND Year BETWEEN ? AND ?\n\t\tGROUP BY ResourceType\n\t\tORDER BY ResourceType ASC\n\t\t", 3);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, fromYear);
        statement.bindLong(3, toYear);
        return new PaperIdLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * Returns every paper matching all four fields, with no grouping, so the several papers behind
     * a type listed by getNumbers come back individually. There is no ORDER BY, so the query does
     * not fix the row order.
     */
    @Override
    public LiveData<List<Paper>> getPapers(final String subjectCode, final int year, final String session, final String resourceType, final boolean downloadedOnly) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT * FROM Papers\n" +
                "\t\tWHERE SubjectCode == ? AND Year = ? AND Session = ? AND ResourceType = ?\n" +
                "\t\tAND CASE WHEN ? THEN DownloadStatus == 3 ELSE 1 END\n" +
                "\t\t", 5);
        if (subjectCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, subjectCode);
        }
        statement.bindLong(2, year);
        if (session == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, session);
        }
        if (resourceType == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, resourceType);
        }
        statement.bindLong(5, downloadedOnly ? 1L : 0L);
        return new PaperDetailListLiveData(this, this.database.getQueryExecutor(), statement).getLiveData();
    }

    /**
     * A one-off read of downloaded papers (DownloadStatus 3) with Attempted > 0, ordered by the
     * largest Attempted first. It skips excludedPaperId and caps the result at limit rows, so
     * limit 5 returns at most five entries.
     */
    @Override
    public List<PaperInfo> getPaperSummaries(final int limit, final int excludedPaperId) {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("\n" +
                "\t\tSELECT Papers.*, sub.ExamBoard, sub.Programme, sub.Name AS SubjectName\n" +
                "\t\tFROM Papers\n" +
                "\t\tJOIN Subjects sub ON sub.Code == Papers.SubjectCode\n" +
                "\t\tWHERE Attempted > 0 AND Papers._id != ? AND DownloadStatus == 3\n" +
                "\t\tORDER BY Attempted DESC LIMIT ?\n" +
                "\t\t", 2);
        statement.bindLong(1, excludedPaperId);
        // SQLite returns no rows for LIMIT 0 and treats a negative LIMIT as no upper bound.
        statement.bindLong(2, limit);
        final Cursor cursor = this.database.query(statement);
        try {
            final int idIndex = cursor.getColumnIndexOrThrow("_id");
            final int subjectCodeIndex = cursor.getColumnIndexOrThrow("SubjectCode");
            final int sessionIndex = cursor.getColumnIndexOrThrow("Session");
            final int yearIndex = cursor.getColumnIndexOrThrow("Year");
            final int resourceTypeIndex = cursor.getColumnIndexOrThrow("ResourceType");
            final int numberIndex = cursor.getColumnIndexOrThrow("Number");
            final int variantIndex = cursor.getColumnIndexOrThrow("Variant");
            final int customNameIndex = cursor.getColumnIndexOrThrow("CustomName");
            final int fileTypeIndex = cursor.getColumnIndexOrThrow("FileType");
            final int locationIndex = cursor.getColumnIndexOrThrow("Location");
            final int downloadStatusIndex = cursor.getColumnIndexOrThrow("DownloadStatus");
            final int bookmarkedPageIndex = cursor.getColumnIndexOrThrow("BookmarkedPage");
            final int attemptedIndex = cursor.getColumnIndexOrThrow("Attempted");
            final int starredIndex = cursor.getColumnIndexOrThrow("Starred");
            final int tempIndex = cursor.getColumnIndexOrThrow("Temp");
            final int examBoardIndex = cursor.getColumnIndexOrThrow("ExamBoard");
            final int programmeIndex = cursor.getColumnIndexOrThrow("Programme");
            final int subjectNameIndex = cursor.getColumnIndexOrThrow("SubjectName");
            // Pre-sized to the row count. Each row is mapped exactly as in getPaperSummary,
            // including a PaperInfo with a null paper when every Papers column is null.
            final ArrayList<PaperInfo> list = new ArrayList<PaperInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
                final String examBoard = cursor.getString(examBoardIndex);
                final String programme = cursor.getString(programmeIndex);
                final String subjectName = cursor.getString(subjectNameIndex);
                // The paper stays null when all of its columns are null
                Paper paper = null;
                if (!cursor.isNull(idIndex) || !cursor.isNull(subjectCodeIndex) || !cursor.isNull(sessionIndex) || !cursor.isNull(yearIndex) || !cursor.isNull(resourceTypeIndex) || !cursor.isNull(numberIndex) || !cursor.isNull(variantIndex) || !cursor.isNull(customNameIndex) || !cursor.isNull(fileTypeIndex) || !cursor.isNull(locationIndex) || !cursor.isNull(downloadStatusIndex) || !cursor.isNull(bookmarkedPageIndex) || !cursor.isNull(attemptedIndex) || !cursor.isNull(starredIndex) || !cursor.isNull(tempIndex)) {
                    final int id = cursor.getInt(idIndex);
                    final String subjectCode = cursor.getString(subjectCodeIndex);
                    final String session = cursor.getString(sessionIndex);
                    final int year = cursor.getInt(yearIndex);
                    final String resourceType = cursor.getString(resourceTypeIndex);
                    Integer number;
                    if (cursor.isNull(numberIndex)) {
                        number = null;
                    } else {
                        number = cursor.getInt(numberIndex);
                    }
                    Integer variant;
                    if (cursor.isNull(variantIndex)) {
                        variant = null;
                    } else {
                        variant = cursor.getInt(variantIndex);
                    }
                    paper = new Paper(id, subjectCode, session, year, resourceType, number, variant, cursor.getString(customNameIndex), cursor.getString(fileTypeIndex), cursor.getString(locationIndex), cursor.getInt(downloadStatusIndex), cursor.isNull(bookmarkedPageIndex) ? null : cursor.getInt(bookmarkedPageIndex), cursor.getLong(attemptedIndex), cursor.getInt(starredIndex) != 0, cursor.isNull(tempIndex) ? null : cursor.getInt(tempIndex));
                }
                list.add(new PaperInfo(paper, examBoard, programme, subjectName));
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
