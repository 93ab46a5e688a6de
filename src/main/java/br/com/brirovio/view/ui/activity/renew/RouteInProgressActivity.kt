/*
 * Runs the route-in-progress screen: a map with a sliding detail panel whose buttons and location
 * fixes go to RouteInProgressPresenter. The presenter drives the screen back through the
 * RouteInProgressView methods, filling texts, toggling buttons, showing fragments in a bottom
 * sheet and starting scan, pickup, delivery and occurrence activities. TransitionStatusManager's
 * pending and error flags feed a banner and trigger a reload once pending work clears. When the
 * summary opens, three star ratings are collected, each under five needing a reason from
 * NPSDialog, before stored route state is cleared and the answers are sent.
 */
package br.com.brirovio.view.ui.activity.renew

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.RatingBar
import android.widget.RatingBar.OnRatingBarChangeListener
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import br.com.brirovio.App
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityRouteInProgressBinding
import br.com.brirovio.model.entity.api.Address
import br.com.brirovio.model.entity.api.Error
import br.com.brirovio.model.entity.api.renew.NPS
import br.com.brirovio.model.service.LocationUpdateService
import br.com.brirovio.model.service.offline.TransitionStatusManager
import br.com.brirovio.presenter.NavigatorPresenter
import br.com.brirovio.presenter.renew.RouteInProgressPresenter
import br.com.brirovio.util.MockLocationDetector
import br.com.brirovio.util.REQUEST_CODE_FOR_REVERSE_COLLECTION
import br.com.brirovio.util.REQUEST_CODE_FOR_ROUTE_CHECKOUT
import br.com.brirovio.util.REQUEST_CODE_FOR_SCAN
import br.com.brirovio.util.getStringArray
import br.com.brirovio.util.shortToast
import br.com.brirovio.util.showOkDialog
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.contract.renew.RouteInProgressView
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.activity.AppLightDeliveryActivity
import br.com.brirovio.view.ui.activity.AppLightPickupActivity
import br.com.brirovio.view.ui.activity.ChooseHelpSubjectActivity
import br.com.brirovio.view.ui.activity.LOCKED_ACTIVITY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.ScanActivity
import br.com.brirovio.view.ui.activity.occurrence.OccurrenceActivity
import br.com.brirovio.view.ui.activity.occurrence.OcurrenceLockedActivity
import br.com.brirovio.view.ui.activity.reversecollection.OCCURRENCY_REQUEST_CODE
import br.com.brirovio.view.ui.activity.reversecollection.ReverseCollectionActivity
import br.com.brirovio.view.ui.base.BaseActivity
import br.com.brirovio.view.ui.fragment.BadgeFragment
import br.com.brirovio.view.ui.fragment.InfoFragment
import br.com.brirovio.view.ui.fragment.renew.DestinationsFragment
import br.com.brirovio.view.ui.fragment.renew.MenuFragment
import br.com.brirovio.view.ui.fragment.renew.NavigationBottomDialogFragment

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.ceil

/**
 * Request code for the permission request started by the call-to-client button and matched in
 * onRequestPermissionsResult.
 */
const val PERMISSIONS_REQUEST = 30000

class RouteInProgressActivity : BaseActivity(), RouteInProgressView,
        DestinationsFragment.OnFragmentDestinationsListener,
        NavigationBottomDialogFragment.OnFragmentNavigationListener,
        MenuFragment.OnFragmentMenuListener,
        BadgeFragment.OnFragmentBadgeListener,
        InfoFragment.OnFragmentInfoListener {

    /**
     * Fragment currently shown in the bottom sheet or as the navigation dialog; while non-null,
     * Back closes it instead of leaving the screen.
     */
    private var currentFragment: Fragment? = null

    /**
     * Controls contentLayout, which hosts fragments from showFragment; reaching the hidden state
     * removes them.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Created in configurePresenter; every use goes through ?. so calls are skipped while it is
     * null.
     */
    private var presenter: RouteInProgressPresenter? = null

    private lateinit var navigatorPresenter: NavigatorPresenter

    /**
     * Permissions requested by the call-to-client button.
     */
    private val permissions = arrayOf(Manifest.permission.CALL_PHONE)

    private val sharedPreferences: SharedPreferences = BrirovioSharedPref.pref

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityRouteInProgressBinding by lazy {
        ActivityRouteInProgressBinding.inflate(layoutInflater)
    }

    /**
     * One slot per NPS question, index 0 to 2. A slot stays null until its question gets five
     * stars or a reason from NPSDialog, and is set back to null when the dialog is cancelled.
     */
    private val npsAnswers = Array<NPS?>(3) { null }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This replaces the process-wide handler, so every thread's uncaught exception from now on
        // goes through CustomUncaughtExceptionHandler first, which then passes it on to whatever
        // handler was installed before it.
        Thread.setDefaultUncaughtExceptionHandler(CustomUncaughtExceptionHandler())
        // Order matters: configureMap hands the presenter to getMapAsync, so the presenter must
        // exist first, and configureViews must set bottomSheetBehavior before configureListeners
        // attaches its callback.
        configurePresenter()
        configureViews()
        configureListeners()
        configureNPSListeners()
        configureMap()

        // Both sources go to one handler that reads both values, so the banner reflects their
        // combined state whichever one changed.
        TransitionStatusManager.hasPending.observe(this) { handleRouteTransitionEvent() }
        TransitionStatusManager.hasError.observe(this) { handleRouteTransitionEvent() }

        // This button is only enabled once all three ratings are set; see updateNPSOkButton.
        binding.finishedRouteLayout.closeFinishedRouteButton.setOnClickListener {
            onNPSOkClickListener()
        }

        // Location fixes arrive as LiveData tied to this activity's lifecycle; null values are
        // skipped.
        LocationUpdateService.startService(this)
        LocationUpdateService.location.observe(this) { location ->
            if (location != null) {
                newLocationAvailable(location)
            }
        }
    }

    /**
     * Here a fix flagged by MockLocationDetector is not passed to the presenter; the user is
     * warned instead.
     */
    private fun newLocationAvailable(location: Location) {
        Log.d("####LU", "RouteInProgressPresenter::onReceive - Location($location)")
        if (MockLocationDetector.isLocationFromMockProvider(location)) {
            Log.d("####MLD", "RouteInProgressPresenter::onReceive - isMock detected")
            showAlertUserMockLocation()
        } else {
            presenter?.onLocationUpdate(location)
        }
    }

    /**
     * Clears the in-progress route and receipt checks from shared preferences before handing the
     * answers to the presenter.
     */
    private fun onNPSOkClickListener() {
        BrirovioSharedPref.routeInProgress.remove()
        BrirovioSharedPref.receiptChecks.remove()
        // Copies the three slots into a list in question order.
        presenter?.sendNPS(npsAnswers.toCollection(ArrayList()) as ArrayList<NPS>)
    }

    /**
     * The three listeners differ only in option array, question text and answer slot. A user
     * rating is rounded up to whole stars, so 3.5 becomes 4.0. When the listener runs with
     * fromUser false, as for ratings set in code, only the button state is refreshed.
     */
    private fun configureNPSListeners() {
        binding.finishedRouteLayout.rbNPSQuestion1.onRatingBarChangeListener =
                OnRatingBarChangeListener { bar, _, fromUser ->
                    if (fromUser) {
                        bar.rating = ceil(bar.rating.toDouble()).toFloat()
                    }
                    handleNPSAnswers(
                            getStringArray(R.array.nps_selection_1),
                            binding.finishedRouteLayout.tvNPSQuestion1.text.toString(),
                            0,
                            bar,
                            fromUser
                    )
                    updateNPSOkButton()
                }

        binding.finishedRouteLayout.rbNPSQuestion2.onRatingBarChangeListener =
                OnRatingBarChangeListener { bar, _, fromUser ->
                    if (fromUser) {
                        bar.rating = ceil(bar.rating.toDouble()).toFloat()
                    }
                    handleNPSAnswers(
                            getStringArray(R.array.nps_selection_2),
                            binding.finishedRouteLayout.tvNPSQuestion2.text.toString(),
                            1,
                            bar,
                            fromUser
                    )
                    updateNPSOkButton()
                }

        binding.finishedRouteLayout.rbNPSQuestion3.onRatingBarChangeListener =
                OnRatingBarChangeListener { bar, _, fromUser ->
                    if (fromUser) {
                        bar.rating = ceil(bar.rating.toDouble()).toFloat()
                    }
                    handleNPSAnswers(
                            getStringArray(R.array.nps_selection_3),
                            binding.finishedRouteLayout.tvNPSQuestion3.text.toString(),
                            2,
                            bar,
                            fromUser
                    )
                    updateNPSOkButton()
                }
    }

    /**
     * The finish button is enabled and coloured only when every rating is above zero; otherwise it
     * is disabled and grey.
     */
    private fun updateNPSOkButton() {
        val isEnabled = binding.finishedRouteLayout.rbNPSQuestion1.rating > 0 &&
                binding.finishedRouteLayout.rbNPSQuestion2.rating > 0 &&
                binding.finishedRouteLayout.rbNPSQuestion3.rating > 0

        with(binding.finishedRouteLayout.closeFinishedRouteButton) {
            this.isEnabled = isEnabled
            if (isEnabled)
                setBackgroundColor(ContextCompat.getColor(this@RouteInProgressActivity, R.color.brirovio))
            else setBackgroundColor(ContextCompat.getColor(this@RouteInProgressActivity, R.color.gray_light))
        }
    }

    /**
     * Only user changes are handled. Five stars is stored at once with empty reason and
     * description; anything lower opens NPSDialog with that question's options and stores nothing
     * until it answers. Rating question 2 with 3 stars, for example, opens the dialog with
     * nps_selection_2 and fills npsAnswers[1] on OK.
     */
    private fun handleNPSAnswers(array: Array<out String>, question: String, position: Int, bar: RatingBar, fromUser: Boolean) {
        if (fromUser) {
            if (bar.rating != 5.0f) {
                showNPSDialog(array, position, question, bar)
            } else {
                npsAnswers[position] = NPS(question, bar.rating.toInt(), "", "")
            }
        }
    }

    /**
     * Cancel sends two empty strings: the bar goes back to zero and the slot is emptied, so the
     * question counts as unanswered. Any other answer records the star count the bar has when the
     * dialog closes.
     */
    private fun showNPSDialog(array: Array<out String>, position: Int, question: String, bar: RatingBar) {
        NPSDialog(this, array, object : OnButtonClickListener {
            override fun onClick(reason: String, description: String) {
                if (reason.isEmpty() && description.isEmpty()) {
                    bar.rating = 0.0f
                    if (npsAnswers[position] != null)
                        npsAnswers[position] = null
                } else {
                    npsAnswers[position] = NPS(question, bar.rating.toInt(), reason, description)
                }
            }
        }).show()
    }

    override fun onResume() {
        super.onResume()

        // Registers this as the current activity, which the permission request and the crash
        // handler's file cleanup look up.
        App.setCurrentActivity(this)

        // When occurrences are locked and isBATInstance is false, the locked screen opens and this
        // activity ends before any reload.
        if (BrirovioSharedPref.appOccurrenceLocked
                        .get() == true && BrirovioSharedPref.isBATInstance.get() == false
        ) {
            showOccurrenceLockedScreen()
            finish()
            return
        }

        sharedPreferences
                .edit()
                .remove("PARAM_APP_IS_ALREADY_OPEN_TICKET_ID_OCCURRENCE")
                .apply()

        // The panel slides back in unless the loading shimmer is showing; the reload here passes
        // false, while the refresh dialog and transition completion pass true.
        if(binding.shimmer.visibility != View.VISIBLE) {
            showLayoutDetailView()
        }
        presenter?.reloadRoute(false)
    }

    override fun onPause() {
        super.onPause()
        // Slides the panel out so onResume can slide it back in.
        hideLayoutDetailView()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    /**
     * Back does nothing while the finished-route summary is visible. With a fragment open it
     * closes that fragment; otherwise it opens MainActivity and finishes this one.
     */
    override fun onBackPressed() {
        if(binding.finishedRouteLayout.root.visibility == View.VISIBLE)
            return

        if (currentFragment != null)
            onCloseButtonClicked(currentFragment!!)
        else {
            startActivity(Intent(this, MainActivity::class.java));
            finish()
        }
    }

    /**
     * The red error banner takes priority over the blue pending one, and the banner shows while
     * either flag is true. Visibility is read before the update to catch the visible-to-clear
     * change: pending going from true to false with no error triggers one reload with true.
     */
    private fun handleRouteTransitionEvent() {
        val hasError = TransitionStatusManager.hasError.value == true
        val hasPending = TransitionStatusManager.hasPending.value == true
        val wasVisible = binding.pendingTransitionsMessage.isVisible
        binding.pendingTransitionsMessage.isVisible = hasError || hasPending
        if (hasError) {
            binding.pendingTransitionsMessage.setBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            R.color.color_e53a4e
                    )
            )
            binding.pendingTransitionsMessage.setText(R.string.route_finishing_error)
        } else {
            binding.pendingTransitionsMessage.setBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            R.color.color_207de7
                    )
            )
            binding.pendingTransitionsMessage.setText(R.string.route_finishing)
        }

        if (wasVisible && !hasError && !hasPending) {
            // Pending transitions are done: reload the route to sync the data.
            presenter?.reloadRoute(true)
        }
    }

    /**
     * Skipped while the shimmer shows. The work is posted rather than run directly, so the panel
     * height is read in a later main-thread message; the panel then moves down by its full height
     * over 500 ms.
     */
    private fun hideLayoutDetailView() {
        if(binding.shimmer.visibility != View.VISIBLE) {
            Handler().post {
                val animator = ValueAnimator.ofFloat(0f, (binding.layoutMasterDetailView.height).toFloat())
                animator.addUpdateListener {
                    binding.layoutMasterDetailView.translationY = it.animatedValue as Float
                }
                animator.duration = 500
                animator.interpolator = AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator)
                animator.start()
            }
        }
    }

    /**
     * Reverse of hideLayoutDetailView: translationY animates from the panel height back to 0, with
     * no shimmer check.
     */
    private fun showLayoutDetailView() {
        Handler().post {
            val animator = ValueAnimator.ofFloat((binding.layoutMasterDetailView.height).toFloat(), 0f)
            animator.addUpdateListener {
                binding.layoutMasterDetailView.translationY = it.animatedValue as Float
            }
            animator.duration = 500
            animator.interpolator = AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator)
            animator.start()
        }
    }

    /**
     * The sheet starts hidden and may be hidden by dragging, which empties it through the callback
     * set in configureListeners.
     */
    private fun configureViews() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.contentLayout)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        hideLocationLoading()
    }

    private fun configureListeners() {
        // Whenever the sheet reaches STATE_HIDDEN, by dragging or through onCloseButtonClicked,
        // every non-map fragment is removed.
        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    closeFragment()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The menu button has no action here.
        binding.menuButton.setOnClickListener { }

        binding.layoutDetailView.destinationsButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
               presenter?.destinationsButtonClicked()
            }
        })

        binding.layoutDetailView.refreshButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onRefresh()
            }
        })

        binding.layoutDetailView.helpButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.helpButtonCLicked()
            }
        })

        binding.layoutDetailView.arrivedButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                handleArrivedClick()
            }
        })

        binding.layoutDetailView.instructions.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
               presenter?.showInstructionsButtonClicked()
            }
        })

        binding.layoutDetailView.navigateButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.navigateButtonClicked()
            }
        })

        binding.badgeButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.badgeButtonClicked()
            }
        })

        // Resuming a paused destination happens at once; pausing first asks for confirmation, and
        // only OK reaches the presenter.
        binding.layoutDetailView.pauseResumeButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (presenter?.isDestinationPaused == true)
                    presenter?.pauseResumeButtonCLicked()
                else
                    AlertDialog.Builder(this@RouteInProgressActivity)
                            .setTitle(R.string.pause_title)
                            .setMessage(R.string.pause_message)
                            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                                dialog?.dismiss()
                                presenter?.pauseResumeButtonCLicked()
                            }
                            .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .show()
            }
        })

        // If the call-log or phone-state permission is missing, a request is started from the
        // current activity and the call is retried in onRequestPermissionsResult; otherwise the
        // presenter is asked to call.
        binding.layoutDetailView.callToClientButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                when {
                    ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ->
                        ActivityCompat.requestPermissions(App.getCurrentActivity(), permissions, PERMISSIONS_REQUEST)
                    else -> presenter?.callToClientButtonClicked()
                }
            }
        })
    }

    /**
     * Checks run in order: a paused next destination blocks arrival first, then a route whose jobs
     * are all finished; only when neither applies is arrival reported.
     */
    private fun handleArrivedClick() {
        val nextDestination = presenter?.nextDestination
        if (nextDestination?.isPaused == true)
            showOkDialog(
                    this,
                    title = "",
                    msg = br.com.brirovio.util.getString(R.string.unpause_to_arrive_error)
            )
        else if (presenter?.isFinishedAllJobs() == true)
            showOkDialog(
                    this,
                    title = "",
                    msg = br.com.brirovio.util.getString(R.string.all_jobs_finished)
            )
        else
            presenter?.arriveButtonClicked()
    }

    /**
     * Offers two sync options in a dialog without a title. The simplified one reloads with true
     * and feeds the latest cached location straight to the presenter.
     */
    private fun onRefresh() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_sync_route)
        dialog.findViewById<View>(R.id.dialog_simplified_sync).setOnClickListener {
            presenter?.reloadRoute(true)
            LocationUpdateService.updateLastLocation()
            val location = LocationUpdateService.location.value
            if (location != null) {
                presenter?.onLocationUpdate(location)
            }
            dialog.dismiss()
        }

        // The complete sync is refused only when transitions are pending with no error, and the
        // dialog stays open. A null flag matches neither comparison, so the sync goes ahead; it
        // removes the stored in-progress route before reloading.
        dialog.findViewById<View>(R.id.dialog_complete_sync).setOnClickListener {
            val hasError = TransitionStatusManager.hasError.value
            val hasPending = TransitionStatusManager.hasPending.value
            if (hasError == false && hasPending == true) {
                // Display error message
                showOkDialog(
                        this,
                        title = getString(R.string.pending_delivery_conclusion_title),
                        msg = getString(R.string.pending_delivery_conclusion_message)
                )
                return@setOnClickListener
            }

            BrirovioSharedPref.routeInProgress.remove()
            presenter?.reloadRoute(true)
            LocationUpdateService.updateLastLocation()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Builds a tel: URI from the number and starts ACTION_CALL only if CALL_PHONE is granted;
     * otherwise it returns without a message.
     */
    override fun callToClient(customerTel: String) {
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$customerTel")
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
        )
            return
        startActivity(intent)
    }

    /**
     * Only this screen's request code is handled; the presenter is asked to call again when some
     * result came back and CALL_PHONE is granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST) {

            if (grantResults.isNotEmpty() &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
            ) {
                presenter?.callToClientButtonClicked()
            }
        }
    }


    /**
     * The presenter's onCreate runs before anything else uses it; the navigator presenter is used
     * later by goToNavigateView.
     */
    private fun configurePresenter() {
        presenter = RouteInProgressPresenter(this, this)
        presenter!!.onCreate()
        navigatorPresenter = NavigatorPresenter(this)
    }

    /**
     * The presenter itself is the map-ready callback; if no map fragment is found, nothing is
     * requested.
     */
    private fun configureMap() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFragment?.getMapAsync(presenter)
    }

    /**
     * Each call replaces the sheet content, records it as currentFragment and expands the sheet.
     */
    private fun showFragment(fragment: Fragment) {
        currentFragment = fragment
        supportFragmentManager.beginTransaction().replace(R.id.contentLayout, fragment).commit()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Removes every fragment except the map, so the map survives while sheet content, including a
     * shown navigation dialog, is dropped.
     */
    private fun closeFragment() {
        val fragmentList = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            if (fragment !is SupportMapFragment) supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    /**
     * Dialog fragments such as the navigation chooser are dismissed directly; other fragments are
     * closed by hiding the sheet, which in turn runs closeFragment.
     */
    override fun onCloseButtonClicked(fragment: Fragment) {
        if (fragment is BottomSheetDialogFragment) {
            fragment.dismiss()
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        currentFragment = null
    }

    /**
     * A change made in DestinationsFragment reloads the route with false.
     */
    override fun onDestinationChanged() {
        presenter?.loadRoute(false)
    }

    /**
     * The shimmer and the detail panel are shown alternately; the panel animations check shimmer
     * visibility to decide whether to run.
     */
    override fun showProgress() {
        binding.layoutDetailView.root.visibility = View.GONE
        binding.shimmer.visibility = View.VISIBLE
        binding.shimmer.startShimmer()
    }

    override fun hideProgress() {
        binding.shimmer.stopShimmer()
        binding.shimmer.visibility = View.GONE
        binding.layoutDetailView.root.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        Snackbar.make(binding.layoutMasterDetailView, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showSequence(value: Int) {
        binding.layoutDetailView.sequenceText.text = value.toString()
    }

    /**
     * Appends a coloured label from R.string.bt_copiar after two spaces, wrapped in parentheses.
     * The colour span starts at "(" and runs to the end, while the underline covers only the label
     * text. Tapping anywhere on the text copies the plain address, without the label, to the
     * clipboard. If anything throws, the bare address is shown instead.
     */
    override fun showAddress(address: String) {
        try {
            val color = ContextCompat.getColor(this, R.color.color_02baef)
            val partOne = SpannableStringBuilder().append("$address  ")
            val colorSpan = ForegroundColorSpan(color)
            val colorStart = partOne.length
            partOne.append("(")
            val partSeparator = UnderlineSpan()
            val spanStart = partOne.length

            partOne.append(getString(R.string.bt_copiar))

            partOne.setSpan(partSeparator, spanStart, partOne.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            partOne.append(")")

            partOne.setSpan(colorSpan, colorStart, partOne.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.layoutDetailView.addressText.text = partOne
            binding.layoutDetailView.addressText.setOnClickListener {
                val clipboardManager = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val clipData = ClipData.newPlainText("Endereço", address)
                clipboardManager?.setPrimaryClip(clipData)
                shortToast(this, getString(R.string.bt_copiar_toast))
            }

        } catch (e: Exception) {
            binding.layoutDetailView.addressText.text = address
        }
    }

    override fun showPartnerName(name: String) {
        if(name.isEmpty()) {
            binding.layoutDetailView.partnertNameText.text = ""
        }else{
            binding.layoutDetailView.partnertNameText.text = name
        }
    }

    override fun showDescriptions(text: String) {
        binding.layoutDetailView.descriptionText.text = text
    }

    /**
     * The second route number is hidden when null or empty.
     */
    override fun showRouteNumber(text: String, text2: String?) {
        binding.layoutDetailView.routeNumberText.text = text
        if (text2.isNullOrEmpty()) {
            binding.layoutDetailView.routeNumberText2.visibility = View.GONE
        }
        else {
            binding.layoutDetailView.routeNumberText2.visibility = View.VISIBLE
            binding.layoutDetailView.routeNumberText2.text = text2
        }
    }

    /**
     * max is set before progress so the new progress is checked against the new maximum; for 3 of
     * 10, the bar is 3/10 and the texts read 3 and 10.
     */
    override fun showJobProgress(completed: Int, total: Int) {
        binding.layoutDetailView.progressView.max = total
        binding.layoutDetailView.progressView.progress = completed
        binding.layoutDetailView.currentJobText.text = completed.toString()
        binding.layoutDetailView.totalJobsText.text = total.toString()
    }

    override fun showLocationLoading() {
        binding.layoutTopMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_207de7))
        binding.topMessageText.text = getString(R.string.text_waiting_gps_signal)
        binding.layoutTopMessage.visibility = View.VISIBLE
    }

    override fun showRouteProcessing(isEnabled: Boolean) {
    }

    /**
     * Visibility depends on the presenter's canPause, not on paused; the icon shows play while
     * paused and pause otherwise.
     */
    override fun togglePauseState(paused: Boolean) {
        binding.layoutDetailView.pauseResumeButton.visibility = if (presenter?.canPause == true)
            View.VISIBLE
        else
            View.GONE

        val image = if (paused) R.drawable.ic_play else R.drawable.ic_pause
        binding.layoutDetailView.pauseResumeButton.setImageResource(image)
    }

    private fun hideLocationLoading() {
        binding.layoutTopMessage.visibility = View.GONE
    }

    /**
     * Only the exact provider string "Network" maps to the network label; anything else is shown
     * as GPS. The green banner is hidden again 3000 ms after it is updated.
     */
    override fun hideLocationLoading(provider: String) {
        val source = if (provider == "Network") "Rede" else "GPS"

        Handler().post {
            binding.layoutTopMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3cba23))
            binding.topMessageText.text = "${getString(R.string.text_gps_signal_received)}, Provedor: $source"

            Handler().postDelayed({
                binding.layoutTopMessage.visibility = View.GONE
            }, 3000)
        }
    }

    override fun enableArriveButton(isEnabled: Boolean) {
        binding.layoutDetailView.arrivedButton.isEnabled = isEnabled
        if (isEnabled) binding.layoutDetailView.arrivedButton.setBackgroundColor(ContextCompat.getColor(this, R.color.color_53cb3a))
        else binding.layoutDetailView.arrivedButton.setBackgroundColor(ContextCompat.getColor(this, R.color.color_b4b4b8))

    }

    override fun enableNavigationButton(isEnabled: Boolean) {
        binding.layoutDetailView.navigateButton.isEnabled = isEnabled
    }

    override fun enableInstructionsButton(isEnabled: Boolean) {
        binding.layoutDetailView.instructions.visibility = when {
            isEnabled -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * The background colour is only set when the button is shown.
     */
    override fun enableCallToClientButton(isEnabled: Boolean) {
        binding.layoutDetailView.callToClientButton.visibility = if (isEnabled)
            View.VISIBLE
        else
            View.GONE

        if (isEnabled)
            binding.layoutDetailView.callToClientButton.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e63b4f))
    }

    /**
     * Switches the panel between the finished and detail layouts; the count is shown in
     * parentheses, so 2 gives "(2) " followed by the route_finishing_number_of_odds string.
     */
    override fun enableFinishedLayout(isEnabled: Boolean, oddsCount: Int) {
        binding.layoutDetailView.layoutRouteFinished.visibility = if (isEnabled) View.VISIBLE else View.GONE
        binding.layoutDetailView.layoutRouteDetail.visibility = if (isEnabled) View.GONE else View.VISIBLE
        binding.layoutDetailView.textNumberOfOdds.text = "($oddsCount) ${br.com.brirovio.util.getString(R.string.route_finishing_number_of_odds)}"
    }

    override fun showDestinationsView(routeId: Long) {
        showFragment(DestinationsFragment.newInstance(routeId))
    }

    override fun showBadgeView(routeId: Long) {
        showFragment(BadgeFragment.newInstance(routeId))
    }

    override fun showInfoView(infoText: String) {
        showFragment(InfoFragment.newInstance(infoText))
    }

    override fun infoButtonIsVisible(isVisible: Boolean) {
    }

    override fun goToChatView() {
        startActivity(Intent(this, ChooseHelpSubjectActivity::class.java))
    }

    /**
     * A saved default navigator is launched directly. Otherwise a chooser dialog opens and becomes
     * currentFragment, so Back or close dismisses it.
     */
    override fun goToNavigateView(address: Address) {
        if (navigatorPresenter.hasDefaultNavigatorSaved()) {
            navigatorPresenter.goToDefaultNavigator(address)
        } else {
            val navigationBottomDialogFragment = NavigationBottomDialogFragment.newInstance(address)
            navigationBottomDialogFragment.show(supportFragmentManager, "navigationBottomDialogFragment")
            currentFragment = navigationBottomDialogFragment
        }
    }

    /**
     * The result comes back through onActivityResult under OCCURRENCY_REQUEST_CODE.
     */
    override fun goToOccurrencyView(routeId: Long) {
        val intent = Intent(this, OccurrenceActivity::class.java)
        intent.putExtra("ARG_PARAM_ROUTE_ID", routeId)
        startActivityForResult(intent, OCCURRENCY_REQUEST_CODE)
    }

    /**
     * The checkout methods pass the same four values. The ScanActivity and AppLight variants use
     * REQUEST_CODE_FOR_SCAN; reverse collection uses REQUEST_CODE_FOR_REVERSE_COLLECTION and names
     * the job type extra EXTRA_PARAM_JOB_TYPE.
     */
    override fun navigateToCheckout(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        val intent = Intent(applicationContext, ScanActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    override fun navigateToAppLightDelivery(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        val intent = Intent(applicationContext, AppLightDeliveryActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    override fun navigateToAppLightPickup(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        val intent = Intent(applicationContext, AppLightPickupActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    override fun navigateToCheckoutDelivery(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        val intent = Intent(applicationContext, ScanActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_SCAN_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_SCAN)
    }

    override fun navigateToCheckoutDynamicVolumes(routeId: Long, addressId: Long, jobType: String, destinationType: String) {
        val intent = Intent(applicationContext, ReverseCollectionActivity::class.java)
        intent.putExtra("EXTRA_PARAM_ROUTE_ID", routeId)
        intent.putExtra("EXTRA_PARAM_ADDRESS_ID", addressId)
        intent.putExtra("EXTRA_PARAM_JOB_TYPE", jobType)
        intent.putExtra("EXTRA_PARAM_DESTINATION_TYPE", destinationType)
        startActivityForResult(intent, REQUEST_CODE_FOR_REVERSE_COLLECTION)
    }

    override fun errorCheckout() {
        Snackbar.make(binding.layoutMasterDetailView, "Erro ao carregar volumes, verifique sua internet e tente novamente", Snackbar.LENGTH_LONG).show()
    }

    override fun connectionErrorDialog() {
        showOkDialog(
                this,
                title = "Baixas Pendentes",
                msg = "Você possui baixas pendentes, certifique-se que está conectado a internet e aguarde as baixas serem processadas.\nCaso o problema persista, faça a sincronização completa.")
    }

    /**
     * The snackbar stays until acted on, and its action retries loadRoute with true.
     */
    override fun connectionError() {
        Snackbar.make(binding.layoutMasterDetailView, R.string.error_connection, Snackbar.LENGTH_INDEFINITE)
                .setAction("Repetir") {
                    presenter?.loadRoute(true)
                }.show()
    }

    /**
     * The action has no body; tapping it only closes the snackbar.
     */
    override fun genericApiError() {
        Snackbar.make(binding.layoutMasterDetailView, R.string.text_generic_api_error, Snackbar.LENGTH_INDEFINITE)
                .setAction("Entendi") {

                }.show()
    }

    override fun navigateToRoute() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun errorJob() {
        Snackbar.make(binding.layoutMasterDetailView, "Erro ao carregar detalhes, verifique sua internet e tente novamente", Snackbar.LENGTH_LONG).show()
    }

    /**
     * Stamps the current device time as day/month/year hours:minutes:seconds and reveals the
     * summary, which also makes Back do nothing.
     */
    override fun openSummary() {
        binding.finishedRouteLayout.dateTimeText.text = SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(Date())
        binding.finishedRouteLayout.root.visibility = View.VISIBLE
    }

    /**
     * For the four flows started here, only RESULT_OK slides the panel in and reloads with false.
     * Other request codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == REQUEST_CODE_FOR_SCAN ||
                requestCode == REQUEST_CODE_FOR_REVERSE_COLLECTION ||
                requestCode == REQUEST_CODE_FOR_ROUTE_CHECKOUT ||
                requestCode == OCCURRENCY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                showLayoutDetailView()
                presenter?.loadRoute(false)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun errorSend() {
        Toast.makeText(this, "Atenção, ocorreu um problema ao tentar enviar a avaliação, tente novamente!", Toast.LENGTH_LONG).show()
    }

    override fun errorCustom(error: Error) {
        var newMessage: String = error.message
        newMessage = newMessage.replace(error.message.toString(), "Ocorreu um erro inesperado, tente novamente!")
        Toast.makeText(this, newMessage, Toast.LENGTH_LONG).show()
    }

    override fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        hideProgress()
    }

    private fun showOccurrenceLockedScreen() {
        startActivityForResult(Intent(this, OcurrenceLockedActivity::class.java), LOCKED_ACTIVITY_REQUEST_CODE)
    }

    /**
     * Chains to the handler that was the default when it was created. If that was another instance
     * of this class, it takes that instance's predecessor instead, so recreating the activity does
     * not build an ever-longer chain of these handlers.
     */
    class CustomUncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

        private val previousHandler: Thread.UncaughtExceptionHandler? =
                Thread.getDefaultUncaughtExceptionHandler().let {
                    if (it is CustomUncaughtExceptionHandler) it.previousHandler else it
                }

        /**
         * Logs uncaught exceptions and cleans up Google Maps data after a maps renderer crash.
         */
        override fun uncaughtException(thread: Thread, exception: Throwable) {
            val stringWriter = StringWriter()
            exception.printStackTrace(PrintWriter(stringWriter))
            val errorReport = stringWriter.toString()
            Log.e("Fatal Error", errorReport)
            // The report is matched against the maps vector renderer package, and the file is
            // cleared before chaining on, because the previous handler may end the process.
            if (errorReport.contains("com.google.maps.api.android.lib6.gmm6.vector"))
                clearFaultyGoogleData()
            previousHandler?.uncaughtException(thread, exception)
        }

        companion object {
            /**
             * Deletes the Google Maps "ZoomTables.data" file from the app's files directory.
             */
            fun clearFaultyGoogleData() {
                // A current activity is needed for the context; without one, nothing is deleted.
                val context = App.getCurrentActivity()?.applicationContext ?: return
                val file = File(context.filesDir, "ZoomTables.data")
                // The boolean result of delete is not checked, so only a thrown exception is
                // logged.
                try {
                    file.delete()
                } catch (e: Exception) {
                    Log.e("Fatal Error", "Couldn't delete goole maps file $file")
                }
            }
        }
    }
}
