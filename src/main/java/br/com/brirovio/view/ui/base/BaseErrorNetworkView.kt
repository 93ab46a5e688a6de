/*
 * View contract for reporting connectivity failures and generic server errors.
 */
package br.com.brirovio.view.ui.base

interface BaseErrorNetworkView : BaseView {

    fun connectionError()

    fun genericApiError()
}
