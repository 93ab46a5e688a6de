/*
 * Shows a tutorial page whose label, from a string resource, has the words "etiquetar" and
 * "registrar" colored with R.color.color_e63b4f through the spanWith extension. onCreateView
 * inflates and stores the binding, and onResume calls formatText, which fills that binding's text
 * view on every resume.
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
import br.com.brirovio.databinding.FragmentPageTwoReverseCollectionBinding
import br.com.brirovio.view.ui.spanWith

class PageTwoReverseCollectionFragment : Fragment() {

    private lateinit var binding: FragmentPageTwoReverseCollectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPageTwoReverseCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This relies on onCreateView having set binding, and it rebuilds the spannable each time
        // the page resumes.
        formatText()
    }

    private fun formatText() {
        val spannable = SpannableString(getString(R.string.text_remember_register_package))
        spannable.spanWith("etiquetar") {
            what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_e63b4f))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from growing onto text inserted at the
            // word's edges.
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        spannable.spanWith("registrar") {
            what = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_e63b4f))
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        }
        // The text is assigned only after both spans are applied, so the view gets both colorings
        // at once.
        binding.rememberRegisterPackageText.text = spannable
    }
}
