/*
 * Supplies Room with the SQL and parameter binding for inserting Programme rows.
 * EntityInsertionAdapter compiles createQuery() and calls bind() with each entity before executing
 * the insert.
 */
package com.syterix.pastexampapers.dao;

import com.syterix.pastexampapers.model.Programme;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a Programme to the insert in createQuery(). The bind slots follow that statement's column list: _id,
 * ExamBoard, Name.
 */
class ProgrammeInsertionAdapter extends EntityInsertionAdapter<Programme> {
    final ProgrammeDaoImpl programmeDao;

    ProgrammeInsertionAdapter(final ProgrammeDaoImpl programmeDao, final RoomDatabase database) {
        super(database);
        this.programmeDao = programmeDao;
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final Programme programme) {
        statement.bindLong(1, programme.getId());
        if (programme.getExamBoard() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, programme.getExamBoard());
        }
        if (programme.getProgrammeName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, programme.getProgrammeName());
        }
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL rather than 0. OR IGNORE skips, without an
        // exception, any row that would break a uniqueness or key constraint.
        return "INSERT OR IGNORE INTO `Programmes`(`_id`,`ExamBoard`,`Name`) VALUES (nullif(?, 0),?,?)";
    }
}
