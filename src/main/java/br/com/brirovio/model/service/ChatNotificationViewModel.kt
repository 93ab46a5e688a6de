/*
 * Holds a LiveData of chat message strings in ViewModel scope.
 */
package br.com.brirovio.model.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatNotificationViewModel : ViewModel() {

    private var messagesLiveData: MutableLiveData<List<String>> ?= null

    /**
     * Created on first access, so later reads return the same instance.
     */
    val messages: MutableLiveData<List<String>> get() {
        if (messagesLiveData == null){
            messagesLiveData = MutableLiveData()
        }

        return messagesLiveData!!
    }
}
