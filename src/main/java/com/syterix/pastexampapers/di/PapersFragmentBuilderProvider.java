/*
 * Each get() call creates a new inner PapersFragmentSubcomponentBuilder of the held app component,
 * tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class PapersFragmentBuilderProvider implements Provider<PapersFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  PapersFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public PapersFragmentSubcomponent.Builder get() {
    return appComponent.new PapersFragmentSubcomponentBuilder();
  }
}
