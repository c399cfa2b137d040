/*
 * Each get() call returns a new inner PaperViewerFragmentSubcomponentBuilder of the held app
 * component, so builds stay tied to that component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class PaperViewerFragmentBuilderProvider implements Provider<PaperViewerFragmentSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  PaperViewerFragmentBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public PaperViewerFragmentSubcomponent.Builder get() {
    return appComponent.new PaperViewerFragmentSubcomponentBuilder();
  }
}
