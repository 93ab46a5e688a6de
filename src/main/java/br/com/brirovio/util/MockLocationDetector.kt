package br.com.brirovio.util

import android.location.Location
import android.os.Build

object MockLocationDetector {

    // Android flags fixes from mock providers (developer-options fake GPS apps).
    @Suppress("DEPRECATION")
    fun isLocationFromMockProvider(location: Location) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
}
