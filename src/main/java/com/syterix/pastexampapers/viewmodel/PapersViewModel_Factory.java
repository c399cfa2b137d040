/*
 * Supplies PapersViewModel instances to Dagger from six providers: application, database,
 * programme, subject and paper DAOs, and the papers API. The constructor and the static create
 * method only store the providers; all resolution happens in get(), which builds a new view model
 * on each call.
 */
package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.ProgrammeDao;
import com.syterix.pastexampapers.dao.SubjectDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PapersViewModel_Factory implements Factory<PapersViewModel> {
  private final Provider<Application> application;

  private final Provider<PapersDatabase> database;

  private final Provider<ProgrammeDao> programmeDao;

  private final Provider<SubjectDao> subjectDao;

  private final Provider<PaperDao> paperDao;

  private final Provider<PapersApi> pastPapers;

  public PapersViewModel_Factory(Provider<Application> application, Provider<PapersDatabase> database, Provider<ProgrammeDao> programmeDao, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    this.application = application;
    this.database = database;
    this.programmeDao = programmeDao;
    this.subjectDao = subjectDao;
    this.paperDao = paperDao;
    this.pastPapers = pastPapers;
  }

  public static PapersViewModel_Factory create(Provider<Application> application, Provider<PapersDatabase> database, Provider<ProgrammeDao> programmeDao, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    return new PapersViewModel_Factory(application, database, programmeDao, subjectDao, paperDao, pastPapers);
  }

  @Override
  public PapersViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the same order
    // as the constructor's parameters; a provider that throws stops construction before the view
    // model exists.
    return new PapersViewModel(application.get(), database.get(), programmeDao.get(), subjectDao.get(), paperDao.get(), pastPapers.get());
  }
}
