/*
 * Supplies the PapersApi binding by calling ApiModule.provideApiService on the held module. get()
 * and the static provideCoreService take the same path and need no other dependency.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.PapersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<PapersApi> {
  private final ApiModule module;

  public CoreServiceFactory(ApiModule module) {
    this.module = module;
  }

  public static CoreServiceFactory create(ApiModule module) {
    return new CoreServiceFactory(module);
  }

  public static PapersApi provideCoreService(ApiModule instance) {
    // A null result from the module fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PapersApi get() {
    return provideCoreService(module);
  }
}
