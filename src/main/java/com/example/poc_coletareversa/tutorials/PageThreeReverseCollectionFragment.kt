/*
 * Shows a tutorial page whose label, from a string resource, has the words "volume" and "uma"
 * colored with R.color.color_e63b4f. The binding is created in onCreateView, and formatText runs
 * in onViewCreated, so the text is formatted once per created view rather than on each resume.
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
import br.com.brirovio.databinding.FragmentPageThreeReverseCollectionBinding
import br.com.brirovio.view.ui.spanWith

class PageThreeReverseCollectionFragment : Fragment() {

    private lateinit var binding: FragmentPageThreeReverseCollectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageThreeReverseCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already assigned here because onCreateView runs first; reading the lateinit
        // property before that would throw.
        formatText()
    }

    private fun formatText() {
        val spannable = SpannableString(getString(R.string.text_for_each_volumes_use_a_tag))
        spannable.spanWith("volume") {
            what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_e63b4f))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of the matched word.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        // Both calls add spans to the same SpannableString, so both colorings are in place before
        // it is set on the view.
        spannable.spanWith("uma") {
            what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_e63b4f))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        binding.textMulticolor.text = spannable
    }
}
