/*
 * Builds BoardViewModel instances for Dagger from three providers, for the application, programme
 * DAO and papers API. The providers are only stored at construction and resolved in get(), so each
 * get() creates a separate view model.
 */
package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.dao.ProgrammeDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BoardViewModel_Factory implements Factory<BoardViewModel> {
  private final Provider<Application> application;

  private final Provider<ProgrammeDao> programmeDao;

  private final Provider<PapersApi> pastPapers;

  public BoardViewModel_Factory(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<PapersApi> pastPapers) {
    this.application = application;
    this.programmeDao = programmeDao;
    this.pastPapers = pastPapers;
  }

  public static BoardViewModel_Factory create(Provider<Application> application, Provider<ProgrammeDao> programmeDao, Provider<PapersApi> pastPapers) {
    return new BoardViewModel_Factory(application, programmeDao, pastPapers);
  }

  @Override
  public BoardViewModel get() {
    // Constructing a BoardViewModel at once attaches its programme observer and runs the folder
    // move check, so every get() call does that work.
    return new BoardViewModel(application.get(), programmeDao.get(), pastPapers.get());
  }
}
