/*
 * Hosts a three-page tutorial in a view pager with a page indicator; pages are built on demand by
 * a state pager adapter held by the child fragment manager.
 */
package br.com.brirovio.view.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import br.com.brirovio.databinding.FragmentMainInstructionsBinding
import com.example.poc_coletareversa.tutorials.PageOneReverseCollectionFragment
import com.example.poc_coletareversa.tutorials.PageThreeReverseCollectionFragment
import com.example.poc_coletareversa.tutorials.PageTwoReverseCollectionFragment

class MainInstructionsFragment : Fragment(){

    private lateinit var  binding : FragmentMainInstructionsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = FragmentMainInstructionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages are children of this fragment, so they are held by its child manager.
        childFragmentManager.let {
            binding.viewPager.adapter = TutorialSlidePagerAdapter(it)
            // Bound after the adapter is set, so the indicator reads the three-page count from it.
            binding.pageIndicator.setViewPager(binding.viewPager)
        }
    }

    private class TutorialSlidePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Must match the branches of getItem; raising it without adding a branch would show page
         * three again at the new positions.
         */
        override fun getCount(): Int {
            return  3
        }

        /**
         * Position 0 gives page one, 1 gives page two and any other position gives page three; the
         * adapter can call this again after a page was destroyed, so each call builds a new
         * fragment.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> PageOneReverseCollectionFragment()
            1 -> PageTwoReverseCollectionFragment()
            else -> PageThreeReverseCollectionFragment()
        }
    }
}
