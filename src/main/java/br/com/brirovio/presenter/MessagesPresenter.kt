package br.com.brirovio.presenter

import br.com.brirovio.model.entity.api.Message
import br.com.brirovio.model.entity.api.MessagePut
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.view.contract.MessageView

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the driver's notifications and marks them read. The view is optional: a screen that only
 * marks a message as read passes null.
 */
class MessagesPresenter(val view: MessageView?) {

    /**
     * api is read on every call, so each request uses the current base URL and token.
     */
    private val service = BrirovioRestService

    fun loadMessages() {
        view?.showProgress()
        // The request runs on a new thread, and results come back on the main thread because they
        // touch the view.
        service.api.getMessages()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ArrayList<Message>> {
                    override fun onError(e: Throwable) {
                        // Progress is hidden, but the view receives neither a list nor an error.
                        e.printStackTrace()
                        view?.hideProgress()
                    }
                    // The list may be null and is passed on unchanged.
                    override fun onNext(messages: ArrayList<Message>?) {
                        view?.hideProgress()
                        view?.loadMessages(messages)
                    }
                    override fun onCompleted() { }
                })
    }

    /**
     * Fire and forget: a failure is only printed, the message stays read on this device.
     */
    fun markMessageAsRead(put: MessagePut) {
        // Has no observeOn because nothing here touches the view. The subscription is not kept, so
        // it cannot be cancelled.
        service.api.putMessage(put)
                .subscribeOn(Schedulers.newThread())
                .subscribe(object : Observer<Void> {
                    override fun onError(e: Throwable) { e.printStackTrace() }
                    override fun onNext(t: Void?) { }
                    override fun onCompleted() { }
                })
    }
}
