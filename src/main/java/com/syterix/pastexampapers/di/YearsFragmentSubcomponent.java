/*
 * Declares the Dagger injector for SubjectActivity.YearsFragment together with its abstract
 * AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.SubjectActivity;

import dagger.android.AndroidInjector;

public interface YearsFragmentSubcomponent extends AndroidInjector<SubjectActivity.YearsFragment> {
  abstract class Builder extends AndroidInjector.Builder<SubjectActivity.YearsFragment> {}
}
