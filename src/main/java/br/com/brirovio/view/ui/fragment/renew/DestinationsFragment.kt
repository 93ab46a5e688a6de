/*
 * Shows the stops of one route as a vertical list of cards, filters them by a search query, and
 * passes every stop action to a DestinationsPresenter. onCreate builds the presenters from the
 * route id argument, and onResume asks the presenter to load the destinations. The presenter
 * answers through the DestinationsView callbacks: showDestinations rebuilds the whole list, while
 * the other callbacks open scan or app-light activities, open the overview map, or show error
 * snackbars and dialogs. Each search keystroke re-runs the same rebuild on the presenter's current
 * routeInProgress. The host activity must implement OnFragmentDestinationsListener, or onAttach
 * throws.
 */
package br.com.brirovio.view.ui.fragment.renew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentDestinationsBinding
import br.com.brirovio.model.entity.api.ListRouteDetail
import br.com.brirovio.model.entity.api.renew.Destination
import br.com.brirovio.model.entity.api.renew.Route
import br.com.brirovio.model.entity.api.renew.RouteInProgress
import br.com.brirovio.model.entity.api.renew.enum_.DestinationStatusEnum
import br.com.brirovio.model.entity.api.renew.enum_.DestinationTypeEnum
import br.com.brirovio.model.entity.api.renew.enum_.JobTypeEnum
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.presenter.DestinationsPresenter
import br.com.brirovio.presenter.NavigatorPresenter
import br.com.brirovio.util.DateFormatUtil
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.DestinationHelper
import br.com.brirovio.util.REQUEST_CODE_FOR_SCAN
import br.com.brirovio.util.showOkDialog
import br.com.brirovio.view.contract.renew.DestinationsView
import br.com.brirovio.view.ui.activity.AppLightDeliveryActivity
import br.com.brirovio.view.ui.activity.AppLightPickupActivity
import br.com.brirovio.view.ui.activity.RouteDetailMapActivity
import br.com.brirovio.view.ui.activity.ScanActivity
import br.com.brirovio.view.ui.activity.orderdetail.OrderDetailActivity
import br.com.brirovio.view.ui.base.BaseFragment
import br.com.brirovio.view.ui.receipt.ReceiptStatusEnum
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.Snackbar

/**
 * Implements DestinationsView so the presenter can push route data, errors and navigation requests
 * back into this screen. Every card is built by hand into binding.layoutRouteStops rather than by
 * an adapter.
 */
class DestinationsFragment : BaseFragment(), DestinationsView {

    /**
     * Callbacks that the hosting activity must provide. onAttach throws if the context does not
     * implement them.
     */
    interface OnFragmentDestinationsListener {
        /**
         * Called by the close button with this fragment, so that the host can decide how to remove
         * it.
         */
        fun onCloseButtonClicked(fragment: Fragment)
        /**
         * Relayed from the presenter through this fragment's own onDestinationChanged override.
         */
        fun onDestinationChanged()
    }

    /**
     * Set in onAttach and cleared in onDetach. All calls on it are null-safe, so a click that
     * arrives after detach does nothing.
     */
    private var listener: OnFragmentDestinationsListener? = null
    /**
     * Assigned in onCreateView. filterAndShowDestinations and the snackbar methods read it, so
     * they must not run before the view has been created.
     */
    private lateinit var binding: FragmentDestinationsBinding
    /**
     * Read from the "brirovio" shared preferences in onCreate. isSaveDefaultNavigator becomes true
     * exactly when a stored value was found.
     */
    private var defaultNavigator: String? = null
    private var isSaveDefaultNavigator: Boolean = false
    /**
     * Kept so that onDetach can dismiss an indefinite snackbar. Each error callback replaces it
     * with a new one.
     */
    private var snackbar: Snackbar? = null
    /**
     * Assigned only in onCreate, and only when both arguments and context are present. The
     * fragment must therefore be created through newInstance before onResume touches it.
     */
    private lateinit var presenter: DestinationsPresenter
    private lateinit var navigatorPresenter: NavigatorPresenter

    companion object {
        /**
         * Bundle key that holds the route id between newInstance and onCreate.
         */
        private const val ARG_PARAM_ROUTE_ID = "ARG_PARAM_ROUTE_ID"

        /**
         * Factory that stores the route id in the arguments bundle. The id then survives fragment
         * recreation and is read back in onCreate.
         */
        @JvmStatic
        fun newInstance(routeId: Long): DestinationsFragment {
            val fragment = DestinationsFragment()
            val args = Bundle()
            args.putLong(ARG_PARAM_ROUTE_ID, routeId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            // Bundle.getLong returns 0 when the key is absent, so a fragment built without
            // newInstance gets route id 0.
            val routeId = getLong(ARG_PARAM_ROUTE_ID)
            context?.let {
                val preferences = it.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                val service = BrirovioRestService
                defaultNavigator = preferences.getString("defaultNavigator", null)
                // Derived from the value just read, so a saved navigator name gives true and null
                // gives false.
                isSaveDefaultNavigator = (defaultNavigator != null)
                // The presenter receives the context, this fragment as its view, the route id and
                // the BrirovioRestService object. Every later data load goes through it.
                presenter = DestinationsPresenter(it, this@DestinationsFragment, routeId, service)

                //presenter do navigator
                navigatorPresenter = NavigatorPresenter(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Keeps the generated binding. The layout's root is a ConstraintLayout, which is why this
        // override narrows the return type.
        val view = FragmentDestinationsBinding.inflate(inflater, container, false)
        binding = view

        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the host to close this screen. The fragment does not remove itself here.
        binding.closeButton.setOnClickListener {
            listener?.onCloseButtonClicked(this)
        }
        // Loads the full route detail. The presenter then answers with showOverviewMap or with one
        // of the error callbacks.
        binding.overviewButton.setOnClickListener {
            presenter.loadRouteDetail()
        }

        // Submit and every text change both rebuild the list. filterAndShowDestinations reads the
        // query from the view itself, so the argument passed by the listener is not used.
        binding.destinationsSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                filterAndShowDestinations()
                return true
            }

            override fun onQueryTextChange(s: String?): Boolean {
                filterAndShowDestinations()
                return true
            }
        })
    }

    /**
     * Reloads on every resume, including the return from the scan or app-light activities started
     * for REQUEST_CODE_FOR_SCAN. The card states therefore reflect the latest data.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadDestinations()
    }

    /**
     * Rejects any host that lacks the listener, so a misconfigured activity fails as soon as the
     * fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentDestinationsListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentDestinationsListener")
        }
    }

    /**
     * Drops the host reference and dismisses any retry snackbar, so that no indefinite snackbar
     * outlives the fragment.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
        snackbar?.dismiss()
        snackbar = null
    }

    /**
     * Presenter entry point for fresh data. It applies the current search query immediately.
     */
    override fun showDestinations(routeInProgress: RouteInProgress) {
        filterAndShowDestinations(routeInProgress)
    }

    /**
     * Rebuilds the whole list. The default argument lets the search listener reuse the presenter's
     * last loaded route without fetching it again.
     */
    private fun filterAndShowDestinations(routeInProgress: RouteInProgress = presenter.routeInProgress) {
        val query = binding.destinationsSearchView.query.toString()
        val route = routeInProgress.route
        val destinations = route.destinations

        // Clears every previous row first, so repeated calls (one per keystroke) never stack
        // duplicate cards.
        binding.layoutRouteStops.removeAllViews()

        // The start row is added before any stop, whatever the query is.
        createStartRouteRow(route)

        destinations.forEachIndexed { index, destination ->
            val stopNumber = index + 1

            // A blank query matches everything. Otherwise it is a case-insensitive substring test
            // against the address's string form.
            val addressMatches =
                query.isBlank() || destination.address.toString().contains(query, ignoreCase = true)

            // A stop also matches if any of its jobs names a customer containing the query. Jobs
            // with a null customer never match.
            val customerMatches = query.isBlank() || destination.jobs.any { job ->
                val customer = job.customer
                customer?.contains(query, ignoreCase = true) == true
            }

            // A stop is shown when either its address or its customer matches.
            if (addressMatches || customerMatches) {
                // The state string must name a DestinationStatusEnum constant, because valueOf
                // throws on unknown text. Any other constant yields null, and no card is drawn.
                val view = when (DestinationStatusEnum.valueOf(destination.state)) {
                    DestinationStatusEnum.Awaiting -> createAwaitingDestiny(stopNumber, destination)
                    DestinationStatusEnum.InProgress -> createInProgressDestiny(stopNumber, route, destination)
                    DestinationStatusEnum.Finished -> createFinishedDestiny(stopNumber, route, destination)
                    else -> null
                }
                // Tags the card with its destination, so the row can be mapped back to its stop.
                view?.tag = destination

                // Runs after the card builder, so its listeners replace those the builder set. It
                // also hides the arrive button for paused stops.
                setupActions(view, destination, stopNumber)
                setupOccurrences(view, destination)
            }
        }
    }

    /**
     * Fills the third line with the distinct titles of jobs that have an occurrence. The line is
     * hidden when there are none.
     */
    private fun setupOccurrences(
        view: View?,
        destination: Destination
    ) {
        // Returns early when there is no card, or when the card has no thirdLineText.
        val thirdLineLinearLayout = view?.findViewById<TextView>(R.id.thirdLineText) ?: return
        // Example: occurrence jobs titled "A", "A" and null reduce to ["A"], which joinToString
        // renders with its default ", " separator.
        val occurrences = destination.jobs
            .filter { it.hasOccurrence }
            .mapNotNull { it.title }
            .distinct()

        thirdLineLinearLayout.text = occurrences.joinToString()
        thirdLineLinearLayout.visibility =
            if (occurrences.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Wires pause/resume, info and navigate on a finished card. The view may be null, so every
     * lookup is null-safe.
     */
    private fun setupActions(
        view: View?,
        destination: Destination,
        seq: Int
    ) {
        val pause = view?.findViewById<ImageButton>(R.id.pauseResumeDestinationsButton)
        val arrived = view?.findViewById<View>(R.id.arrivedButtonDestinationsFragment)
        val navigate = view?.findViewById<View>(R.id.navigateButtonDestinationsFragment)
        val info = view?.findViewById<View>(R.id.infoButton)
        // Read once, when the card is built. The click handler below uses this captured value
        // rather than re-reading the destination.
        val isPaused = destination.isPaused

        // The icon shows the action available: play for a paused stop, pause otherwise.
        pause?.setImageResource(if (isPaused) R.drawable.ic_play else R.drawable.ic_pause)
        // Pausing is only offered for unfinished stops whose first job is not still awaiting pickup
        pause?.visibility = if (
            presenter.canPause &&
            destination.state != DestinationStatusEnum.Finished.state &&
            destination.jobs[0].state != "AwaitingPickup"
        ) View.VISIBLE else View.GONE
        // Only hides the button. A stop that is not paused keeps whatever visibility the card
        // builder chose.
        if (isPaused) {
            arrived?.visibility = View.GONE
        }

        info?.setOnClickListener {
            // Each order is passed once, even when several jobs share it. The ids are copied into
            // an ArrayList so they can go into the Bundle.
            val jobsOrders = ArrayList(destination.jobs.map { it.orderId }.distinct())
            startActivity(Intent(requireContext(), OrderDetailActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        "EXTRA_PARAM_ORDER_ID_LIST" to jobsOrders,
                        "EXTRA_PARAM_DESTINATION" to destination,
                        "EXTRA_PARAM_JOB_SEQUENCE_NUMBER" to seq
                    )
                )
            })
        }

        // Resuming happens at once, while pausing first asks for confirmation through a dialog.
        // Both paths end in the same presenter call.
        pause?.setOnClickListener {
            if (isPaused) {
                presenter.pauseResumeButtonCLicked(destination)
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.pause_title)
                    .setMessage(R.string.pause_message)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog?.dismiss()
                        presenter.pauseResumeButtonCLicked(destination)
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog?.dismiss()
                    }
                    .show()
            }
        }
        // Uses the saved default navigator when there is one. Otherwise it shows a bottom sheet so
        // the driver can pick a navigator for this address.
        navigate?.setOnClickListener {
            if (navigatorPresenter.hasDefaultNavigatorSaved()) {
                navigatorPresenter.goToDefaultNavigator(destination.address)
            } else {
                val dialog = NavigationBottomDialogFragment.newInstance(destination.address)
                dialog.show(parentFragmentManager, "navigationBottomDialogFragment")
            }
        }
    }

    /**
     * Adds the header row with the route's scheduled time.
     */
    private fun createStartRouteRow(route: Route) {
        // Builds nothing if the fragment has no context.
        val context: Context = context ?: return

        // Inflated without a parent so that addView can attach it below. With a null root, the
        // root's layout params in the XML are not applied.
        val startRouteLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_stop_route_start, null)

        val timeTextView = startRouteLayout.findViewById<TextView>(R.id.timeText)

        // The row is added only when the layout contains timeText. Otherwise no header appears.
        if (timeTextView != null) {
            val scheduleDate = route.scheduleDate
            // The schedule date is converted by DateUtil and then reformatted with the pattern
            // "HH:mm". A null scheduleDate passes null to the first call.
            val date = DateUtil.format(scheduleDate?.date)
            val formattedTimeDate = DateUtil.format(date, "HH:mm")
            timeTextView.text = formattedTimeDate
            binding.layoutRouteStops.addView(startRouteLayout)
        }
    }

    /**
     * Builds a card for a stop that has not started. It uses the grey color_dcdce0 background and
     * muted color_b4b4b8 text.
     */
    private fun createAwaitingDestiny(step: Int, destination: Destination): View? {
        val context: Context = context ?: return null

        val awaitingDestiny = LayoutInflater.from(context).inflate(R.layout.layout_stop_route, null)
        // The badge number comes from the first job's stop field, not from the list position.
        // first() throws if the destination has no jobs.
        val stopOfJob = destination.jobs.first().stop

        val materialCardView = awaitingDestiny.findViewById<MaterialCardView>(R.id.materialCardView)
        materialCardView?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_dcdce0))

        val stepTextView = awaitingDestiny.findViewById<TextView>(R.id.stepText)
        if (stepTextView != null) {
            // A NORMAL destination shows its stop number. Any other type shows the letter "C".
            val destinationTypeEnum = DestinationTypeEnum.fromValue(destination.type)
            stepTextView.text =
                if (destinationTypeEnum == DestinationTypeEnum.NORMAL) stopOfJob.toString() else "C"
        }

        val addressText = awaitingDestiny.findViewById<TextView>(R.id.addressText)
        if (addressText != null) {
            addressText.text =
                "${destination.address.line}, ${destination.address.number}, ${destination.address.complement}"
            addressText.setTextColor(ContextCompat.getColor(context, R.color.color_b4b4b8))
        }

        // The first line shows route_detail_status_waiting instead of a time, because the stop has
        // not started.
        val firstLineText = awaitingDestiny.findViewById<TextView>(R.id.firstLineText)
        if (firstLineText != null) {
            firstLineText.text = firstLineText.context.getString(R.string.route_detail_status_waiting)
            firstLineText.setTextColor(ContextCompat.getColor(context, R.color.color_b4b4b8))
        }

        // Awaiting cards have no status line, so it is emptied and removed from layout.
        val stopStatusText = awaitingDestiny.findViewById<TextView>(R.id.stopStatusText)
        if (stopStatusText != null) {
            stopStatusText.text = ""
            stopStatusText.visibility = View.GONE
        }

        val btnArrive = awaitingDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
        if (btnArrive != null) {
            // For Pickup and ReversePickup, the arrive button is always shown, relabelled
            // coletar_agora and enabled only when the presenter reports the driver on site. Other
            // job types show it only if the first job is not "AwaitingPickup". Otherwise the
            // layout's default visibility is kept.
            if (JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.Pickup || JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.ReversePickup) {
                btnArrive.visibility = View.VISIBLE
                val destinationButton = awaitingDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
                destinationButton.text = btnArrive.context.getString(R.string.coletar_agora)
                val driverOnSite = presenter.checkDriverIsOnSite(destination)
                // Enabling also recolors the button, so a disabled arrive button looks distinct as
                // well as ignoring taps.
                enableArriveButton(driverOnSite, awaitingDestiny.findViewById<View>(R.id.arrivedButtonDestinationsFragment))

            } else {
                if (destination.jobs[0].state != "AwaitingPickup") {
                    btnArrive.visibility = View.VISIBLE
                    val driverOnSite = presenter.checkDriverIsOnSite(destination)
                    enableArriveButton(driverOnSite, awaitingDestiny.findViewById<View>(R.id.arrivedButtonDestinationsFragment))
                }
            }
        }

        // The click handler is attached even when the button stayed hidden. onArrivedButtonClicked
        // decides what a tap does.
        awaitingDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
            .setOnClickListener {
                onArrivedButtonClicked(destination)
            }

        val btnNavigate = awaitingDestiny.findViewById<MaterialButton>(R.id.navigateButtonDestinationsFragment)
        if (btnNavigate != null) {
            // Only Pickup forces the navigate button visible. Every other type, ReversePickup
            // included, depends on the first job's state.
            if (JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.Pickup) {
                btnNavigate.visibility = View.VISIBLE
            } else {
                if (destination.jobs[0].state != "AwaitingPickup") {
                    btnNavigate.visibility = View.VISIBLE
                }
            }
        }

        // Adds the card to the list before returning it, so callers only decorate a view that is
        // already attached.
        binding.layoutRouteStops.addView(awaitingDestiny)

        return awaitingDestiny
    }

    /**
     * Builds the card for the stop currently being worked, with the color_02baef background.
     */
    private fun createInProgressDestiny(step: Int, route: Route, destination: Destination): View? {
        val context: Context = context ?: return null

            val inProgressDestiny =
                LayoutInflater.from(context).inflate(R.layout.layout_stop_route, null)

            val stopOfJob = destination.jobs.first().stop
            val materialCardView = inProgressDestiny.findViewById<MaterialCardView>(R.id.materialCardView)
            materialCardView?.setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_02baef))

            val stepTextView = inProgressDestiny.findViewById<TextView>(R.id.stepText)
            if (stepTextView != null) {
                // Uses valueOf, which throws if the type string is not an exact constant name.
                val destinationTypeEnum = DestinationTypeEnum.valueOf(destination.type)
                stepTextView.text =
                    if (destinationTypeEnum == DestinationTypeEnum.NORMAL) stopOfJob.toString() else "C"
            }

            val addressText = inProgressDestiny.findViewById<TextView>(R.id.addressText)
            if (addressText != null) {
                addressText.text =
                    "${destination.address.line}, ${destination.address.number}, ${destination.address.complement}"
            }

            val firstLineText = inProgressDestiny.findViewById<TextView>(R.id.firstLineText)
            if (firstLineText != null) {
                // Shows the route's estimatedTime, converted from an "HH:mm:ss" input pattern to
                // "HH:mm". It is the same value on every card of the route.
                firstLineText.text = DateFormatUtil().dateFormat(route.estimatedTime, "HH:mm:ss", "HH:mm")
            }

            val stopStatusText = inProgressDestiny.findViewById<TextView>(R.id.stopStatusText)
            if (stopStatusText != null) {
                // The status reads as the job name from DestinationHelper followed by the
                // em_andamento string.
                stopStatusText.text = "${DestinationHelper.getJobName(destination.jobType)} ${stopStatusText.context.getString(R.string.em_andamento)}"
                stopStatusText.setTextColor(ContextCompat.getColor(context, R.color.color_02baef))
            }

        val btnArrive = inProgressDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
        if (btnArrive != null) {
            if (JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.Pickup || JobTypeEnum.valueOf(
                    destination.jobType
                ) == JobTypeEnum.ReversePickup
            ) {
                btnArrive.visibility = View.VISIBLE
                val destinationButton = inProgressDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
                destinationButton.text = btnArrive.context.getString(R.string.coletar_agora)

                val driverOnSite = presenter.checkDriverIsOnSite(destination)
                enableArriveButton(driverOnSite, inProgressDestiny.findViewById<View>(R.id.arrivedButtonDestinationsFragment))
            } else {
                if (destination.jobs[0].state != "AwaitingPickup") {
                    btnArrive.visibility = View.VISIBLE
                    val driverOnSite = presenter.checkDriverIsOnSite(destination)
                    enableArriveButton(driverOnSite, inProgressDestiny.findViewById<View>(R.id.arrivedButtonDestinationsFragment))
                }
            }
        }

        inProgressDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
            .setOnClickListener {
                onArrivedButtonClicked(destination)
            }

        val btnNavigate = inProgressDestiny.findViewById<MaterialButton>(R.id.navigateButtonDestinationsFragment)
        if (btnNavigate != null) {
            if (JobTypeEnum.valueOf(destination.jobType) == JobTypeEnum.Pickup) {
                btnNavigate.visibility = View.VISIBLE
            } else {
                if (destination.jobs[0].state != "AwaitingPickup") {
                    btnNavigate.visibility = View.VISIBLE
                }
            }
        }
        // Sets a navigate handler here as well. setupActions replaces it with one that behaves the
        // same way.
        inProgressDestiny.findViewById<MaterialButton>(R.id.navigateButtonDestinationsFragment)
            .setOnClickListener {
                if (navigatorPresenter.hasDefaultNavigatorSaved()) {
                    navigatorPresenter.goToDefaultNavigator(destination.address)
                } else {
                    val dialog = NavigationBottomDialogFragment.newInstance(destination.address)
                    dialog.show(parentFragmentManager, "navigationBottomDialogFragment")
                }
            }

        binding.layoutRouteStops.addView(inProgressDestiny)

        return inProgressDestiny
    }

    /**
     * A stop that is not in progress is out of order, so the driver must confirm first. An
     * in-progress stop of type "HUB" (any case) goes to checkSimplifiedRoute. Every other
     * in-progress stop arrives directly.
     */
    private fun onArrivedButtonClicked(destination: Destination) {
        if (destination.stateEnum != DestinationStatusEnum.InProgress) {
            showConfirmationDialog(destination)
        } else {
            if (destination.type.equals("HUB", true)) {
                presenter.checkSimplifiedRoute(destination)
            } else {
                presenter.arriveButtonClicked(destination)
            }
        }
    }

    /**
     * Builds the card for a completed stop. Its color, status line and receipt line depend on
     * occurrences, errors and proof of delivery.
     */
    private fun createFinishedDestiny(step: Int, route: Route, destination: Destination): View? {
        val context: Context = context ?: return null
            val finishedDestiny =
                LayoutInflater.from(context).inflate(R.layout.layout_stop_route, null)

            // One flag drives both the background choice (color_e6b93b with an occurrence,
            // color_3cba23 without) and the isError branch of buildStopItem.
            val hasOcurrence = destination.hasOccurrence
            val stopOfJob = destination.jobs.first().stop

            val materialCardView = finishedDestiny.findViewById<MaterialCardView>(R.id.materialCardView)
            if (materialCardView != null) {
            if (hasOcurrence) {
                materialCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_e6b93b
                    )
                )
            } else {
                materialCardView.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_3cba23
                    )
                )
            }
        }

        val stepTextView = finishedDestiny.findViewById<TextView>(R.id.stepText)
        if (stepTextView != null) {
            val destinationTypeEnum = DestinationTypeEnum.valueOf(destination.type)
            stepTextView.text =
                if (destinationTypeEnum == DestinationTypeEnum.NORMAL) stopOfJob.toString() else "C"
        }

        val addressText = finishedDestiny.findViewById<TextView>(R.id.addressText)
        if (addressText != null) {
            // Finished cards leave the address complement out of the address line.
            addressText.text = "${destination.address.line}, ${destination.address.number}"
        }

        val firstLineText = finishedDestiny.findViewById<TextView>(R.id.firstLineText)
        if (firstLineText != null) {
            firstLineText.text = DateFormatUtil().dateFormat(route.estimatedTime, "HH:mm:ss", "HH:mm")
        }

        // Fills the stop status line and then the receipt line.
        buildStatusLayout(finishedDestiny, destination, context, hasOcurrence)

        // The arrive button is hidden because the stop is done. Navigate stays visible, and its
        // handler is attached later by setupActions.
        val btnArrive = finishedDestiny.findViewById<MaterialButton>(R.id.arrivedButtonDestinationsFragment)
        if (btnArrive != null) {
            btnArrive.visibility = View.GONE
        }

        val btnNavigate = finishedDestiny.findViewById<MaterialButton>(R.id.navigateButtonDestinationsFragment)
        if (btnNavigate != null) {
            btnNavigate.visibility = View.VISIBLE
        }

        binding.layoutRouteStops.addView(finishedDestiny)

        return finishedDestiny
    }

    /**
     * Composes the two status rows of a finished card in a fixed order.
     */
    private fun buildStatusLayout(statusView: View, destination: Destination, statusContext: Context, isError: Boolean) {
        buildStopItem(statusView, destination, statusContext, isError)
        buildReceiptItem(statusView, destination, statusContext)
    }

    /**
     * Shows the proof-of-delivery receipt status for a finished stop.
     */
    private fun buildReceiptItem(statusView: View, destination: Destination, statusContext: Context) {
        val receiptStatusLayout = statusView.findViewById<LinearLayout>(R.id.receiptStatusLayout)
        val receiptStatusText = statusView.findViewById<TextView>(R.id.receiptStatusText)
        val receiptStatusIcon = statusView.findViewById<ImageView>(R.id.receiptStatusIcon)

        // First job whose receipt entry refers to its own order
        val orderId = destination.jobs.firstOrNull { it.getReceiptMapEntryByJob()?.key == it.orderId }
        // The row is shown only when that job requires proof of delivery and the destination has
        // no occurrence.
        if (orderId?.proof_of_delivery == true && !destination.hasOccurrence) {
            receiptStatusLayout.visibility = View.VISIBLE
            receiptStatusIcon.visibility = View.VISIBLE

            // The entry's value must name a ReceiptStatusEnum constant for valueOf to accept it.
            val stateString = orderId.getReceiptMapEntryByJob()?.value ?: ""
            val receiptStatus = ReceiptStatusEnum.valueOf(stateString)
            receiptStatusText.text = receiptStatus.translateDetail()

            // The four waiting states use color_757575, Denied uses color_b81d2f, and every other
            // status uses color_3cba23.
            val color = when (receiptStatus) {
                ReceiptStatusEnum.Pending,
                ReceiptStatusEnum.Uploading,
                ReceiptStatusEnum.Validating,
                ReceiptStatusEnum.Awaiting -> R.color.color_757575
                ReceiptStatusEnum.Denied -> R.color.color_b81d2f
                else -> R.color.color_3cba23
            }

            // Denied shares the exclamation icon with the waiting states but keeps its own color.
            // Only the remaining states get the check icon.
            val icon = when (receiptStatus) {
                ReceiptStatusEnum.Pending,
                ReceiptStatusEnum.Uploading,
                ReceiptStatusEnum.Validating,
                ReceiptStatusEnum.Awaiting,
                ReceiptStatusEnum.Denied -> R.drawable.ic_exclamation_rounded_12
                else -> R.drawable.ic_round_check_circle_12
            }

            // The same color tints both the text and the icon.
            receiptStatusText.setTextColor(ContextCompat.getColor(statusContext, color))
            receiptStatusIcon.setImageDrawable(ContextCompat.getDrawable(statusContext, icon))
            receiptStatusIcon.setColorFilter(ContextCompat.getColor(statusContext, color))
        } else {
            receiptStatusLayout.visibility = View.GONE
        }
    }

    /**
     * Fills the stop status row using a fixed priority. An example is a stop that has both
     * hasError and an occurrence, which shows error_processar_baixa, because the first matching
     * branch wins.
     */
    private fun buildStopItem(statusView: View, destination: Destination, statusContext: Context, isError: Boolean) {
        val stopStatusLayout = statusView.findViewById<LinearLayout>(R.id.stopStatusLayout)
        val stopStatusText = statusView.findViewById<TextView>(R.id.stopStatusText)
        val stopStatusIcon = statusView.findViewById<ImageView>(R.id.stopStatusIcon)

        // Forces the row visible, because the shared layout may have it hidden.
        stopStatusLayout.visibility = View.VISIBLE
        stopStatusText.visibility = View.VISIBLE
        stopStatusIcon.visibility = View.VISIBLE

        when {
            destination.hasError -> {
                stopStatusText.text = stopStatusText.context.getString(R.string.error_processar_baixa)
                stopStatusText.setTextColor(ContextCompat.getColor(statusContext, R.color.color_b81d2f))
                stopStatusIcon.setColorFilter(ContextCompat.getColor(statusContext, R.color.color_b81d2f))
                stopStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        statusContext,
                        R.drawable.ic_exclamation_rounded_12
                    )
                )
            }
            // Processing is checked before the occurrence flag, so a stop still transitioning
            // shows baixa_em_processamento even if it has an occurrence.
            destination.isTransitioning -> {
                stopStatusText.text = stopStatusText.context.getString(R.string.baixa_em_processamento)
                stopStatusText.setTextColor(ContextCompat.getColor(statusContext, R.color.color_e6b93b))
                stopStatusIcon.setColorFilter(ContextCompat.getColor(statusContext, R.color.color_e6b93b))
                stopStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        statusContext,
                        R.drawable.ic_exclamation_rounded_12
                    )
                )
            }
            // Here isError is the caller's hasOccurrence flag. It uses the same color_e6b93b as
            // the processing state, with a different text.
            isError -> {
                stopStatusText.text = stopStatusText.context.getString(R.string.baixa_insucesso)
                stopStatusText.setTextColor(ContextCompat.getColor(statusContext, R.color.color_e6b93b))
                stopStatusIcon.setColorFilter(ContextCompat.getColor(statusContext, R.color.color_e6b93b))
                stopStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        statusContext,
                        R.drawable.ic_exclamation_rounded_12
                    )
                )
            }
            else -> {
                // Success reads as the job name followed by status_realizada, with the check icon.
                stopStatusText.text = "${DestinationHelper.getJobName(destination.jobType)} ${stopStatusText.context.getString(R.string.status_realizada)}"
                stopStatusText.setTextColor(ContextCompat.getColor(statusContext, R.color.color_3cba23))
                stopStatusIcon.setColorFilter(ContextCompat.getColor(statusContext, R.color.color_3cba23))
                stopStatusIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        statusContext,
                        R.drawable.ic_round_check_circle_12
                    )
                )
            }
        }
    }

    private fun createPickupRouteItem(destination: Destination) {
        val context = context ?: return
        val pickupRouteItem =
            LayoutInflater.from(context).inflate(R.layout.layout_stop_route, null)

        val timeText = pickupRouteItem.findViewById<TextView>(R.id.timeText)
    }

    /**
     * Shows an indefinite snackbar whose retry reloads the route detail. Any Throwable raised
     * while building it is caught, and the snackbar is then simply not shown.
     */
    override fun genericApiError() {
        try {
            snackbar = Snackbar.make(
                binding.overviewButton,
                getString(R.string.erro_processamento),
                Snackbar.LENGTH_INDEFINITE
            )
            // The action label comes from br.com.brirovio.util.getString, while the message above
            // uses the fragment's own getString.
            snackbar?.setAction(br.com.brirovio.util.getString(R.string.try_again)) {
                presenter.loadRouteDetail()
            }?.show()
        } catch (t: Throwable) {

        }
    }

    /**
     * Same indefinite retry snackbar, with the connection-error text. Its retry also calls
     * loadRouteDetail.
     */
    override fun connectionError() {
        try {
            snackbar = Snackbar.make(
                binding.overviewButton,
                br.com.brirovio.util.getString(R.string.text_connection_error),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar?.setAction(br.com.brirovio.util.getString(R.string.try_again)) {
                presenter.loadRouteDetail()
            }?.show()
        } catch (t: Throwable) {

        }
    }

    /**
     * Opens the map overview of the whole route, with the detail object sent as an extra.
     */
    override fun showOverviewMap(routeDetail: ListRouteDetail) {
        val route = routeDetail.data.route
        // The security field is set before the detail is put in the intent, so the map screen
        // receives "inprogress".
        route.security = "inprogress"

        // The field is set even when the fragment has no context and nothing is opened.
        val context: Context = context ?: return
        val intent = Intent(context, RouteDetailMapActivity::class.java)
        intent.putExtra(
            "listRouteDetail",
            routeDetail
        )
        startActivity(intent)
    }

    /**
     * Leaves this screen and opens ScanActivity for the chosen stop. The result returns under
     * REQUEST_CODE_FOR_SCAN.
     */
    override fun navigateToCheckout(
        routeId: Long,
        addressId: Long,
        jobType: String,
        destinationType: String
    ) {
        // Pops the back stack synchronously, then commits a removal of this fragment. Both happen
        // before the activity is launched.
        requireFragmentManager().popBackStackImmediate()
        requireFragmentManager().beginTransaction().remove(this).commit()
        // Passes the route, address, job type and destination type, so the scan screen can
        // identify the stop.
        val intent = Intent(context, ScanActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    /**
     * Same exit sequence and extras as navigateToCheckout, but opens AppLightDeliveryActivity.
     */
    override fun navigateToAppLightDelivery(
        routeId: Long,
        addressId: Long,
        jobType: String,
        destinationType: String
    ) {
        requireFragmentManager().popBackStackImmediate()
        requireFragmentManager().beginTransaction().remove(this).commit()
        val intent = Intent(context, AppLightDeliveryActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    /**
     * Same exit sequence and extras, but opens AppLightPickupActivity.
     */
    override fun navigateToAppLightPickup(
        routeId: Long,
        addressId: Long,
        jobType: String,
        destinationType: String
    ) {
        requireFragmentManager().popBackStackImmediate()
        requireFragmentManager().beginTransaction().remove(this).commit()
        val intent = Intent(context, AppLightPickupActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    /**
     * Asks the driver to confirm arriving at a stop out of order (alert_rota_fora_de_ordem).
     */
    private fun showConfirmationDialog(destination: Destination) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setMessage(br.com.brirovio.util.getString(R.string.alert_rota_fora_de_ordem))
        // Yes calls arriveButtonClicked directly, so a confirmed out-of-order stop never takes the
        // HUB checkSimplifiedRoute path.
        dialogBuilder.setPositiveButton(getString(R.string.yes)) { dialog, which ->
            presenter.arriveButtonClicked(destination)
        }

        dialogBuilder.setNegativeButton(getString(R.string.brirovio_cancel)) { dialog, which ->
            dialog.dismiss()
        }

        dialogBuilder.show()
    }

    /**
     * Intentionally empty: a failed transition shows nothing on this screen.
     */
    override fun errorSendTransition(jobType: String) {}

    /**
     * Shows an OK dialog with the alert_baixas_pendentes texts. It does nothing if the fragment
     * has no context.
     */
    override fun connectionErrorDialog() {
        val context = context ?: return
        val title = getString(R.string.alert_baixas_pendentes_title)
        val message = getString(R.string.alert_baixas_pendentes_message)
        showOkDialog(context, title, message)
    }

    /**
     * Forwards the presenter's change notice to the host. If the host is detached, it does
     * nothing.
     */
    override fun onDestinationChanged() {
        listener?.onDestinationChanged()
    }

    /**
     * Sets whether the arrive button accepts taps, and mirrors that state in its background:
     * color_53cb3a when enabled, color_b4b4b8 when disabled. The card builders call it after
     * checkDriverIsOnSite.
     */
    override fun enableArriveButton(isEnabled: Boolean, viewToEnable: View) {
        viewToEnable.isEnabled = isEnabled

        if (isEnabled) {
            viewToEnable.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_53cb3a
                    )
            )
        } else {
            viewToEnable.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_b4b4b8
                    )
            )
        }
    }
}
