/*
 * Supplies PaperDao for Dagger. Each get() pulls a PapersDatabase from its provider and passes it,
 * with the held DatabaseModule, to the static provideCache, which calls providePaperDao.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.PapersDatabase;
import com.syterix.pastexampapers.dao.PaperDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory implements Factory<PaperDao> {
  private final DatabaseModule module;

  private final Provider<PapersDatabase> database;

  public CacheFactory(DatabaseModule module, Provider<PapersDatabase> database) {
    this.module = module;
    this.database = database;
  }

  public static CacheFactory create(DatabaseModule module, Provider<PapersDatabase> database) {
    return new CacheFactory(module, database);
  }

  public static PaperDao provideCache(DatabaseModule instance, PapersDatabase database) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // no null DAO is injected.
    return Preconditions.checkNotNull(instance.providePaperDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaperDao get() {
    return provideCache(module, database.get());
  }
}
