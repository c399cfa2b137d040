/*
 * Each get() call returns a new inner SectionedPapersFragmentSubcomponentBuilder of the held app
 * component, so builds stay tied to that component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class SectionedPapersFragmentBuilderProvider implements Provider<SectionedPapersFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  SectionedPapersFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public SectionedPapersFragmentSubcomponent.Builder get() {
    return appComponent.new SectionedPapersFragmentSubcomponentBuilder();
  }
}
