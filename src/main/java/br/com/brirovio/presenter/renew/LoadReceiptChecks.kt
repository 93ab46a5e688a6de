/*
 * Suspends while refreshing receipt upload status, with progress shown around the call on the UI,
 * and logs any returned error instead of showing it.
 */
package br.com.brirovio.presenter.renew

import android.util.Log

import br.com.brirovio.model.service.offline.ReceiptsUploadManager
import br.com.brirovio.util.ui

suspend fun RouteInProgressPresenter.loadReceiptChecks(forceUpdate: Boolean) {
    ui { view.showProgress() }
    val error = ReceiptsUploadManager.updateReceiptStatus(forceUpdate)
    ui {
        view.hideProgress()
        if (error != null) {
            Log.e("RouteInProgressPresente", error.message)
        }
    }
}
