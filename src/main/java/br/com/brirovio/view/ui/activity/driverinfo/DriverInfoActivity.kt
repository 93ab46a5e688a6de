/*
 * Shows the logged-in driver's stored profile. onCreate sets up the toolbar with back navigation,
 * then showUserData reads the User from shared preferences and fills the name, document and plate
 * fields. Each field is filled only when its value is present, so if no user is stored, all three
 * fields stay unchanged.
 */
package br.com.brirovio.view.ui.activity.driverinfo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R
import br.com.brirovio.databinding.ActivityDriverInfoBinding
import br.com.brirovio.model.entity.api.User
import br.com.brirovio.util.sharedpref.BrirovioSharedPref

class DriverInfoActivity : AppCompatActivity() {

    private val binding: ActivityDriverInfoBinding by lazy {
        ActivityDriverInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        configureToolbar()
        configureListeners()
        showUserData()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.driver_info)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun configureListeners() {}

    private fun showUserData() {
        val user: User? = BrirovioSharedPref.user.get()
        user?.let {

            // Driver Name and Document
            val personalInfo = user.personal_info
            personalInfo?.name?.let { showDriverName(it) }
            // The document is shown with the field_rg label string in front of it, so the label
            // and the number share one field.
            personalInfo?.document?.let { showDocumentNumber(br.com.brirovio.util.getString(R.string.field_rg) + it) }

            // car plate
            user.vehicles_info
                ?.firstOrNull()
                ?.vehicle_plate
                ?.let { showCarPlate(it) }

        }
    }

    fun showDriverName(name : String){
        binding.activityDriverInfoEdtName.setText(name)
    }

    fun showDocumentNumber(number: String){
        // The document text goes into the field bound as activityDriverInfoEdtCpf.
        binding.activityDriverInfoEdtCpf.setText(number)
    }

    fun showCarPlate(number: String){
        binding.activityDriverInfoEdtPlate.setText(number)
    }
}
