/*
 * Lists route histories grouped by string key, with a popup filter by date period, acting as the
 * view that HistoryPresenter drives. onViewCreated finds the views, creates the presenter and asks
 * for unfiltered history. The presenter then calls back into loadHistory, the progress and error
 * methods, and setDateFrom/setDateTo. Two pairs of date fields are kept. Display strings are shown
 * in the popup and split back into numbers to seed the date pickers. Query strings are what the
 * filter sends to the presenter. onResume and onStop forward to the presenter, so they rely on
 * onViewCreated having run first.
 */
package br.com.brirovio.view.ui.fragment

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.RouteHistory
import br.com.brirovio.presenter.HistoryPresenter
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.util.getString
import br.com.brirovio.view.contract.HistoryView
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.HistoryDetailActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.adapter.HistoryRecyclerViewAdapter

class HistoryFragment : BrirovioFragment(), HistoryView {

    private var recyclerView: RecyclerView? = null
    private var vChatNotification: View? = null
    private var progressDialog: ProgressDialog? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Query-format bounds passed to the presenter. Null means no bound, as on the first load and
     * after clearing.
     */
    private var dateFrom: String? = null
    private var dateTo: String? = null
    /**
     * Display-format bounds in day/month/year order, split by "/". The presenter sets them through
     * setDateFrom and setDateTo, and the pickers update them.
     */
    private var dateFromFormat: String? = null
    private var dateToFormat: String? = null
    /**
     * Created in onViewCreated. onResume and onStop dereference it with !!.
     */
    private var presenter: HistoryPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView must run before the presenter exists, so recyclerView is set before any
        // loadHistory callback.
        setView(view)
        presenter = HistoryPresenter(this)
        presenter!!.loadHistory(null, null)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter!!.onStop()
    }

    /**
     * Each call builds a new layout manager and adapter, so every load replaces the whole list.
     * Tapping an item opens HistoryDetailActivity with that item's data under the "routeHistory"
     * extra.
     */
    override fun loadHistory(histories: Map<String, List<RouteHistory.Data>>?) {
        recyclerView!!.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(activity)
        recyclerView!!.layoutManager = linearLayoutManager
        val historyRecyclerViewAdapter = HistoryRecyclerViewAdapter(histories) { _, _, data ->
            val intent = Intent(activity, HistoryDetailActivity::class.java).apply {
                putExtra("routeHistory", data)
            }
            startActivity(intent)
        }
        recyclerView!!.adapter = historyRecyclerViewAdapter
    }

    override fun showProgress() {
        // A new dialog is shown only if none exists or the last one is no longer showing, so
        // repeated calls do not stack dialogs.
        val shouldShowProgress = progressDialog == null || !progressDialog!!.isShowing
        if (shouldShowProgress) {
            progressDialog = ProgressDialog.show(
                activity,
                R.string.historic.getString(),
                R.string.processing.getString(),
                false,
                false
            )
        }
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
    }

    override fun hidePopupWindow() {
        if (popupWindow != null) {
            popupWindow?.dismiss()
        }
    }

    override fun openFilter() {
        // Each call builds a new popup. The field keeps only the latest one, which is the one
        // hidePopupWindow dismisses.
        popupWindow = ViewWidgetHelper.createPopupWindow(context, R.layout.dialog_history_filter)
        val popupView: View = popupWindow!!.contentView
        val dateTo: TextView = popupView.findViewById(R.id.ul_hist_filter_to_date)
        val dateFrom: TextView = popupView.findViewById(R.id.ul_hist_filter_from_date)
        // The ul_hist_filter_to row is held in buttonFrom, and its picker edits the end bound
        // (dateTo and dateToFormat). buttonTo edits the start bound.
        val buttonFrom: LinearLayout = popupView.findViewById(R.id.ul_hist_filter_to)
        val buttonTo: LinearLayout = popupView.findViewById(R.id.ul_hist_filter_from)
        val buttonFilter: Button = popupView.findViewById(R.id.ul_hist_filter_button)
        val buttonCancel: Button = popupView.findViewById(R.id.ul_hist_filter_clear_button)

        // The date texts are prefilled only when both display bounds are known.
        if (dateFromFormat != null && dateToFormat != null) {
            dateTo.text = dateToFormat
            dateFrom.text = dateFromFormat
        }

        buttonFrom.setOnClickListener {
            // The display text splits into day, month and year. Month is reduced by 1 because
            // DatePickerDialog months are zero-based: parts 5, 3 and Y open the picker at day 5,
            // month index 2, year Y.
            val dateSplit = dateToFormat!!.split("/")
            val month = dateSplit[1].toInt() - 1
            val year = dateSplit[2].toInt()
            val day = dateSplit[0].toInt()

            DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year1: Int, month1: Int, dayOfMonth: Int ->
                    dateToFormat = DateUtil.getDateFormat(year1, month1, dayOfMonth)
                    dateTo.text = dateToFormat

                    this.dateTo = DateUtil.getDateQueryFormat(year1, month1, dayOfMonth)
                }, year, month, day
            ).show()
        }

        buttonTo.setOnClickListener {
            val dateSplit = dateFromFormat!!.split("/")
            val month = dateSplit[1].toInt() - 1
            val year = dateSplit[2].toInt()
            val day = dateSplit[0].toInt()

            DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year1: Int, month1: Int, dayOfMonth: Int ->
                    dateFromFormat = DateUtil.getDateFormat(year1, month1, dayOfMonth)
                    dateFrom.text = dateFromFormat

                    this.dateFrom = DateUtil.getDateQueryFormat(year1, month1, dayOfMonth)
                }, year, month, day
            ).show()
        }

        buttonFilter.setOnClickListener {
            // Sends the current query bounds. A bound not picked in this popup keeps its earlier
            // value or stays null.
            presenter?.loadHistory(this.dateFrom, this.dateTo)
        }

        buttonCancel.setOnClickListener {
            // Only the query bounds are cleared. The display bounds stay and prefill the next
            // popup.
            this.dateFrom = null
            this.dateTo = null

            presenter?.loadHistory(null, null)
        }
    }

    override fun filterErrorPeriod() {
        Toast.makeText(
            activity,
            getString(R.string.invalid_period),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun historyError() {
        Toast.makeText(
            activity,
            getString(R.string.error_loading_historic),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun alertNotFound() {
        // runCatching swallows any failure here, such as requireContext throwing when detached, so
        // the alert is just skipped.
        runCatching {
            val message = getString(R.string.no_data_in_time_interval) + " " + dateFromFormat + " - " + dateToFormat

            AlertDialog.Builder(requireContext())
                .apply {
                    setMessage(message)
                    // The OK button only closes the dialog.
                    setPositiveButton("OK") { _, _ -> }
                }
                .show()
        }
    }

    override fun onChangeChatNotification(count: Int) {
        if (count > 0) {
            // vChatNotification is found in setView. The !! throws if this runs before
            // onViewCreated.
            vChatNotification!!.visibility = View.VISIBLE
        } else {
            vChatNotification!!.visibility = View.GONE
        }
    }

    /**
     * Called by the presenter. This value is what the filter popup shows and later splits to seed
     * the start picker.
     */
    override fun setDateFrom(dateFormat: String?) {
        dateFromFormat = dateFormat
    }

    override fun setDateTo(dateFormat: String?) {
        dateToFormat = dateFormat
    }

    private fun setView(view: View) {
        recyclerView = view.findViewById(R.id.ul_hist_item)
        vChatNotification = view.findViewById(R.id.ul_menu_chat_notification)

        view.findViewById<ImageButton>(R.id.ul_hist_filter).setOnClickListener {
            openFilter()
        }

        view.findViewById<ImageButton>(R.id.ul_menu).setOnClickListener {
            (activity as? MainActivity)?.openDrawer()
        }

        try {
            if (activity is MainActivity) {
                // If the view model or its message value is null, the !! throws and the empty
                // catch leaves the badge as laid out in XML.
                val messages = (activity as MainActivity).viewModel!!.messages.value!!.size
                if (messages > 0) {
                    vChatNotification?.visibility = View.VISIBLE
                } else {
                    vChatNotification?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }
}
