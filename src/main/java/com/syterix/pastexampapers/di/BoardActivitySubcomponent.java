/*
 * Declares the Dagger injector for BoardActivity, with an abstract AndroidInjector builder.
 */
package com.syterix.pastexampapers.di;

import com.syterix.pastexampapers.ui.BoardActivity;

import dagger.android.AndroidInjector;

public interface BoardActivitySubcomponent extends AndroidInjector<BoardActivity> {
  abstract class Builder extends AndroidInjector.Builder<BoardActivity> {}
}
