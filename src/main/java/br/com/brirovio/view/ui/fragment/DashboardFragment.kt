/*
 * Shows dashboard counts, prices and a route history bar chart, which DashboardPresenter fills
 * through the DashboardView callbacks below. onViewCreated binds the views, wires the header
 * buttons, then creates the presenter and asks for an unfiltered load. A popup filter lets the
 * user pick start and end dates, and each pick is kept twice: a day/month/year display string and
 * a query string. The filter button sends the query strings to the presenter, and the display
 * strings come back through setDateFrom/setDateTo. The chat badge is set first from MainActivity's
 * message list and later by onChangeChatNotification.
 */
package br.com.brirovio.view.ui.fragment

import android.app.DatePickerDialog
import android.app.ProgressDialog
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

import br.com.brirovio.R
import br.com.brirovio.presenter.DashboardPresenter
import br.com.brirovio.util.AmountUtil
import br.com.brirovio.util.ChartUtil
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.ViewWidgetHelper
import br.com.brirovio.view.contract.DashboardView
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.MainActivity

import com.github.mikephil.charting.charts.BarChart

class DashboardFragment : BrirovioFragment(), DashboardView {

    private var presenter: DashboardPresenter? = null
    private var progressDialog: ProgressDialog? = null
    private var tvServicePending: TextView? = null
    private var tvServiceOccurrence: TextView? = null
    private var tvRouteCurrentPrice: TextView? = null
    private var tvRouteScheduled: TextView? = null
    private var tvRouteHistoryCount: TextView? = null
    private var tvRouteHistoryPrice: TextView? = null
    private var bRouteHistoryChart: BarChart? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Query-format end date passed to loadDashboard; null passes no end bound.
     */
    private var dateTo: String? = null
    private var dateFrom: String? = null
    /**
     * Day/month/year display text for the end date, also used to seed the date picker and the
     * not-found message.
     */
    private var dateToFormat: String? = null
    private var dateFromFormat: String? = null
    private var vChatNotification: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(view)
        setDataAndListener(view)
        // The presenter is created after setView because its callbacks write into the bound views;
        // the first load passes nulls, so no period is applied.
        this.presenter = DashboardPresenter(this)
        this.presenter!!.loadDashboard(null, null)
    }

    override fun loadServicePending(count: Int?) {
        // A null count is rendered by Kotlin's nullable toString as the text "null".
        this.tvServicePending?.text = count.toString()
    }

    override fun loadServiceOccurrence(count: Int?) {
        this.tvServiceOccurrence?.text = count.toString()
    }

    override fun loadRouteScheduled(count: Int?) {
        this.tvRouteScheduled?.text = count.toString()
    }

    override fun loadRouteCurrentPrice(price: Double?) {
        this.tvRouteCurrentPrice?.text = "R$ ${AmountUtil.getPriceFormat(price)}"
    }

    override fun loadRouteHistoryChart(data: Map<String, Double>?) {
        // Both the chart and the data are force-unwrapped, so this must be called only after
        // setView and with non-null data.
        ChartUtil.barChart(bRouteHistoryChart!!, data!!)
    }

    override fun loadRouteHistoryPrice(price: Double?) {
        this.tvRouteHistoryPrice?.text = "R$ ${AmountUtil.getPriceFormat(price)}"
    }

    override fun loadRouteHistoryCount(count: Int?) {
        this.tvRouteHistoryCount?.text = count.toString()
    }

    override fun showProgress() {
        // A new dialog is created only when there is none or the previous one is no longer
        // showing, so repeated calls do not stack dialogs.
        if (this.progressDialog == null || !this.progressDialog!!.isShowing) {
            this.progressDialog = ProgressDialog.show(
                lifecycleActivity, "Dashboard",
                br.com.brirovio.util.getString(R.string.processing), false, false
            )
        }
    }

    override fun hideProgress() {
        this.progressDialog?.dismiss()
    }

    override fun hidePopupWindow() {
        this.popupWindow?.dismiss()
    }

    override fun setDateFrom(dateFormat: String?) {
        this.dateFromFormat = dateFormat
    }

    override fun setDateTo(dateFormat: String?) {
        this.dateToFormat = dateFormat
    }

    override fun filterErrorPeriod() {
        Toast.makeText(lifecycleActivity, getString(R.string.invalid_time), Toast.LENGTH_SHORT).show()
    }

    override fun alertNotFound() {
        AlertDialog.Builder(requireContext()).apply {
            // Builds the message from string resources and the display dates last stored by
            // setDateFrom/setDateTo.
            setMessage(getString(R.string.dashboard_no_data) + dateFromFormat + getString(R.string.date_until) + dateToFormat)
            setPositiveButton("OK") { _, _ -> }
            show()
        }
    }

    override fun onChangeChatNotification(count: Int) {
        // Any positive count shows the badge; zero or a negative count hides it.
        if (count > 0) {
            vChatNotification!!.visibility = View.VISIBLE
        } else {
            vChatNotification!!.visibility = View.GONE
        }
    }

    private fun openFilter() {
        // A new popup is built on every open, and the field is replaced so that hidePopupWindow
        // dismisses the latest one.
        this.popupWindow = ViewWidgetHelper.createPopupWindow(this.context, R.layout.dialog_history_filter)
        val popup = this.popupWindow!!.contentView
        val tvTo = popup.findViewById<TextView>(R.id.ul_hist_filter_to_date)
        val tvFrom = popup.findViewById<TextView>(R.id.ul_hist_filter_from_date)
        val llTo = popup.findViewById<LinearLayout>(R.id.ul_hist_filter_to)
        val llFrom = popup.findViewById<LinearLayout>(R.id.ul_hist_filter_from)
        val btnFilter = popup.findViewById<Button>(R.id.ul_hist_filter_button)
        val btnClear = popup.findViewById<Button>(R.id.ul_hist_filter_clear_button)
        // The labels are prefilled only when both display dates are known; otherwise the layout's
        // own text stays.
        if (this.dateFromFormat != null && this.dateToFormat != null) {
            tvTo.text = this.dateToFormat
            tvFrom.text = this.dateFromFormat
        }
        llTo.setOnClickListener {
            // Displayed dates are day/month/year
            val date = this.dateToFormat!!.split("/")
            // The display string is split as day, month, year; the month is reduced by one because
            // DatePickerDialog months are zero-based, so "15/4/…" opens on day 15, month index 3.
            val dialog = DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    this.dateToFormat = DateUtil.getDateFormat(year, month, dayOfMonth)
                    tvTo.text = this.dateToFormat
                    this.dateTo = DateUtil.getDateQueryFormat(year, month, dayOfMonth)
                }, date[2].toInt(), date[1].toInt() - 1, date[0].toInt()
            )
            dialog.show()

        }
        llFrom.setOnClickListener {
            // Same flow as the end-date picker, seeded from and writing to the start-date fields.
            val date = this.dateFromFormat!!.split("/")
            val dialog = DatePickerDialog(
                requireContext(),
                { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                    this.dateFromFormat = DateUtil.getDateFormat(year, month, dayOfMonth)
                    tvFrom.text = this.dateFromFormat
                    this.dateFrom = DateUtil.getDateQueryFormat(year, month, dayOfMonth)
                }, date[2].toInt(), date[1].toInt() - 1, date[0].toInt()
            )
            dialog.show()

        }
        btnFilter.setOnClickListener {
            // Sends whatever query dates are currently held; a side never picked in this fragment
            // stays null.
            this.presenter?.loadDashboard(this.dateFrom, this.dateTo)
        }
        btnClear.setOnClickListener {
            // Only the query dates are reset here; the display strings keep their values until
            // setDateFrom/setDateTo replace them.
            this.dateFrom = null
            this.dateTo = null
            this.presenter?.loadDashboard(this.dateFrom, this.dateTo)
        }
    }

    private fun setView(view: View) {
        this.bRouteHistoryChart = view.findViewById(R.id.ul_db_route_in_progress_chart)
        this.tvServicePending = view.findViewById(R.id.ul_db_service_pending)
        this.tvServiceOccurrence = view.findViewById(R.id.ul_db_service_occurrence)
        this.tvRouteCurrentPrice = view.findViewById(R.id.ul_db_route_current_prince)
        this.tvRouteScheduled = view.findViewById(R.id.ul_db_route_scheduled)
        this.tvRouteHistoryCount = view.findViewById(R.id.ul_db_route_history_count)
        this.tvRouteHistoryPrice = view.findViewById(R.id.ul_db_route_history_price)
        this.vChatNotification = view.findViewById(R.id.ul_menu_chat_notification)
        // Any exception from the cast or the forced unwraps is swallowed, which leaves the badge
        // at its layout default.
        try {
            (lifecycleActivity as MainActivity).let { activity ->
                if ((activity.viewModel!!.messages.value!!).size > 0) {
                    vChatNotification?.visibility = View.VISIBLE
                } else {
                    vChatNotification?.visibility = View.GONE
                }
            }

        } catch (ex: Exception){}
    }

    private fun setDataAndListener(view: View) {
        view.findViewById<ImageButton>(R.id.ul_hist_filter).setOnClickListener {
            openFilter()
        }
        view.findViewById<ImageButton>(R.id.ul_menu).setOnClickListener {
            (lifecycleActivity as? MainActivity)?.openDrawer()
        }
   }

}
