/*
 * Wraps the fused location client in a process-wide LiveData. Both startLocationUpdates and
 * updateLastLocation feed fixes into handleLocation. It posts each fix as the LiveData value,
 * forwards it to PositionPresenter, stores it for getLastLocation and calls the single optional
 * callback. stopLocationUpdates detaches the same locationCallback.
 */
package br.com.brirovio.model.service

import android.annotation.SuppressLint
import android.location.Location
import android.util.Log
import androidx.lifecycle.MutableLiveData
import br.com.brirovio.App
import br.com.brirovio.presenter.PositionPresenter
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.concurrent.TimeUnit

@SuppressLint("MissingPermission")
object LocationProvider : MutableLiveData<Location>() {

    private val TAG = "LocationProvider"

    /**
     * Asks for high-accuracy fixes every 30 s, accepting them as often as every 15 s.
     */
    private val locationRequest = LocationRequest.create()?.apply {
        interval = TimeUnit.SECONDS.toMillis(30)
        fastestInterval = TimeUnit.SECONDS.toMillis(15)
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(App.context)
    }

    /**
     * A single slot: assigning it replaces any earlier listener.
     */
    var callback: ((location: Location) -> Unit)? = null

    fun startLocationUpdates() {
        try {
            client.requestLocationUpdates(locationRequest, locationCallback, null)
        } catch (ex: SecurityException) {
            Log.e(TAG, "Error on startLocationUpdates", ex)
        }
    }

    fun stopLocationUpdates() {
        client.removeLocationUpdates(locationCallback)
    }

    fun updateLastLocation() {
        try {
            // The task may succeed with null when no fix is cached, and that result is ignored.
            client.lastLocation.addOnSuccessListener {location ->
                if (location != null) {
                    handleLocation(location)
                }
            }
        } catch (ex: SecurityException) {
            Log.e(TAG, "Error on updateLastLocation", ex)
            // Falls back to replaying the current LiveData value through handleLocation.
            value?.also { handleLocation(it) }
        }
    }

    fun getLastLocation() : Location? {
        return lastLocation
    }

    private var lastLocation: Location? = null

    private fun handleLocation(location: Location) {
        Log.d(TAG, "LocationProvider::handleLocation => $location")
        // postValue reaches observers later, so value can lag behind lastLocation right after this
        // call.
        postValue(location)
        PositionPresenter.updatePosition(
            location.latitude, location.longitude, location
        )
        lastLocation = location
        callback?.let {
            it(location)
        }
    }

    private val locationCallback = object: LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            // Each fix in a batch is handled in order, so the last one in the batch ends up in
            // lastLocation.
            locationResult?.locations?.forEach(::handleLocation)
        }
    }
}
