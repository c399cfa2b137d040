/*
 * Each get() call creates a new inner YearsFragmentSubcomponentBuilder of the held app component,
 * tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class YearsFragmentBuilderProvider implements Provider<YearsFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  YearsFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public YearsFragmentSubcomponent.Builder get() {
    return appComponent.new YearsFragmentSubcomponentBuilder();
  }
}
