/*
 * Shows a captured image file in a CropImageView and saves the chosen region as a new JPEG.
 * newInstance stores the file and optional crop points in the arguments, and lazy properties read
 * them back. onViewCreated loads the image, applies any points and wires the done and reset
 * buttons. On done, cropDone crops and writes the file on an IO coroutine, then switches back to
 * the UI for handleResult. handleResult either forwards the result straight away or asks the user
 * first, and the result goes to the parent CameraFragment through showConfirmItem.
 */
package br.com.brirovio.view.ui.camera

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentCameraCropBinding
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.custom.CropImageView
import java.io.File
import java.io.FileOutputStream

class CameraCropFragment : BrirovioFragment() {
    companion object {
        private const val FILE_KEY = "FILE_KEY"
        private const val CROPPING_POINTS_KEY = "CROPPING_POINTS_KEY"

        /**
         * points may be null, in which case setPoints is never called and the view keeps its own
         * initial points.
         */
        fun newInstance(file: File, points: CropImageView.Points?): CameraCropFragment {
            return CameraCropFragment().apply {
                arguments = bundleOf(
                    FILE_KEY to file,
                    CROPPING_POINTS_KEY to points
                )
            }
        }
    }

    private lateinit var binding: FragmentCameraCropBinding

    /**
     * Both lazy reads need arguments set by newInstance; without them, requireArguments throws on
     * first access.
     */
    private val originalFile by lazy {
        requireArguments().getSerializable(FILE_KEY) as File
    }

    private val croppingPoints by lazy {
        requireArguments().getParcelable<CropImageView.Points>(CROPPING_POINTS_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentCameraCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgressIndicator(false)

        // Points are only applied when some were passed in.
        croppingPoints?.let {
            binding.cameraCropImageView.setPoints(it)
        }

        binding.cameraCropImageView.setImageURI(Uri.fromFile(originalFile))

        binding.cameraCropDone.setOnClickListener {
            cropDone()
        }

        binding.cameraCropReset.setOnClickListener {
            binding.cameraCropImageView.resetPoints()
        }
    }

    internal fun showProgressIndicator(show: Boolean) {
        binding.cameraCropProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun cropDone() {
        launchIO {
            ui { showProgressIndicator(true) }

            // Read before cropping so the points handed to handleResult match the region the
            // bitmap came from.
            val points = binding.cameraCropImageView.cropPoints
            // crop can return null; croppedFile then stays null and handleResult shows the error
            // dialog.
            val croppedBitmap = binding.cameraCropImageView.crop()
            var croppedFile: File? = null
            if (croppedBitmap != null) {
                // For an original named IMG_1.jpg this asks createPersistentFile for base name
                // IMG_1_cropped with extension jpg.
                croppedFile =
                    IOUtils.createPersistentFile(originalFile.nameWithoutExtension + "_cropped", "jpg")
                FileOutputStream(croppedFile).use {
                    // Quality 90 on the 0–100 JPEG scale.
                    croppedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        90,
                        it
                    )
                }
                // Recycled once written, since the JPEG on disk now holds the result and the pixel
                // memory can be freed.
                croppedBitmap.recycle()
            }

            ui {
                showProgressIndicator(false)
                handleResult(croppedFile, points)
            }
        }
    }

    internal fun handleResult(croppedFile: File?, points: CropImageView.Points) {
        when {
            // A file that is missing or has zero length counts as a failed crop, just like a null
            // file.
            croppedFile != null && croppedFile.exists() && croppedFile.length() > 0 -> {
                showConfirmItem(croppedFile, points)
            }
            else -> {
                // Yes continues with a null cropped file so the parent still gets the original and
                // the points; No only closes the dialog and leaves the user on the crop screen.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.image_crop_error_title)
                    .setMessage(R.string.image_crop_error_message)
                    .setPositiveButton(android.R.string.yes) { _, _ ->
                        showConfirmItem(null, points)
                    }
                    .setNegativeButton(android.R.string.no) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }

    private fun showConfirmItem(croppedFile: File?, points: CropImageView.Points?) {
        // Safe cast: if the parent is not a CameraFragment, or there is no parent, the result is
        // dropped.
        val parent = parentFragment as? CameraFragment?
        parent?.imageCropped(originalFile, croppedFile, points)
    }
}
