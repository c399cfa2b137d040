/*
 * Supplies the INSERT statement and per-row bindings that Room's EntityInsertionAdapter uses to
 * write Subject objects into the Subjects table. SubjectDaoImpl calls insert() with a list inside
 * a transaction.
 */
package com.syterix.pastexampapers.dao;

import com.syterix.pastexampapers.model.Subject;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class SubjectInsertionAdapter extends EntityInsertionAdapter<Subject> {
    final SubjectDaoImpl dao;

    SubjectInsertionAdapter(SubjectDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint instead of failing the whole insert.
        // nullif(?, 0) turns an id of 0 into NULL, while any other id, such as 7, is inserted as
        // given.
        return "INSERT OR IGNORE INTO `Subjects`(`_id`,`ExamBoard`,`Programme`,`Code`,`Name`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Subject value) {
        // Positions 1 to 5 follow the column order in createQuery(). A null field takes the one-argument
        // form for its position.
        statement.bindLong(1, value.getId());
        if (value.getExamBoard() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getExamBoard());
        }
        if (value.getProgramme() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getProgramme());
        }
        if (value.getCode() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getCode());
        }
        if (value.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getName());
        }
    }
}
