/*
 * Supplies SubjectDao for Dagger. Each get() takes a PapersDatabase from its provider and passes
 * it, with the held DatabaseModule, to the static provideStore, which calls provideSubjectDao.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.dao.SubjectDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Factory<SubjectDao> {
  private final DatabaseModule module;

  private final Provider<PapersDatabase> database;

  public StoreFactory(DatabaseModule module, Provider<PapersDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static StoreFactory create(DatabaseModule module, Provider<PapersDatabase> database) {
    return new StoreFactory(module, database);
  }

  public static SubjectDao provideStore(DatabaseModule instance, PapersDatabase database) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // no null DAO reaches an injection site.
    return Preconditions.checkNotNull(instance.provideSubjectDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SubjectDao get() {
    return provideStore(module, database.get());
  }
}
