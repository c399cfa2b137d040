/*
 * Supplies ProgrammeViewModel instances to Dagger from providers of the application, programme,
 * subject and paper DAOs, and the papers API; it takes no database provider. The providers are
 * stored as given and resolved only inside get().
 */
package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.ProgrammeDao;
import com.syterix.pastexampapers.dao.SubjectDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgrammeViewModel_Factory implements Factory<ProgrammeViewModel> {
  private final Provider<Application> application;

  private final Provider<ProgrammeDao> programmeDao;

  private final Provider<SubjectDao> subjectDao;

  private final Provider<PaperDao> paperDao;

  private final Provider<PapersApi> pastPapers;

  public ProgrammeViewModel_Factory(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    this.application = application;
    this.programmeDao = programmeDao;
    this.subjectDao = subjectDao;
    this.paperDao = paperDao;
    this.pastPapers = pastPapers;
  }

  public static ProgrammeViewModel_Factory create(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    return new ProgrammeViewModel_Factory(application, programmeDao, subjectDao, paperDao, pastPapers);
  }

  @Override
  public ProgrammeViewModel get() {
    // Each call resolves the five providers left to right and builds a separate
    // ProgrammeViewModel, so a caller that needs one shared instance must keep it itself.
    return new ProgrammeViewModel(application.get(), programmeDao.get(), subjectDao.get(), paperDao.get(), pastPapers.get());
  }
}
