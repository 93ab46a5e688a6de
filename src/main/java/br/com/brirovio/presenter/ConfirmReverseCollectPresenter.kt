/*
 * Drives a reverse-collect confirmation form for one orderId. As the user types, it records name,
 * document and relationship, and it enables the agreement button only while name and document are
 * both non-empty. On agree it hands all three back to the view. onResume shows the timestamp
 * captured at construction and loads that order's jobs from the local Room database.
 */
package br.com.brirovio.presenter

import android.content.Context

import br.com.brirovio.model.entity.db.JobEntity
import br.com.brirovio.model.service.AppDatabase
import br.com.brirovio.util.RoomDBHelper
import br.com.brirovio.view.contract.ConfirmReverseCollectView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ConfirmReverseCollectPresenter(
        val context: Context,
        val view: ConfirmReverseCollectView,
        val orderId: Long) {

    private var db: AppDatabase = RoomDBHelper.appDatabase(context)

    private var name: String = ""
    private var document: String = ""
    private var relationship: String = ""
    /**
     * Captured once at construction, so every onResume shows the same moment rather than the
     * current time.
     */
    private var date: Date = Calendar.getInstance().time
    private var jobs: List<JobEntity>? = null

    init {
        // The button starts disabled because both required fields begin empty.
        view?.enableAgreementButton(false)
    }

    fun onResume() {
        showDateTime()
        // A null result leaves jobs null and shows nothing; otherwise the view receives a copy
        // while the field keeps the DAO's list.
        jobs = db.routeCheckoutDAO().getJobsByOrderId(orderId)?.let { list ->
            val jobs = ArrayList(list)
            view.showCollects(jobs)
            return@let list
        }
    }

    private fun showDateTime() {
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")
        // "HH" is a 24-hour clock, so 15:30 shows as 15:30:00.
        val timeFormat = SimpleDateFormat("HH:mm:ss")
        view?.showDate(dateFormat.format(date))
        view?.showTime(timeFormat.format(date))
    }

    fun onPause() {}

    fun nameTextChanged(text: String) {
        name = text
        checkFields()
    }

    fun documentTextChanged(text: String) {
        document = text
        checkFields()
    }

    fun relationshipTextChanged(text: String) {
        // Relationship is optional, so it does not re-run checkFields.
        relationship = text
    }

    private fun checkFields() {
        // Only emptiness is checked, so whitespace-only text counts as filled.
        if (name.isEmpty() || document.isEmpty()) {
            view?.enableAgreementButton(false)
        } else {
            view?.enableAgreementButton(true)
        }
    }

    fun agreeButtonClicked() {
        view?.onRespondToBackView(name, document, relationship)
    }
}
