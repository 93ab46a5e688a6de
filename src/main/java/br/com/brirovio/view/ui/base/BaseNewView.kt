/*
 * Adds reporting of job-transition failures, keyed by the job type string.
 */
package br.com.brirovio.view.ui.base

interface BaseNewView : BaseErrorNetworkView {

    fun errorSendTransition(jobType: String)
}
