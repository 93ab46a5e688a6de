package br.com.brirovio.model.service

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChatNotificationViewModel : ViewModel() {

    private var messagesLiveData: MutableLiveData<List<String>> ?= null

    /**
     * Creates the LiveData lazily on first access and returns the same instance afterwards, so all
     * observers share it.
     */
    fun getMessages(): MutableLiveData<List<String>> {
        if (messagesLiveData == null){
            messagesLiveData = MutableLiveData()
        }

        return messagesLiveData!!
    }
}
