package com.syterix.pastexampapers.dao;

import com.syterix.pastexampapers.model.Subject;

import b.o.c_2;
import b.o.g_2;
import b.p.a.f_2;

class SubjectInsertionAdapter extends c_2<Subject> {
    final SubjectDaoImpl dao;

    SubjectInsertionAdapter(SubjectDaoImpl dao, g_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif turns an id of 0 into NULL. OR IGNORE skips a row that breaks a constraint
        // instead of raising an error.
        return "INSERT OR IGNORE INTO `Subjects`(`_id`,`ExamBoard`,`Programme`,`Code`,`Name`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public void a(f_2 statement, Subject value) {
        // Positions 1 to 5 follow the column order in c(). A null field takes the one-argument
        // form for its position.
        statement.a(1, value.getId());
        if (value.getExamBoard() == null) {
            statement.a(2);
        } else {
            statement.a(2, value.getExamBoard());
        }
        if (value.getProgramme() == null) {
            statement.a(3);
        } else {
            statement.a(3, value.getProgramme());
        }
        if (value.getCode() == null) {
            statement.a(4);
        } else {
            statement.a(4, value.getCode());
        }
        if (value.getName() == null) {
            statement.a(5);
        } else {
            statement.a(5, value.getName());
        }
    }
}
