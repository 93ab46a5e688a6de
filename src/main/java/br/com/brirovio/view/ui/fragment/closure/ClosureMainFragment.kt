package br.com.brirovio.view.ui.fragment.closure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureMainBinding
import br.com.brirovio.util.getDrawable
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.MainActivity

class ClosureMainFragment : BrirovioFragment() {

    private lateinit var binding: FragmentClosureMainBinding

    private var navHost: Fragment? = null

    /**
     * Treated as zero when the activity is not a MainActivity or no messages have been loaded.
     */
    private val notificationCount: Int
        get() = (lifecycleActivity as? MainActivity)?.viewModel?.messages?.value?.size ?: 0

    private val rootFragment: Boolean
        get() = navHost?.findNavController()?.currentDestination?.id == R.id.navClosureList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClosureMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation must be set up first, because the next two calls read navHost and stay no-ops
        // while it is null.
        setupNavigation()
        handleOptionsMenuChanges()
        updateNotificationIcon()
    }

    override fun onChangeChatNotification(count: Int) { updateNotificationIcon() }

    /**
     * Returns true only when it popped a level inside the closure graph; on the list it returns
     * false so the caller handles back itself.
     */
    override fun onBackPressed(): Boolean =
        when {
            !rootFragment -> {
                navHost?.findNavController()?.navigateUp()
                true
            }
            else -> false
        }

    /**
     * Configures the [Toolbar] navigation based on the NavHost fragment and keeps the menu
     * items updated through [handleOptionsMenuChanges] whenever the back stack changes.
     */
    private fun setupNavigation() {
        // All toolbar configurations are based in NavHost Fragments
        navHost = childFragmentManager.findFragmentById(R.id.closureMainNavHost).also {
            // The menu follows the NavHost's own child back stack, not this fragment's, so it is
            // rebuilt each time a child fragment is pushed or popped.
            it?.childFragmentManager?.apply {
                addOnBackStackChangedListener { handleOptionsMenuChanges() }
            }
        }
        navHost?.run {
            val navController = findNavController()
            val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
                .setOpenableLayout(null) // No drawer layout handled by the toolbar
                .setFallbackOnNavigateUpListener { false }
                .build()
            with(binding) {
                closureMainToolbar.setupWithNavController(navController, appBarConfiguration)
                // Set after setupWithNavController so this listener overrides the one it installs,
                // letting the root destination open the drawer.
                closureMainToolbar.setNavigationOnClickListener { handleNavigationClick() }
            }
            // Runs on every destination change; the notification badge depends on rootFragment, so
            // it must be refreshed here as well as on new messages.
            navController.addOnDestinationChangedListener { _, _, _ ->
                if (rootFragment) {
                    // Replaces the up arrow that setupWithNavController shows on the list, so the
                    // same button opens the drawer instead of navigating up.
                    binding.closureMainToolbar.navigationIcon =
                        getDrawable(R.drawable.ic_menu_white_24dp)
                }
                updateNotificationIcon()
            }
        }
    }

    /**
     * This method clear all menu items and inflate the Menu based into the current
     * navHost Fragment, if telling for this is a [BrirovioFragment] instance
     */
    private fun handleOptionsMenuChanges() {
        val fragmentManager = navHost?.childFragmentManager
        val lastFragment = fragmentManager?.fragments?.lastOrNull()
        val menu = (lastFragment as? BrirovioFragment)?.menuId

        // Clear all menu items, before to add new options
        binding.closureMainToolbar.menu.clear()
        // Inflate menu only when the last fragment is a instance of BrirovioFragment
        lastFragment?.let {
            if (menu != null) binding.closureMainToolbar.inflateMenu(menu)
            // The listener is replaced on each rebuild so clicks always reach the fragment whose
            // menu is currently inflated.
            binding.closureMainToolbar.setOnMenuItemClickListener { item ->
                lastFragment.onOptionsItemSelected(item)
            }
        }
    }

    private fun updateNotificationIcon() {
        // The badge shows only on the closure list and only when there is at least one message.
        binding.closureMainChatNotification.visibility =
            if (notificationCount > 0 && rootFragment) View.VISIBLE else View.GONE
    }

    /**
     * Handles the [Toolbar] navigation icon click: on the closure list it opens the
     * activity drawer, otherwise it navigates up.
     */
    private fun handleNavigationClick() {
        when {
            rootFragment -> {
                (lifecycleActivity as? MainActivity)?.openDrawer()
            }
            else -> {
                navHost?.findNavController()?.navigateUp()
            }
        }
    }
}
