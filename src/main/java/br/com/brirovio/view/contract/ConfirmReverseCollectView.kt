/*
 * Declares what a reverse-collect confirmation screen shows: date, time, the collected jobs and
 * the agreement button state. It also has a back-navigation callback that carries whoImpact,
 * whoDocument and whoRelationship.
 */
package br.com.brirovio.view.contract

import br.com.brirovio.model.entity.db.JobEntity

import java.util.ArrayList

interface ConfirmReverseCollectView {
    fun showDate(date: String)

    fun showTime(time: String)

    fun showCollects(collects: ArrayList<JobEntity>)

    fun enableAgreementButton(isAgreed: Boolean)

    fun onRespondToBackView(whoImpact: String, whoDocument: String, whoRelationship: String)
}
