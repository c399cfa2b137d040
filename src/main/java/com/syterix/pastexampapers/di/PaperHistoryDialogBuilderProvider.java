/*
 * Each get() call returns a new inner PaperHistoryDialogSubcomponentBuilder of the held app
 * component, tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class PaperHistoryDialogBuilderProvider implements Provider<PaperHistoryDialogSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  PaperHistoryDialogBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public PaperHistoryDialogSubcomponent.Builder get() {
    return appComponent.new PaperHistoryDialogSubcomponentBuilder();
  }
}
