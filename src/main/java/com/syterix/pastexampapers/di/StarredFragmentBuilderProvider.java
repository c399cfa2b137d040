/*
 * Each get() call returns a new inner StarredFragmentSubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class StarredFragmentBuilderProvider implements Provider<StarredFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  StarredFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public StarredFragmentSubcomponent.Builder get() {
    return appComponent.new StarredFragmentSubcomponentBuilder();
  }
}
