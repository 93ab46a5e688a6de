/*
 * Shows a driver badge as a flippable card whose text, photo and QR codes are filled in by a
 * BadgePresenter through the BadgeView callbacks. onCreate builds the presenter from the route id
 * argument, and onViewCreated asks it to load that route before wiring the card and close
 * listeners. A tap on any card face goes back to the presenter, which answers by calling one of
 * the showBadge* methods. Those methods recolor the two bullets and run rotateCard, which turns
 * the visible face edge-on, swaps it for the other face and turns that face back to flat. The host
 * context must implement OnFragmentBadgeListener, which receives the close click.
 */
package br.com.brirovio.view.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentBadgeBinding
import br.com.brirovio.presenter.BadgePresenter
import br.com.brirovio.view.contract.BadgeView
import br.com.brirovio.view.listeners.OnSingleClickListener
import br.com.brirovio.view.ui.BrirovioFragment
import com.bumptech.glide.Glide

// region CONSTANTS
private const val ARG_BADGE_ROUTE_ID: String = "ARG_BADGE_ROUTE_ID"
// endregion

class BadgeFragment : BrirovioFragment(), BadgeView {

    /**
     * Set in onAttach from the host context and cleared in onDetach, so close clicks are dropped
     * while the fragment is detached.
     */
    private var listener: OnFragmentBadgeListener? = null
    /**
     * Stays null when the fragment has no arguments or no context in onCreate; route loading and
     * card taps then do nothing.
     */
    private var presenter: BadgePresenter? = null
    /**
     * Assigned in onCreateView; calling any show* method before that throws
     * UninitializedPropertyAccessException because the property is lateinit.
     */
    private lateinit var binding: FragmentBadgeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getLong yields 0 when the key is absent; newInstance(42) gives routeId 42 here.
            val routeId = it.getLong(ARG_BADGE_ROUTE_ID)
            context?.let { context ->
                presenter = BadgePresenter(context = context, view = this, routeId = routeId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already inflated at this point, so the presenter's show* callbacks have
        // views to write to.
        presenter?.loadRoute()

        configureListeners()
        configureCards()
        configureBullets()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing here at attach makes a host without the interface crash at once, not later at
        // the first close tap.
        if (context is OnFragmentBadgeListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentBadgeListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun showDriverName(name: String) {
        binding.driveNameText.text = name
    }

    override fun showDocumentNumber(number: String) {
        binding.documentText.text = number
    }

    override fun showCPFNumber(number: String) {
        binding.cpfText.text = number
    }

    override fun showCarPlate(number: String) {
        binding.carPlateText.text = number
    }

    override fun showPartnerName(name: String) {
        if (name.isEmpty()) {
            binding.partnerNameText.text = ""
        } else {
            binding.partnerNameText.text = name
        }
    }

    override fun showAddressee(name: String) {
        binding.clientNameText.text = name
    }

    override fun showInvoiceNumber(number: String) {
        binding.invoiceNumberText.text = number
    }

    override fun showRequestNumber(number: String) {
        binding.requestNumberText.text = number
    }

    override fun showLabel(number: String) {
        binding.labelText.text = number
    }

    override fun showTrackingLink(url: String) {
        binding.trackingLinktext.text = url
    }

    override fun showPhoto(url: String) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .into(binding.driverPhoto)
    }

    override fun showQrCode(bitmap: Bitmap) {
        Glide.with(this)
                .load(bitmap)
                .into(binding.qrCodeImage)
    }

    override fun showQrCodeHub(bitmap: Bitmap) {
        Glide.with(this)
            .load(bitmap)
            .into(binding.qrCodeImageHub)
    }

    override fun showUnlockCodeHub(code: String) {
        binding.validationCodeText.text = code
    }

    override fun showRouteNumber(value: String, value2: String?) {
        // Three cases: both values empty hides both route views and shows the no-route
        // placeholder; only value2 empty shows the first text alone; both present shows both. For
        // example ("12", null) shows "12" with the second view gone, and ("", "7") sets the first
        // text to empty and shows "7".
        if (value.isEmpty() && value2.isNullOrEmpty()) {
            binding.routeNumberTextView.visibility = View.GONE
            binding.routeNumberTextView2.visibility = View.GONE
            binding.noRouteInProgress.visibility = View.VISIBLE
        } else {
            binding.noRouteInProgress.visibility = View.GONE

            binding.routeNumberTextView.text = value

            if (value2.isNullOrEmpty()) {
                binding.routeNumberTextView2.visibility = View.GONE
            } else {
                binding.routeNumberTextView2.apply {
                    visibility = View.VISIBLE
                    text = value2
                }
            }
        }
    }

    /**
     * The date and textView18 are only ever made visible here and are never hidden again by this
     * class.
     */
    override fun showValidDate(date: String) {
        binding.validDateTextView.text = date
        binding.validDateTextView.visibility = View.VISIBLE
        binding.textView18.visibility = View.VISIBLE
    }

    /**
     * The front bullet gets color_e63b4f and the back bullet gets color_b4b4b8, marking the front
     * as the current page, and the card turns from the regular back to the front.
     */
    override fun showBadgeFront() {
        changeBulletColor(bullet = binding.circleBadgeFront, color = R.color.color_e63b4f)
        changeBulletColor(bullet = binding.circleBadgeBack, color = R.color.color_b4b4b8)
        rotateCard(sourceView = binding.badgeBackLayout, destinyView = binding.badgeFrontLayout)
    }

    /**
     * Same as showBadgeFront, but the card turns from the hub back layout instead of the regular
     * one.
     */
    override fun showBadgeFrontByHub() {
        changeBulletColor(bullet = binding.circleBadgeFront, color = R.color.color_e63b4f)
        changeBulletColor(bullet = binding.circleBadgeBack, color = R.color.color_b4b4b8)
        rotateCard(sourceView = binding.badgeBackLayoutHub, destinyView = binding.badgeFrontLayout)
    }

    /**
     * The colors are swapped relative to the front, and the card turns from the front to the
     * regular back layout.
     */
    override fun showBadgeBack() {
        changeBulletColor(bullet = binding.circleBadgeFront, color = R.color.color_b4b4b8)
        changeBulletColor(bullet = binding.circleBadgeBack, color = R.color.color_e63b4f)
        rotateCard(sourceView = binding.badgeFrontLayout, destinyView = binding.badgeBackLayout)
    }

    override fun showBadgeBackHub() {
        changeBulletColor(bullet = binding.circleBadgeFront, color = R.color.color_b4b4b8)
        changeBulletColor(bullet = binding.circleBadgeBack, color = R.color.color_e63b4f)
        rotateCard(sourceView = binding.badgeFrontLayout, destinyView = binding.badgeBackLayoutHub)
    }

    /**
     * This BadgeView callback and the progress callbacks below have empty bodies, so presenter
     * calls to them change nothing on screen.
     */
    override fun onChangeChatNotification(count: Int) {

    }

    override fun hideProgress() {

    }

    /**
     * INVISIBLE keeps the bullets' layout space, so the cards do not shift when the bullets are
     * hidden or shown again.
     */
    override fun hideBullets() {
        binding.circleBadgeFront.visibility = View.INVISIBLE
        binding.circleBadgeBack.visibility = View.INVISIBLE
    }

    override fun showProgress() {

    }

    override fun showProgress(title: String, message: String) {

    }

    override fun showBullets() {
        binding.circleBadgeFront.visibility = View.VISIBLE
        binding.circleBadgeBack.visibility = View.VISIBLE
    }

    /**
     * Configura os Listeners para os componentes visuais do fragment
     */
    private fun configureListeners() {
        // The host receives this fragment itself, so it can remove or pop it.
        binding.closeButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                listener?.onCloseButtonClicked(this@BadgeFragment)
            }
        })

        // All three card faces send taps to badgeCardClicked; the presenter, not this view,
        // decides which face comes next.
        binding.badgeFrontLayout?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.badgeCardClicked()
            }
        })

        binding.badgeBackLayout?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.badgeCardClicked()
            }
        })

        binding.badgeBackLayoutHub?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                presenter?.badgeCardClicked()
            }
        })

    }

    /**
     * The source face is made visible and both shadows are removed before turning; only the
     * destination regains elevation 8, and only when its half of the turn ends.
     */
    private fun rotateCard(sourceView: CardView, destinyView: CardView) {
        sourceView.visibility = View.VISIBLE
        sourceView.cardElevation = 0f
        destinyView.cardElevation = 0f

        // A Handler created without arguments uses the calling thread's looper, so the post runs
        // the flip on a later pass of the main loop.
        val handler = Handler()

        handler.post {
            // Each half of the turn lasts 300 ms. The source goes from 0 to 89 degrees and is
            // hidden while nearly edge-on, then the destination goes from -89 to 0, so the two
            // halves read as one continuous turn of 178 degrees.
            sourceView.rotateView(startAngle = 0f, endAngle = 89f) {
                sourceView.visibility = View.INVISIBLE
                destinyView.visibility = View.VISIBLE

                // The destination is shown before its turn starts at -89 degrees, so at first it
                // appears almost edge-on and widens to flat.
                destinyView.rotateView(startAngle = -89f, endAngle = 0f) {
                    destinyView.cardElevation = 8f
                }
            }
        }
    }

    /**
     * Writes each animated value into the receiver's rotationY; only the end event reaches the
     * caller. Android also calls onAnimationEnd after a cancel, so the follow-up step still runs.
     */
    fun View.rotateView(startAngle: Float, endAngle: Float, animationEnd: (Animator) -> Unit = {}) {
        ValueAnimator.ofFloat(startAngle, endAngle).apply {
            addUpdateListener { rotationY = it.animatedValue as Float }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {
                    animation?.let { animationEnd.invoke(it) }
                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })
            duration = 300
            // The accelerate interpolator makes each half start slowly and finish fast.
            interpolator = AnimationUtils.loadInterpolator(this@BadgeFragment.context, android.R.anim.accelerate_interpolator)
            start()
        }
    }

    private fun configureCards() {
        // At start only the front face is raised, which matches the front bullet being colored red
        // by configureBullets.
        binding.badgeFrontLayout.cardElevation = 8f
    }

    private fun configureBullets() {
        changeBulletColor(bullet = binding.circleBadgeFront, color = R.color.color_e63b4f)
        changeBulletColor(bullet = binding.circleBadgeBack, color = R.color.color_b4b4b8)
    }

    /**
     * Altera a cor dos "bullets" (círculos) usados para indicar qual página está visível
     *
     * @param bullet View
     * @param color Int
     */
    private fun changeBulletColor(bullet: View, @ColorRes color: Int) {
        // Nothing happens while the fragment has no context. Every bullet gets its own mutated copy of
        // the same circle drawable, tinted with the given color.
        context?.let { mContext ->
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.circle_red)

            // If the circle drawable cannot be loaded, the bullet keeps its previous background.
            drawable?.let { mDrawable ->
                DrawableCompat.setTint(mDrawable.mutate(), ContextCompat.getColor(mContext, color))
                bullet.background = mDrawable
            }
        }
    }

    /**
     * Interface utilizada para comunicação entre o fragment `BadgeFragment` e quem o instancia.
     */
    interface OnFragmentBadgeListener {
        /**
         * Ouvinte do clique do botão fechar.
         *
         * @param fragment Fragment
         */
        fun onCloseButtonClicked(fragment: Fragment)
    }

    companion object {
        /**
         * This key is used both by newInstance to write the route id and by onCreate to read it
         * back.
         */
        const val ARG_BADGE_ROUTE_ID = "ARG_BADGE_ROUTE_ID"

        @JvmStatic
        fun newInstance(routeId: Long) =
                BadgeFragment().apply {
                    // For example, newInstance(42) stores 42 under this key, and onCreate later
                    // hands it to the presenter as routeId.
                    arguments = Bundle().apply {
                        putLong(ARG_BADGE_ROUTE_ID, routeId)
                    }
                }
    }
}
