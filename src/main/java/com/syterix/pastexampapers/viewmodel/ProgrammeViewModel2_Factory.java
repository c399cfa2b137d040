package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.dao.ProgrammeDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgrammeViewModel2_Factory implements Factory<ProgrammeViewModel2> {
  private final Provider<Application> application;

  private final Provider<ProgrammeDao> programmeDao;

  private final Provider<PapersApi> pastPapers;

  public ProgrammeViewModel2_Factory(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<PapersApi> pastPapers) {
    this.application = application;
    this.programmeDao = programmeDao;
    this.pastPapers = pastPapers;
  }

  public static ProgrammeViewModel2_Factory create(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<PapersApi> pastPapers) {
    return new ProgrammeViewModel2_Factory(application, programmeDao, pastPapers);
  }

  @Override
  public ProgrammeViewModel2 get() {
    return new ProgrammeViewModel2(application.get(), programmeDao.get(), pastPapers.get());
  }
}
