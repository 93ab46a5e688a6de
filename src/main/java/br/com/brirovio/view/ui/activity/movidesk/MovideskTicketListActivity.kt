/*
 * Shows the stored user's support tickets in a list. onCreate sets up the layout, the toolbar and
 * the REST service. Each onResume fetches the tickets again, using the stored user's name and
 * phone number. The request runs on a new thread and delivers its result on the main thread.
 * There, loadTickets(data) replaces the list, builds a fresh adapter whose item taps open the chat
 * screen for that ticket, and toggles the empty-state layout. A failed request is shown the same
 * way as an empty result.
 */
package br.com.brirovio.view.ui.activity.movidesk

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityMovideskTicketListBinding
import br.com.brirovio.model.entity.api.movidesk.MovideskTicket
import br.com.brirovio.model.service.MovideskRestService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MovideskTicketListActivity : AppCompatActivity() {

    lateinit var sharedPreferences: SharedPreferences

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the toolbar,
     * progress and list views exist before any other method touches them.
     */
    private val binding by lazy {
        ActivityMovideskTicketListBinding.inflate(layoutInflater)
    }

    private lateinit var service : MovideskRestService
    /**
     * Replaced wholesale by loadTickets(data); the tap handler reads this property, so it always
     * indexes the most recently loaded list.
     */
    private var tickets = arrayListOf<MovideskTicket>()
    private var adapter: MovideskTicketsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        sharedPreferences = this.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
        configureToolbar()

        // Must be created here, because onResume runs after onCreate and its fetch goes through
        // this service.
        service = MovideskRestService()
    }

    override fun onResume() {
        super.onResume()
        // Fetching here, not in onCreate, refreshes the list every time the screen returns to the
        // foreground, such as after leaving the chat screen.
        loadTickets()
    }

    private fun configureToolbar() {

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.meus_tickets);
    }

    private fun loadTickets() {
        showProgress()

        val user = BrirovioSharedPref.user.get()

        // Name and phone are passed as null when no user is stored or its personal_info is
        // missing.
        service.api.getTicketsFromUser(user?.personal_info?.name, user?.personal_info?.phone_number)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Observer<ArrayList<MovideskTicket>> {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    hideProgress()
                    // Show the empty state when the request fails
                    val tickets: ArrayList<MovideskTicket> = arrayListOf()
                    loadTickets(tickets)
                }

                override fun onNext(tickets: ArrayList<MovideskTicket>) {
                    hideProgress()
                    loadTickets(tickets)
                }
            })


    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Builds a new adapter on every call; with an empty list the RecyclerView shows no rows and
     * layoutEmpty becomes visible instead.
     */
    fun loadTickets(data: ArrayList<MovideskTicket>) {
        tickets = data

        adapter = MovideskTicketsAdapter(tickets, this, object: MovideskTicketsAdapter.ItemClickInterface {
            override fun onClick(position: Int) {
                MovideskChatActivity.openActivity(tickets[position], this@MovideskTicketListActivity)
            }
        })
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter

        binding.layoutEmpty.visibility = if(tickets.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
