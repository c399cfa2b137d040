/*
 * Supplies the PapersDatabase binding for Dagger. Each get() pulls the Application from its
 * provider and passes it, with the held DatabaseModule, to the static provideDatabase, which calls
 * DatabaseModule.provideDatabase.
 */
package com.syterix.pastexampapers.di;

import android.app.Application;

import com.syterix.pastexampapers.PapersDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PapersDatabaseFactory implements Factory<PapersDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> application;

  public PapersDatabaseFactory(DatabaseModule module, Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static PapersDatabaseFactory create(DatabaseModule module, Provider<Application> application) {
    return new PapersDatabaseFactory(module, application);
  }

  public static PapersDatabase provideDatabase(DatabaseModule instance, Application application) {
    // A null result from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PapersDatabase get() {
    return provideDatabase(module, application.get());
  }
}
