/*
 * A single-method callback that receives an updated Location.
 */
package br.com.brirovio.view.listeners

import android.location.Location

interface OnLocationListener {
    fun onLocationChanged(location: Location)
}
