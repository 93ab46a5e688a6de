/*
 * Lazily creates one MutableLiveData<Boolean> on first call, then returns that same instance for
 * the ViewModel's lifetime.
 */
package br.com.brirovio.model.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RouteCheckoutViewModel : ViewModel() {
    private var routeCheckout: MutableLiveData<Boolean>? = null

    fun routeCheckout(): MutableLiveData<Boolean> {
        if( routeCheckout == null )
            routeCheckout = MutableLiveData()
        return routeCheckout!!
    }
}
