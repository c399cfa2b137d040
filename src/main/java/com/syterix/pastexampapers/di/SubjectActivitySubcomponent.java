/*
 * Declares the Dagger injector for SubjectActivity along with its abstract AndroidInjector
 * builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.SubjectActivity;

import dagger.android.AndroidInjector;

public interface SubjectActivitySubcomponent extends AndroidInjector<SubjectActivity> {
  abstract class Builder extends AndroidInjector.Builder<SubjectActivity> {}
}
