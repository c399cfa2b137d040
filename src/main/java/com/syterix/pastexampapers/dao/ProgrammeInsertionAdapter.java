package com.syterix.pastexampapers.dao;

import com.syterix.pastexampapers.model.Programme;

import b.o.c_2;
import b.o.g_2;
import b.p.a.f_2;

/**
 * Binds a Programme to the insert in c(). The bind slots follow that statement's column list: _id,
 * ExamBoard, Name.
 */
class ProgrammeInsertionAdapter extends c_2<Programme> {
    final ProgrammeDaoImpl programmeDao;

    ProgrammeInsertionAdapter(final ProgrammeDaoImpl programmeDao, final g_2 database) {
        super(database);
        this.programmeDao = programmeDao;
    }

    @Override
    public void a(final f_2 statement, final Programme programme) {
        // An id of 0 is stored as NULL by nullif in the SQL, so 0 is never written as an _id.
        statement.a(1, programme.getId());
        if (programme.getExamBoardName() == null) {
            statement.a(2);
        } else {
            statement.a(2, programme.getExamBoardName());
        }
        if (programme.getProgrammeName() == null) {
            statement.a(3);
        } else {
            statement.a(3, programme.getProgrammeName());
        }
    }

    @Override
    public String c() {
        // OR IGNORE skips a row that violates a constraint and raises no error.
        return "INSERT OR IGNORE INTO `Programmes`(`_id`,`ExamBoard`,`Name`) VALUES (nullif(?, 0),?,?)";
    }
}
