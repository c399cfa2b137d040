/*
 * Each get() call creates a new inner BoardActivitySubcomponentBuilder of the held app component,
 * tied to that component instance.
 */
package com.syterix.pastexampapers.di;

import javax.inject.Provider;

class BoardActivityBuilderProvider implements Provider<BoardActivitySubcomponent.Builder> {
  final DaggerAppComponent appComponent;

  BoardActivityBuilderProvider(DaggerAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public BoardActivitySubcomponent.Builder get() {
    return appComponent.new BoardActivitySubcomponentBuilder();
  }
}
