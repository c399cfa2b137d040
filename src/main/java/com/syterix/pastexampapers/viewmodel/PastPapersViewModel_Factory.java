/*
 * Supplies PastPapersViewModel instances to Dagger from providers of the application, database,
 * subject DAO, paper DAO and papers API, with no programme DAO unlike the PapersViewModel factory.
 * Providers are stored untouched and read only in get().
 */
package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.PapersApi;
import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.dao.PaperDao;
import com.syterix.pastexampapers.dao.SubjectDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PastPapersViewModel_Factory implements Factory<PastPapersViewModel> {
  private final Provider<Application> application;

  private final Provider<PapersDatabase> database;

  private final Provider<SubjectDao> subjectDao;

  private final Provider<PaperDao> paperDao;

  private final Provider<PapersApi> pastPapers;

  public PastPapersViewModel_Factory(Provider<Application> application, Provider<PapersDatabase> database, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    this.application = application;
    this.database = database;
    this.subjectDao = subjectDao;
    this.paperDao = paperDao;
    this.pastPapers = pastPapers;
  }

  /**
   * create just forwards its five providers to the constructor in the same order.
   */
  public static PastPapersViewModel_Factory create(Provider<Application> application, Provider<PapersDatabase> database, Provider<SubjectDao> subjectDao, Provider<PaperDao> paperDao, Provider<PapersApi> pastPapers) {
    return new PastPapersViewModel_Factory(application, database, subjectDao, paperDao, pastPapers);
  }

  @Override
  public PastPapersViewModel get() {
    // Every call resolves all five providers afresh, in parameter order, and returns a new
    // PastPapersViewModel; nothing is cached between calls.
    return new PastPapersViewModel(application.get(), database.get(), subjectDao.get(), paperDao.get(), pastPapers.get());
  }
}
