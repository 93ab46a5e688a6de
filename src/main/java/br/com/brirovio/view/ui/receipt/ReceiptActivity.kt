/*
 * Hosts the receipt flow in a navigation host fragment and drives its toolbar from the navigation
 * controller. The binding, host fragment and controller are lazy and depend on each other in that
 * order. The host lookup only works after setContentView has attached the layout, which is why
 * onCreate sets the content before setupNavigation. newIntent puts the job and order id lists into
 * the extras, and the camera fragment reads them back by the same keys.
 */
package br.com.brirovio.view.ui.receipt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityReceiptBinding
import br.com.brirovio.view.ui.BrirovioActivity
import java.util.ArrayList

@Suppress("DEPRECATION")
class ReceiptActivity : BrirovioActivity() {

    private val binding: ActivityReceiptBinding by lazy {
        ActivityReceiptBinding.inflate(LayoutInflater.from(this))
    }

    private val navHost: Fragment by lazy {
        // The !! throws if the inflated layout holds no fragment with this id.
        supportFragmentManager.findFragmentById(R.id.receiptFragmentContainerView)!!
    }

    private val navController: NavController by lazy {
        navHost.findNavController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupNavigation()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        // A back press is dispatched first. True is returned if any enabled back callback exists;
        // otherwise navigateUp is tried, and then super.
        return onBackPressedDispatcher.hasEnabledCallbacks() || navController.navigateUp() || super.onSupportNavigateUp()
    }

    private fun setupNavigation() {
        val graph = navController.navInflater.inflate(R.navigation.nav_receipt)
        navController.graph = graph

        // With an empty top-level set, no destination counts as top level, so the up arrow can
        // show on every screen. The fallback listener returning false reports that up navigation
        // beyond the graph was not handled.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        binding.receiptToolbar.setupWithNavController(navController, appBarConfiguration)
        // Each destination change copies its label into the toolbar title and makes the toolbar
        // visible again, whatever state an earlier screen left it in.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.receiptToolbar.title = destination.label
            binding.receiptToolbar.visibility = View.VISIBLE
        }

        setSupportActionBar(binding.receiptToolbar)
    }

    companion object {
        const val JOB_ID_LIST = "JOB_ID_LIST"
        const val ORDER_ID_LIST = "ORDER_ID_LIST"

        /**
         * Both lists must be passed, because ReceiptCameraFragment casts these extras without a
         * null check.
         */
        fun newIntent(
            ctx: Context,
            jobIdList: ArrayList<Long>,
            orderIdList: ArrayList<Long>
        ): Intent {
            return Intent(ctx, ReceiptActivity::class.java).apply {
                putExtra(JOB_ID_LIST, jobIdList)
                putExtra(ORDER_ID_LIST, orderIdList)
            }
        }
    }
}
