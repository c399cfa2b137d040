package com.syterix.pastexampapers.di

import dagger.Module

/**
 * Module that AppComponent names for its Android injectors; DaggerAppComponent holds the
 * subcomponent for each injectable class.
 */
@Module
abstract class ActivityBuilder
