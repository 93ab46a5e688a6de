/*
 * Shows the closures fetched from the API, optionally limited to one year picked in a dialog.
 * Every resume and every year choice call loadClosures. That call fetches through the view model
 * off the main thread and turns any exception into an ApiCall error. It then switches to the UI to
 * hide progress and either fill the adapter or show a toast. Tapping an item opens its details
 * with the start month as title.
 */
package br.com.brirovio.view.ui.fragment.closure.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureListBinding
import br.com.brirovio.model.entity.api.BaseResponse
import br.com.brirovio.model.entity.api.Closure
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.util.addDivider
import br.com.brirovio.util.date
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.adapter.ClosureAdapter
import com.google.gson.Gson
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import retrofit2.HttpException

class ClosureListFragment : BrirovioFragment() {

    override val menuId: Int? = R.menu.closure_list_menu
    // Resolved through the app-wide helper, not Fragment.getString, since no context exists yet
    override val progressTitle: String? = br.com.brirovio.util.getString(R.string.closure_title)
    override val progressMessage: String? = br.com.brirovio.util.getString(R.string.processing)

    private val viewModel: ClosureListViewModel by viewModels()
    private val adapter by lazy { ClosureAdapter(::itemSelected) }
    private lateinit var binding: FragmentClosureListBinding

    /**
     * Starts null, so loads before any filter choice pass null as the year; only the filter dialog
     * sets it.
     */
    private var selectedYear: Int? = null

    /* Lifecycle */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClosureListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closureRecyclerView.run {
            adapter = this@ClosureListFragment.adapter
            addDivider()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen fetches the list again.
        loadClosures()
    }

    /* Menu */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.closureListFilter) {
            showFilter()
        }
        // Returns true for every item, so the event counts as handled even when it is not the
        // filter item.
        return true
    }

    private fun showFilter() {
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // Inclusive range of six years ending at the current one, oldest first.
        val years = (currentYear-5..currentYear).toList()
        val yearsText = years.map { it.toString() }.toTypedArray()
        // indexOf gives -1 when no year is chosen yet or the chosen one has left the range, so the
        // list opens with nothing checked.
        val checkedItem = years.indexOf(selectedYear)
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.closure_filter_title)
            .setSingleChoiceItems(yearsText, checkedItem) { dialog, which ->
                dialog.dismiss()
                // which indexes yearsText, and it lines up with years because both come from the
                // same list.
                selectedYear = years[which]
                loadClosures()
            }
            .show()
    }

    private fun loadClosures() = launchIO {
        ui { showProgress(true) }
        val result = try {
            ApiCall(data = viewModel.getClosureList(selectedYear))
        } catch (e: Exception) {
            val error = when (e) {
                is SocketTimeoutException, is UnknownHostException -> ApiCall.Error.Network(e)
                is HttpException -> {
                    // The error body is read once as a string; if it is missing or Gson cannot
                    // parse it, the HTTP status message is used instead.
                    val errorResponse = e.response()
                    val errorBodyString = errorResponse?.errorBody()?.string()
                    val errorBody = if (errorResponse != null && errorBodyString != null) {
                        try {
                            Gson().fromJson(errorBodyString, BaseResponse::class.java)
                        } catch (ignored: Exception) { null }
                    } else { null }
                    ApiCall.Error.Http(e.code(), errorBody?.message ?: e.message())
                }
                else -> ApiCall.Error.Unknown(e)
            }
            ApiCall(error = error)
        }
        ui {
            showProgress(false)
            // Progress is hidden first whatever the outcome, then the data or the error stored by
            // the try or catch is handled.
            result.data?.let { handleResponse(it) }
            result.error?.let { handleError(it) }
        }
    }

    private fun handleResponse(data: List<Closure>) {
        // Newest first, by the parsed start date.
        adapter.items = data.sortedByDescending { it.start.date() }
    }

    private fun handleError(error: ApiCall.Error) {
        Toast.makeText(
            lifecycleActivity,
            R.string.closure_loading_error,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun itemSelected(closure: Closure) {
        findNavController().navigate(
            ClosureListFragmentDirections.gotoClosureDetails(closure, closure.startMonth)
        )
    }

}
