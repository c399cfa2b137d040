/*
 * Declares the Dagger injector for DownloadService along with its abstract AndroidInjector
 * builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.DownloadService;

import dagger.android.AndroidInjector;

public interface DownloadServiceSubcomponent extends AndroidInjector<DownloadService> {
  abstract class Builder extends AndroidInjector.Builder<DownloadService> {}
}
