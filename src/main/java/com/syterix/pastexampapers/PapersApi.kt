package com.syterix.pastexampapers

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PapersApi {
    //The board parameter is an exam board eg. AQA or OCR
    //The programme is an alternate long name for the course eg. A-Levels or IGCSEs

    @GET("{board}/info.json")
    fun getBoardInfo(@Path("board") board: String): Call<String>

    /**
     * For example, board "OCR" and programme "A-Levels" request OCR/A-Levels/info.json relative to
     * the base URL.
     */
    @GET("{board}/{programme}/info.json")
    fun getProgrammeInfo(@Path("board") board: String, @Path("programme") programme: String): Call<String>

    /**
     * Path values are URL-encoded, so a slash in code becomes %2F rather than a new segment.
     */
    @GET("{board}/{programme}/{code}.json")
    fun getPaper(@Path("board") board: String, @Path("programme")programme: String, @Path("code") code: String): Call<String>
}
