/*
 * Shows the driver's account screen: a greeting with the stored user's name, rows that open
 * screens for password, email, phone, personal data and preferences, and the profile photo.
 * Tapping the capture button opens CameraActivity through takePicture; its result goes to
 * handleAttachment, then uploadPhoto encodes the file as base64 and sends it. Each upload ends
 * with loadUserImage, which reads the face_photo URL again from BrirovioSharedPref and loads it
 * with Glide. The chat dot follows the message count held by MainActivity's view model.
 */
package br.com.brirovio.view.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentDriverInfoBinding
import br.com.brirovio.model.entity.api.driverregister.ImageFile
import br.com.brirovio.model.service.ApiCall
import br.com.brirovio.model.service.BrirovioRestService
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.util.toImageBase64
import br.com.brirovio.util.ui
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.activity.ChooseFiltersActivity
import br.com.brirovio.view.ui.activity.MainActivity
import br.com.brirovio.view.ui.activity.driverinfo.DriverChangeEmailActivity
import br.com.brirovio.view.ui.activity.driverinfo.DriverChangePasswordActivity
import br.com.brirovio.view.ui.activity.driverinfo.DriverChangePhoneActivity
import br.com.brirovio.view.ui.activity.driverinfo.DriverInfoActivity
import br.com.brirovio.view.ui.camera.CameraActivity
import br.com.brirovio.view.ui.camera.CameraSetting
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import java.io.File

class DriverInfoFragment : BrirovioFragment() {

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created. Calling it later, such as in a click handler, throws.
     */
    private val takePicture: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleAttachment)

    /**
     * Recomputed on every read. It gives 0 when the host is not a MainActivity or when there is no
     * messages list yet.
     */
    private val notificationCount: Int get() = (lifecycleActivity as? MainActivity)?.viewModel?.messages?.value?.size ?: 0
    private lateinit var binding: FragmentDriverInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDriverInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no user is stored, an empty string fills the name slot.
        binding.driverInfoHeader.text = getString(R.string.driver_info_header, BrirovioSharedPref.user.get()?.personal_info?.name ?: "")

        binding.driverInfoItemPasswordLayout.setOnClickListener {
            startActivity(Intent(lifecycleActivity, DriverChangePasswordActivity::class.java))
        }

        binding.driverInfoItemEmailLayout.setOnClickListener {
            startActivity(Intent(lifecycleActivity, DriverChangeEmailActivity::class.java))
        }

        binding.driverInfoItemPhoneLayout.setOnClickListener {
            startActivity(Intent(lifecycleActivity, DriverChangePhoneActivity::class.java))
        }

        binding.driverInfoItemPersonalLayout.setOnClickListener {
            startActivity(Intent(lifecycleActivity, DriverInfoActivity::class.java))
        }

        binding.driverInfoItemPreferencesLayout.setOnClickListener {
            val intent = Intent(lifecycleActivity, ChooseFiltersActivity::class.java)
            intent.putExtra("preferences", true)
            startActivity(intent)
        }

        binding.driverInfoToolbar.setNavigationOnClickListener {
            (lifecycleActivity as? MainActivity)?.openDrawer()
        }

        binding.driverInfoTakePhoto.setOnClickListener {
            // Uses the front camera, since the result becomes the driver's face photo.
            takePicture.launch(
                CameraActivity.newIntent(
                    requireContext(), "", CameraSetting(facing = CameraSetting.CameraFacing.Front)
                )
            )
        }

        updateNotificationIcon()
        loadUserImage()
    }

    private fun updateNotificationIcon() {
        // The dot is shown only for a positive count, so both 0 and the fallback for a missing
        // view model hide it.
        binding.driverInfoChatNotification.visibility = if (notificationCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * The count argument is ignored. The value is read again from MainActivity's view model
     * through notificationCount.
     */
    override fun onChangeChatNotification(count: Int) {
        updateNotificationIcon()
    }

    private fun handleAttachment(activityResult: ActivityResult) {
        // A cancelled capture, or a result with no file, yields null, and nothing is uploaded.
        CameraActivity.getResult(activityResult.data)?.file?.let { uploadPhoto(it) }
    }

    private fun uploadPhoto(file: File) {
        launchIO {
            // The progress indicator is toggled inside ui blocks, separate from the encoding and
            // the request running in the launchIO block.
            ui { showProgress(true) }
            val base64 = file.toImageBase64()
            // If encoding gives null or blank text, no request is sent. The steps below still hide
            // the progress indicator and reload the image.
            if (!base64.isNullOrBlank()) {
                ApiCall.create {
                    BrirovioRestService.api.changeDriverImage(
                        ImageFile(
                            return_deskew_img = false,
                            document_type = ImageFile.Type.facePhoto,
                            image = base64
                        )
                    )
                }
            }
            ui {
                showProgress(false)
                // Reloads from the stored user. The request's response is not read here.
                loadUserImage()
            }
        }
    }

    fun loadUserImage() {
        val imageUrl = BrirovioSharedPref.user.get()?.personal_info?.face_photo

        // The capture button is only offered while no face photo is stored
        binding.driverInfoTakePhoto.visibility = if (imageUrl.isNullOrBlank()) View.VISIBLE else View.GONE

        if (!imageUrl.isNullOrBlank()) {
            val url = GlideUrl(
                imageUrl
            ) {
                // The lambda is GlideUrl's header source, so the token is read when Glide requests
                // the headers, not when the URL is built.
                mapOf(Pair("Authorization", BrirovioRestService.authToken))
            }

            // Memory and disk caching are both off, so a new photo stored under the same URL is
            // fetched fresh instead of showing a cached copy.
            Glide
                .with(this)
                .load(url)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.driverInfoImage)
        }
    }
}
