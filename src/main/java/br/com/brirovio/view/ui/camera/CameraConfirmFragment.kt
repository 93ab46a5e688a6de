/*
 * Shows a captured photo so the user can accept it, retake it or crop it again, and passes each
 * choice to the enclosing CameraFragment. newInstance stores the original file, an optional
 * cropped file, the last crop points and the crop-option flag in the arguments, and lazy
 * properties read them back. The shown and accepted image is the cropped file when it exists on
 * disk, otherwise the original.
 */
package br.com.brirovio.view.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import br.com.brirovio.databinding.FragmentCameraConfirmBinding
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.custom.CropImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class CameraConfirmFragment : BrirovioFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    lateinit var binding: FragmentCameraConfirmBinding

    private val originalFile by lazy {
        requireArguments().getSerializable(ORIGINAL_FILE_KEY) as File
    }

    private val croppedFile by lazy {
        requireArguments().getSerializable(CROPPED_FILE_KEY) as? File
    }

    private val croppingPoints by lazy {
        requireArguments().getParcelable<CropImageView.Points?>(CROPPING_POINTS_KEY)
    }

    private val displayCropOption by lazy {
        // The cast throws if the key is absent; newInstance always stores it.
        requireArguments().getSerializable(DISPLAY_CROP_OPTION_KEY) as Boolean
    }

    /**
     * Computed on each access, so a cropped file deleted later makes it fall back to the original,
     * e.g. cropped null or missing gives originalFile.
     */
    private val finalFile: File
        get() = if (croppedFile != null && croppedFile!!.exists()) croppedFile!! else originalFile

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        binding = FragmentCameraConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cameraConfirmUse.setOnClickListener {
            (parentFragment as? CameraFragment)?.imagePicked(finalFile)
        }
        binding.cameraConfirmRetry.setOnClickListener {
            // Both files are removed before a new capture is requested.
            originalFile.delete()
            croppedFile?.delete()
            (parentFragment as? CameraFragment)?.takeNewPhoto()
        }
        if (displayCropOption) {
            binding.cameraConfirmCrop.setOnClickListener {
                // The old crop result is deleted, and the crop screen gets the original with the
                // previously used points.
                croppedFile?.delete()
                (parentFragment as? CameraFragment)?.showCrop(originalFile, croppingPoints)
            }
        }
        binding.cameraConfirmCrop.isVisible = displayCropOption

        // Caching is off so a file rewritten at the same path is decoded fresh instead of served
        // from cache.
        Glide.with(this)
            .load(finalFile)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.cameraConfirmImage)
    }

    companion object {
        fun newInstance(
            original: File,
            cropped: File?,
            points: CropImageView.Points?,
            displayCropOption: Boolean
        ) =
            CameraConfirmFragment().apply {
                arguments = bundleOf(
                    ORIGINAL_FILE_KEY to original,
                    CROPPED_FILE_KEY to cropped,
                    CROPPING_POINTS_KEY to points,
                    DISPLAY_CROP_OPTION_KEY to displayCropOption
                )
            }

        private const val ORIGINAL_FILE_KEY = "ORIGINAL_FILE_KEY"
        private const val CROPPED_FILE_KEY = "CROPPED_FILE_KEY"
        private const val CROPPING_POINTS_KEY = "CROPPING_POINTS_KEY"
        private const val DISPLAY_CROP_OPTION_KEY = "DISPLAY_CROP_OPTION_KEY"
    }
}
