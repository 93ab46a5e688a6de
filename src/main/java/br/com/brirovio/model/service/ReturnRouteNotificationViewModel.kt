/*
 * Lazily creates one MutableLiveData<Long> on first call, then returns that same instance for the
 * ViewModel's lifetime.
 */
package br.com.brirovio.model.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ReturnRouteNotificationViewModel : ViewModel() {
    private var hasReturnRoute: MutableLiveData<Long>? = null

    fun hasReturnRoute(): MutableLiveData<Long> {
        if( hasReturnRoute == null )
            hasReturnRoute = MutableLiveData()
        return hasReturnRoute!!
    }
}
