/*
 * Builds ViewModelFactory instances for Dagger from a map that links each ViewModel class to a
 * provider of that view model.
 */
package com.syterix.pastexampapers.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    this.providers = providers;
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providers) {
    return new ViewModelFactoryProvider(providers);
  }

  @Override
  public ViewModelFactory get() {
    // The map is fetched from its provider on every call, and each call yields a new
    // ViewModelFactory.
    return new ViewModelFactory(providers.get());
  }
}
