/*
 * Each get() call creates a new inner PapersProviderSubcomponentBuilder of the held app component,
 * tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class PapersProviderBuilderProvider implements Provider<PapersProviderSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  PapersProviderBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public PapersProviderSubcomponent.Builder get() {
    return appComponent.new PapersProviderSubcomponentBuilder();
  }
}
