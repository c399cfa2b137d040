package com.syterix.pastexampapers

import android.content.Context
import android.net.ConnectivityManager

//Checks whether the device has a network connection
object ConnectivityChecker {
    fun isConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
