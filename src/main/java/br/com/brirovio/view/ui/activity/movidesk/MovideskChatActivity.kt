/*
 * Shows one support ticket as a chat: each of the ticket's actions becomes a message, and the user
 * can reply with text or an image. The ticket lives in the companion object. openActivity stores
 * it, onCreate builds the toolbar, list and input from it, and a 20-second poll (doGetTickets,
 * doLoad, loadTickets) fetches it again and hands it to addMessages. addMessages adds only actions
 * not yet shown, then replaces the stored ticket. Text replies go through postAction, and images
 * through onPickResult and uploadImage; both show the progress bar and end with a one-off
 * loadTickets that hides it.
 */
package br.com.brirovio.view.ui.activity.movidesk

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityMovideskChatBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.movidesk.ActionBodyPost
import br.com.brirovio.model.entity.api.movidesk.Contact
import br.com.brirovio.model.entity.api.movidesk.Email
import br.com.brirovio.model.entity.api.movidesk.MoviDeskActionBody
import br.com.brirovio.model.entity.api.movidesk.MovideskTicket
import br.com.brirovio.model.entity.api.movidesk.Person
import br.com.brirovio.model.entity.api.movidesk.TicketActionBody
import br.com.brirovio.model.entity.api.movidesk.chat.Message
import br.com.brirovio.model.entity.api.movidesk.chat.MovideskUser
import br.com.brirovio.model.service.MovideskRestService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.vansuita.pickimage.bean.PickResult
import com.vansuita.pickimage.bundle.PickSetup
import com.vansuita.pickimage.dialog.PickImageDialog
import com.vansuita.pickimage.listeners.IPickResult

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MovideskChatActivity : DemoMessagesActivity(),
    MessageInput.InputListener,
    MessageInput.AttachmentsListener,
    MessageInput.TypingListener,
    IPickResult {

    private var messagesList: MessagesList? = null
    private val binding: ActivityMovideskChatBinding by lazy {
        ActivityMovideskChatBinding.inflate(layoutInflater)
    }
    private val service: MovideskRestService by lazy {
        MovideskRestService()
    }
    val sharedPreferences: SharedPreferences by lazy {
        getSharedPreferences("brirovio", Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * Shared by every method here. configureToolbar, postAction and uploadImage dereference it
         * with !!, so it must be set before the screen starts. Its action ids also record which
         * actions are already on screen.
         */
        var ticket: MovideskTicket? = null

        fun openActivity(ticket: MovideskTicket, context: Context) {
            val intent = Intent(context, MovideskChatActivity::class.java)
            // Stored before startActivity so that onCreate can read it.
            this.ticket = ticket
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initChat, whose findViewById calls search the layout set here.
        setContentView(binding.root)
        initChat()
    }

    private fun initChat() {
        configureToolbar()
        this.messagesList = findViewById(R.id.messagesList)
        initAdapter()
        val input = findViewById<MessageInput>(R.id.input)
        input.setInputListener(this)
        input.setTypingListener(this)
        input.setAttachmentsListener(this)
        input.inputEditText.hint = getString(R.string.type_message)
        // Starts the only polling chain. Each forced load schedules the next one when it finishes.
        doGetTickets()
    }

    // Polls the ticket again after 20 seconds
    private fun doGetTickets() {
        Handler().postDelayed({
            doLoad()
        }, 20000)
    }

    private fun doLoad() {
        // The poll stops quietly once the stored ticket has been cleared, which onDestroy does, or
        // once this screen is destroyed, e.g. recreated after a configuration change.
        if (isDestroyed) return
        val ticket = MovideskChatActivity.ticket ?: return
        loadTickets(true, ticket.id)
    }

    fun loadTickets(forceRefresh: Boolean, ticketId: Int) {
        service.getAPI().getTicket(ticketId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MovideskTicket> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A forced load reschedules on both failure and success, so a network error
                    // does not end polling. A non-forced load only hides the progress bar shown by
                    // postAction or uploadImage.
                    if (forceRefresh) doGetTickets()
                    else hideProgress()
                }

                override fun onNext(ticket: MovideskTicket) {
                    addMessages(ticket)
                    if (forceRefresh) doGetTickets()
                    else hideProgress()

                    if (MovideskChatActivity.ticket == null) {
                        MovideskChatActivity.ticket = ticket
                        initChat()
                    }
                }

                override fun onCompleted() {}
            })
    }

    override fun onSubmit(input: CharSequence): Boolean {
        postAction(input.toString())
        // Returning true tells the input widget that the text was accepted, so it clears the
        // field.
        return true
    }
    
    private fun initAdapter() {
        messagesAdapter = MessagesListAdapter<Message>(senderId, imageLoader)
        messagesAdapter.setLoadMoreListener(this)
        messagesList!!.setAdapter(messagesAdapter)
        // Draws the stored ticket straight away, so the list is filled before the first poll
        // returns.
        addMessages(ticket)
    }

    private fun addMessages(ticket: MovideskTicket?) {
        ticket ?: return

        val messages = mutableListOf<Message>()
        val driverUser = getDriverUser()
        val companyUser = MovideskUser("1", "Brirovio", "uelloicon", true)

        for ((i, action) in ticket.actions.withIndex()) {
            // Once the list is filled, only actions not shown yet are added
            if (messagesAdapter.messagesCount != 0
                && MovideskChatActivity.ticket?.actions?.any { it.id == action.id } == true
            ) {
                // Matching is by action id against the stored ticket, which is replaced at the end
                // of this method, so each action is added once.
                continue
            }

            // Actions from the same origin as the first one belong to the driver
            val sender =
                if (action.origin == ticket.actions[0].origin) driverUser
                else companyUser

            // Everything from the first dot is dropped, removing fractional seconds so the pattern
            // can match. A string that still cannot be parsed throws, and the exception escapes
            // this method.
            val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .parse(action.createdDate.split(".")[0])
            // Shift the API timestamp back by three hours
            val calendar: Calendar = Calendar.getInstance().apply {
                time = date!!
                // For example, 15:20:05 is shown as 12:20:05, and 01:00 becomes 22:00 on the
                // previous day, because the calendar handles the rollover.
                add(Calendar.HOUR_OF_DAY, -3)
            }

            if (!action.attachments.isEmpty()) {
                // The message id is the action's position in the ticket, the same on every load.
                // Only the first attachment is shown, as an image with no text.
                val message = Message(i.toString(), sender, null)
                message.image =
                    Message.Image("https://s3.amazonaws.com/movidesk-files/" + action.attachments[0].path)
                messages.add(message)
            } else if (action.description != "...\n") {
                messages.add(
                    Message(i.toString(), sender, action.description, calendar.time)
                )
            }
        }

        if (messagesAdapter.messagesCount == 0) {
            // On the first fill, the list is reversed so the newest action comes first, which is
            // the order addToEnd expects when its reverse flag is false.
            messagesAdapter.addToEnd(messages.reversed(), false)
        } else {
            for (message in messages) {
                // On later loads, each new action is pushed to the newest end in ticket order, and
                // the list scrolls to it.
                messagesAdapter.addToStart(message, true)
            }
        }

        messagesAdapter.notifyDataSetChanged()

        if (messages.size > 0) {
            // If nothing was added, the older stored ticket stays and its ids remain the filter.
            // An action skipped above is therefore checked again on every poll.
            MovideskChatActivity.ticket = ticket
        }
    }

    private fun getDriverUser(): MovideskUser {
        return MovideskUser("0", "Motorista", "", true)
    }

    override fun onAddAttachments() {
        // The picked image is capped by setMaxSize and arrives in onPickResult.
        PickImageDialog.build(PickSetup()
            .setTitle(getString(R.string.choose_image))
            .setCancelText(getString(R.string.brirovio_cancel))
            .setCameraButtonText("Câmera")
            .setGalleryButtonText(getString(R.string.select_photo))
            .setSystemDialog(false)
            .setMaxSize(350)).show(this as FragmentActivity)
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Throws if the screen was started without a stored ticket.
        supportActionBar?.title = ticket!!.subject
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Clearing the shared ticket ends pending polls and lets the next openActivity call start
        // with a fresh ticket; it is kept while the activity is recreated for a configuration change.
        if (!isChangingConfigurations) ticket = null
        super.onDestroy()
    }

    private fun postAction(text: String) {
        val user = BrirovioSharedPref.user.get() as User?
        showProgress()
        val phones = mutableListOf<Contact>()
        // Phone and email are sent only when the stored user has them; otherwise the lists stay
        // empty, and the name falls back to an empty string.
        user?.personal_info?.phone_number?.let { phones.add(Contact(it, "celular", true)) }
        val emails = mutableListOf<Email>()
        user?.personal_info?.email?.let { emails.add(Email(it, "professional", true)) }

        val person = Person(user?.personal_info?.name ?: "", phones, emails, true, 2, 2)

        // Read once, so the reload after posting uses this ticket's id even if the stored ticket
        // changes meanwhile.
        val ticket = MovideskChatActivity.ticket!!
        service.getAPI().postAction(
            MoviDeskActionBody(
                person, TicketActionBody(
                    ticket.id, arrayListOf(ActionBodyPost(text))
                )
            )
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    hideProgress()
                }

                override fun onNext(bool: Void?) {
                    // The reload is not forced: it hides the progress bar and does not start a
                    // second polling chain.
                    loadTickets(false, ticket.id)
                }

                override fun onCompleted() {

                }
            })
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    override fun onPickResult(r: PickResult?) {
        r?.let {
            if (it.error == null) {
                val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                // Combined with createTempFile's own random part, this gives a new file in the
                // app's external pictures folder for each pick.
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val imageFile: File = File.createTempFile(
                    "JPEG_${timeStamp}_",
                    ".jpg",
                    storageDir
                )

                val outStream = FileOutputStream(imageFile)
                (it.bitmap).compress(Bitmap.CompressFormat.PNG, 100, outStream)
                outStream.close()

                uploadImage(imageFile)
            } else {
                // On a pick error, only the message is shown and nothing is uploaded.
                Toast.makeText(this, it.error!!.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun uploadImage(file: File) {
        val description = file.asRequestBody("image/*".toMediaTypeOrNull())
        val f = MultipartBody.Part.createFormData("file", file.name, description)
        val ticketId = ticket!!.id
        // The ticket id and the action number are sent as plain-text parts next to the file part.
        // For example, if the last action id is 41, task_id is "42"; with no actions it is "1".
        val id = ticketId.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        // The attachment goes to the action that follows the last one
        val task_id = ((ticket!!.actions.lastOrNull()?.id ?: 0) + 1).toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())

        showProgress()
        service.getAPI().uploadAttachment(
            f,
            id,
            task_id
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Void> {
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    hideProgress()
                }

                override fun onNext(response: Void?) {
                    // The temporary file is removed only after a successful upload; after a
                    // failure it stays in the pictures folder.
                    file.delete()
                    loadTickets(false, ticketId)
                }

                override fun onCompleted() {}

            })
    }

    /**
     * Typing events need no handling here; the two methods exist only to satisfy the listener.
     */
    override fun onStartTyping() {
    }

    override fun onStopTyping() {
    }
}
