/*
 * Shows a tutorial page whose label text comes from a string resource, with the word "Brirovio"
 * colored through the spanWith extension. The view is inflated through view binding in
 * onCreateView, and formatText, which writes into that binding, runs on every resume.
 */
package com.example.poc_coletareversa.tutorials

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentPageOneReverseCollectionBinding
import br.com.brirovio.view.ui.spanWith

class PageOneReverseCollectionFragment : Fragment() {

    private lateinit var binding: FragmentPageOneReverseCollectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves attaching the root view to the fragment
        // framework.
        binding = FragmentPageOneReverseCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, the label is rebuilt from the resource every time the
        // page becomes visible again.
        formatText()
    }

    private fun formatText() {
        val spannable = SpannableString(getString(R.string.text_scan_for_add_delivery))
        spannable.spanWith("Brirovio") {
            what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_e63b4f))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.scanLabelForAddDeliveryText.text = spannable
    }
}
