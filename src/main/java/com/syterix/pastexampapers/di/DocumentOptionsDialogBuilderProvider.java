/*
 * Each get() call returns a new inner DocumentOptionsDialogSubcomponentBuilder of the held app
 * component, so builds stay tied to that component.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class DocumentOptionsDialogBuilderProvider implements Provider<DocumentOptionsDialogSubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  DocumentOptionsDialogBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public DocumentOptionsDialogSubcomponent.Builder get() {
    return appComponent.new DocumentOptionsDialogSubcomponentBuilder();
  }
}
