/*
 * Creates PaperViewModel instances for Dagger from providers of the application and the paper DAO,
 * storing the providers and resolving them only when get() runs.
 */
package com.syterix.pastexampapers.viewmodel;

import android.app.Application;

import com.syterix.pastexampapers.dao.PaperDao;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaperViewModel_Factory implements Factory<PaperViewModel> {
  private final Provider<Application> application;

  private final Provider<PaperDao> paperDao;

  public PaperViewModel_Factory(Provider<Application> application, Provider<PaperDao> paperDao) {
    this.application = application;
    this.paperDao = paperDao;
  }

  public static PaperViewModel_Factory create(Provider<Application> application, Provider<PaperDao> paperDao) {
    return new PaperViewModel_Factory(application, paperDao);
  }

  @Override
  public PaperViewModel get() {
    // Each call yields a new view model; the factory keeps no instance of its own.
    return new PaperViewModel(application.get(), paperDao.get());
  }
}
