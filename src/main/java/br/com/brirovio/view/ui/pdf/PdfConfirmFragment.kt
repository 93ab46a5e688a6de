/*
 * Shows a PDF file and lets the user accept it or delete it and retake, reporting the choice to an
 * enclosing CameraFragment. The file arrives through the argument bundle built by newInstance and
 * is read lazily on first use. onCreateView must set the binding before onViewCreated wires both
 * buttons and loads the PDF into the viewer. Clicks do nothing when the parent fragment is not a
 * CameraFragment.
 */
package br.com.brirovio.view.ui.pdf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import br.com.brirovio.databinding.FragmentPdfConfirmBinding
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.camera.CameraFragment
import java.io.File

class PdfConfirmFragment : BrirovioFragment() {

    /**
     * Because the read is lazy, a fragment created without newInstance fails only when a button is
     * clicked or the PDF loads, since requireArguments throws then.
     */
    private val originalFile: File by lazy {
        requireArguments().getSerializable(ORIGINAL_FILE_KEY) as File
    }

    lateinit var binding: FragmentPdfConfirmBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentPdfConfirmBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pdfConfirmUse.setOnClickListener {
            (parentFragment as? CameraFragment)?.imagePicked(originalFile)
        }

        binding.pdfConfirmRetry.setOnClickListener {
            // The file is deleted before a new photo is requested, so the rejected PDF does not
            // stay on disk.
            originalFile.delete()
            (parentFragment as? CameraFragment)?.takeNewPhoto()
        }

        binding.pdfView.fromFile(originalFile).load()
    }

    companion object {
        private const val ORIGINAL_FILE_KEY = "ORIGINAL_PDF_FILE_KEY"

        fun newInstance(original: File) =
            PdfConfirmFragment().apply {
                arguments = bundleOf(
                    ORIGINAL_FILE_KEY to original,
                )
            }
    }
}
