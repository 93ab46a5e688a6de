/*
 * Files help-desk tickets through the Movidesk REST service and opens them in the in-app chat.
 * openTicket builds a subject from the user and route data in BrirovioSharedPref, then postTicket
 * either reuses the ticket id stored in the "brirovio" preferences or creates a new ticket. Normal
 * tickets and occurrence tickets each keep their own stored id, but both share one creation
 * timestamp. Every network call runs on a new thread and delivers its result on the main thread,
 * so dialogs and activities are only touched there. A newly created ticket is always reopened
 * through getAndOpenTicket, which finds it in the user's ticket list.
 */
package br.com.brirovio.util

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.movidesk.ActionBody
import br.com.brirovio.model.entity.api.movidesk.Contact
import br.com.brirovio.model.entity.api.movidesk.Email
import br.com.brirovio.model.entity.api.movidesk.MoviDeskTicketBody
import br.com.brirovio.model.entity.api.movidesk.Person
import br.com.brirovio.model.entity.api.movidesk.TicketBody
import br.com.brirovio.model.entity.api.movidesk.CreatedBy
import br.com.brirovio.model.entity.api.movidesk.MovideskTicket
import br.com.brirovio.model.service.MovideskRestService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.activity.ChooseHelpSubjectActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskChatActivity
import br.com.brirovio.view.ui.activity.movidesk.MovideskTicketListActivity

import java.util.Calendar

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ZendeskUtil {
    companion object {

        // A stored ticket id counts as open only while it was saved less than MAX_TICKET_TIME ago
        fun verifyIfHasTicketOpened(context: Context, ticketId: String?): Boolean {
            if (ticketId != null && ticketId.isNotEmpty()) {
                // A missing timestamp reads as 0, so the elapsed time becomes the whole current
                // epoch time. The one timestamp is shared by normal and occurrence tickets, so
                // creating either kind renews the other's window.
                val currentTime = context.getSharedPreferences("brirovio", Context.MODE_PRIVATE)
                        .getLong(PARAM_APP_IS_ALREADY_OPEN_TICKET_TIME, 0)
                return Calendar.getInstance().timeInMillis - currentTime <= MAX_TICKET_TIME
            }
            return false
        }

        fun openTicketList(context: Context) {
            context.startActivity(Intent(context, MovideskTicketListActivity::class.java))
        }

        @JvmStatic
        fun openTicket(reason: String, context: Context, description: String, isOccurrence: Boolean = false) {
            // The `!!` means a saved user must already exist before any ticket can be opened.
            val user = BrirovioSharedPref.user.get()!!
            val orderId = BrirovioSharedPref.currentOrderId.get() ?: ""
            val routeId = BrirovioSharedPref.currentRouteId.get() ?: 0
            val routeType = BrirovioSharedPref.currentRouteType.get() ?: ""

            // For example, reason "Atraso", route 12, type "X" and no occurrence give "Contato App
            // - Atraso - <name> (<phone>) Rota: 12 Tipo: X".
            var subject = "Contato App - $reason - ${user.personal_info?.name} " +
                    "(${user.personal_info?.phone_number})"

            if (routeId > 0) {
                subject += " Rota: $routeId"
            }
            // The order id is added only for occurrence tickets, even when one is stored.
            if (isOccurrence && orderId.isNotEmpty()) subject += " Order: $orderId"
            if (routeType.isNotEmpty()) subject += " Tipo: $routeType"

            postTicket(user, subject, description, context, isOccurrence)
        }

        private fun postTicket(user: User, subject: String, description: String, context: Context, isOccurrence: Boolean) {
            // The `isOccurrence` flag picks which stored id is checked, so a normal ticket never
            // reuses an occurrence ticket or the reverse.
            val ticketId = if (isOccurrence) {
                context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).getString(PARAM_APP_IS_ALREADY_OPEN_TICKET_ID_OCCURRENCE, "")
            } else {
                context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).getString(PARAM_APP_IS_ALREADY_OPEN_TICKET_ID, "")
            }
            if (verifyIfHasTicketOpened(context, ticketId)) {
                // The `!!` holds because verifyIfHasTicketOpened returns true only for a non-null,
                // non-empty id.
                getAndOpenTicket(user, ticketId!!, context, isOccurrence, subject, description)
            } else {
                createNewTicket(user, subject, description, context, isOccurrence)
            }
        }

        private fun createNewTicket(user: User, subject: String, description: String, context: Context, isOccurrence: Boolean) {
            try {
                val phone = user.personal_info?.phone_number
                val email = user.personal_info?.email
                val name = user.personal_info?.name

                // If the name, phone or email is null, the `!!` throws before the dialog or
                // request exists. The catch below then swallows it, so no ticket is posted and
                // nothing is shown.
                val requester = Person(name!!,
                        arrayListOf(Contact(phone!!, "celular", true)),
                        arrayListOf(Email(email!!, "professional", true)),
                        true, 2, 2)

                val ticket = TicketBody(subject, arrayListOf(ActionBody(description)))
                val body = MoviDeskTicketBody(requester, ticket)

                val moviDeskService = MovideskRestService()
                // The dialog cannot be cancelled, so it stays up until onNext or onError dismisses
                // it.
                val progressDialog = ProgressDialog.show(context, context.getString(R.string.opening_new_ticket), "", false, false)

                moviDeskService.getAPI().postTicket(body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<CreatedBy> {
                            override fun onCompleted() {}

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                progressDialog.dismiss()
                            }

                            override fun onNext(createdBy: CreatedBy) {
                                progressDialog.dismiss()
                                if (isOccurrence) {
                                    // The new id goes to the preference key for this ticket kind,
                                    // matching the key postTicket reads.
                                    context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).edit()
                                            .putString(PARAM_APP_IS_ALREADY_OPEN_TICKET_ID_OCCURRENCE,
                                                    createdBy.id).apply()
                                } else {
                                    context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).edit()
                                            .putString(PARAM_APP_IS_ALREADY_OPEN_TICKET_ID,
                                                    createdBy.id).apply()
                                }
                                // The time is written only here, at creation, so reusing a ticket
                                // never extends its window.
                                context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).edit()
                                        .putLong(PARAM_APP_IS_ALREADY_OPEN_TICKET_TIME,
                                                Calendar.getInstance().timeInMillis).apply()
                                // The new ticket is looked up again by id so it opens through the
                                // same path as a reused one.
                                getAndOpenTicket(user, createdBy.id, context, isOccurrence, subject, description)
                            }

                        })
            } catch (e: java.lang.Exception) {

            }
        }

        /**
         * Fetches one ticket by its numeric id and opens its chat. No dialog is shown, and
         * failures are only printed.
         */
        fun loadSingleTicket(context: Context, ticketId: Int) {
            val moviDeskService = MovideskRestService()
            moviDeskService.getAPI().getTicket(ticketId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<MovideskTicket> {
                        override fun onCompleted() {}

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(t: MovideskTicket) {
                            MovideskChatActivity.openActivity(t, context)
                        }
                    })
        }

        fun getAndOpenTicket(user: User, id: String, context: Context, isOccurrence: Boolean, subject: String, description: String) {
            try {
                // Both values are the search keys for getTicketsFromUser. A null throws here and
                // is caught below, so nothing is requested.
                val name = user.personal_info?.name!!
                val phone = user.personal_info!!.phone_number!!
                val progressDialog = ProgressDialog.show(context, context.getString(R.string.loading_ticket), "", false, false)
                val moviDeskService = MovideskRestService()

                // The API has no single-ticket lookup by the stored id, so all of the user's
                // tickets are fetched and matched by id.
                moviDeskService.getAPI().getTicketsFromUser(name, phone)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<ArrayList<MovideskTicket>> {
                            override fun onCompleted() {}

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                progressDialog.dismiss()
                            }

                            // If no ticket matches the id, the dialog closes and nothing else
                            // happens.
                            override fun onNext(t: ArrayList<MovideskTicket>) {
                                progressDialog.dismiss()
                                for (moviDeskTicket in t) {
                                    // The API id is compared as text because the stored id is a
                                    // String.
                                    if (moviDeskTicket.id.toString() == id) {

                                        // Occurrence tickets always open the chat, with no check
                                        // on whether they are closed.
                                        if (isOccurrence) {
                                            MovideskChatActivity.openActivity(moviDeskTicket, context)
                                            break
                                        }

                                        // A ticket counts as closed when its last action's status
                                        // is not "novo", ignoring case. `last()` needs at least
                                        // one action.
                                        val ticketClosed = !moviDeskTicket.actions.last().status.equals("novo", true)
                                        val createNewTicket = ticketClosed && subject.isNotEmpty()
                                        if (ticketClosed) {
                                            // Clearing the stored id makes the next postTicket
                                            // create a ticket instead of reusing this one.
                                            context.getSharedPreferences("brirovio", Context.MODE_PRIVATE).edit()
                                                    .putString(PARAM_APP_IS_ALREADY_OPEN_TICKET_ID,
                                                            "").apply()
                                        }
                                        if (createNewTicket) {
                                            // A closed ticket is replaced with a fresh normal
                                            // ticket. This happens only when a subject is given,
                                            // which openTicket always supplies.
                                            createNewTicket(user, subject, description, context, false)
                                            break
                                        } else {
                                            // This point is reached when the ticket is still open,
                                            // or when it is closed but the subject is empty.
                                            MovideskChatActivity.openActivity(moviDeskTicket, context)
                                            // Closes the subject picker so returning from the chat
                                            // skips it.
                                            if (context is ChooseHelpSubjectActivity) {
                                                context.finish()
                                            }
                                        }
                                    }
                                }
                            }

                        })
            } catch (e: Exception) {

            }
        }
    }
}
