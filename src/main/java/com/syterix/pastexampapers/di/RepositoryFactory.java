/*
 * Supplies ProgrammeDao for Dagger. Each get() takes a PapersDatabase from its provider and passes
 * it, with the held DatabaseModule, to the static provideRepository, which calls
 * provideProgrammeDao.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.dao.ProgrammeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ProgrammeDao> {
  private final DatabaseModule module;

  private final Provider<PapersDatabase> database;

  public RepositoryFactory(DatabaseModule module, Provider<PapersDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static RepositoryFactory create(DatabaseModule module, Provider<PapersDatabase> database) {
    return new RepositoryFactory(module, database);
  }

  public static ProgrammeDao provideRepository(DatabaseModule instance, PapersDatabase database) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so a
    // null DAO is never injected.
    return Preconditions.checkNotNull(instance.provideProgrammeDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgrammeDao get() {
    return provideRepository(module, database.get());
  }
}
