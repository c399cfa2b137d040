package com.syterix.pastexampapers.di

import com.syterix.pastexampapers.PapersApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Module used for adding the Retrofit API object as a singleton object in Dagger.
 */
@Module
class ApiModule {
    /**
     * Builds and returns a [PapersApi] object, using Retrofit2.
     *
     * @return The [PapersApi] object.
     */
    @Singleton
    @Provides
    fun provideApiService(): PapersApi {
        // Retrofit requires the base URL to end in "/", and relative endpoint paths resolve
        // against it.
        val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("papers.baseUrl", "http://203.0.113.10/PastPapers/"))
                .addConverterFactory(retrofit2.converter.scalars.ScalarsConverterFactory.create())
                .build()
        // Returns a proxy implementing PapersApi. No request is made until one of its calls is
        // executed.
        return retrofit.create(PapersApi::class.java)!!
    }
}
