/*
 * Declares the singleton Dagger component that combines Android support injection, the activity
 * bindings, the API module and the database module, and injects them into the application object.
 */
package com.syterix.pastexampapers.di

import com.syterix.pastexampapers.PEPApplication
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

/**
 * Dagger component for injecting modules of dagger into the application.
 */
@Singleton
@Component(modules = [AndroidSupportInjectionModule::class, ActivityBuilder::class, ApiModule::class, DatabaseModule::class])
interface AppComponent : AndroidInjector<PEPApplication?> {
    /**
     * Because it extends AndroidInjector.Builder, the application instance is passed in as the
     * seed before the component is built.
     */
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<PEPApplication?>()
}
