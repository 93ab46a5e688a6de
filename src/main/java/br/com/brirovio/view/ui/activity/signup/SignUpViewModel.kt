/*
 * Works out which sign-up screen a driver should see by combining a stored sign-up draft with the
 * user kept in shared preferences. The draft is a triple of DriverCreate, User and LastSteps. It
 * is read from and written to BrirovioSharedPref on every access of driverCreate, so each private
 * check reads stored state again. Reading signUpStep first syncs the draft with the stored user,
 * then tests an ordered chain of conditions where the first match wins.
 */
package br.com.brirovio.view.ui.activity.signup

import br.com.brirovio.model.entity.api.User
import br.com.brirovio.model.entity.api.User.GrisStatusEnum
import br.com.brirovio.model.entity.api.User.Status
import br.com.brirovio.model.entity.api.driverregister.DriverCreate
import br.com.brirovio.model.entity.api.driverregister.DriverCreate.LastSteps
import br.com.brirovio.util.sharedpref.BrirovioSharedPref
import br.com.brirovio.view.ui.BrirovioViewModel

class SignUpViewModel : BrirovioViewModel() {

    /**
     * When nothing is stored, the getter returns a new empty triple without saving it; the setter
     * persists the whole triple at once.
     */
    var driverCreate: Triple<DriverCreate, User, LastSteps>
        get() = BrirovioSharedPref.driverCreate.get()
            ?: (Triple(DriverCreate(), User(), LastSteps()))
        set(value) {
            BrirovioSharedPref.driverCreate.set(value)
        }

    init {
        // Assigning the property to itself writes the getter's result back, so a fresh empty
        // triple is persisted when nothing was stored at construction.
        driverCreate = driverCreate
    }

    /**
     * The initial helpers look only at the DriverCreate part (first) and the lastSteps helpers
     * only at LastSteps (third); being fulfilled by personal info counts as done for the first
     * stage.
     */
    private fun initialIsCompleted(): Boolean {
        return driverCreate.first.isComplete() || driverCreate.first.isFulfilledByPersonalInfo()
    }

    private fun initialIsInitializedNotCompleted(): Boolean {
        return driverCreate.first.isInitializedNotCompleted() && !driverCreate.first.isFulfilledByPersonalInfo()
    }
    private fun initialIsInitializedNotCompletedByPersonalInfo(): Boolean {
        return driverCreate.first.isInitializedNotCompletedByPersonalInfo()
    }
    private fun initialIsIncomplete(): Boolean {
        return !driverCreate.first.isComplete() && !driverCreate.first.isFulfilledByPersonalInfo()
    }

    private fun lastStepsIsIncomplete(): Boolean {
        return !driverCreate.third.isComplete() && !driverCreate.third.isFulfilledByPersonalInfo()
    }

    private fun lastStepsIsInitializedNotCompletedByPersonalInfo(): Boolean {
        return driverCreate.third.isInitializedNotCompletedByPersonalInfo()
    }

    private fun lastStepsIsInitializedNotCompleted(): Boolean {
        return driverCreate.third.isInitializedNotCompleted() && !driverCreate.third.isFulfilledByPersonalInfo()
    }

    val signUpStep: SignUpStep
        get() {
            val user =
                BrirovioSharedPref.user.get()
                    ?.let {
                        // A draft whose User has no name is treated as never seeded and is rebuilt
                        // entirely from the stored user, including the criminal record image;
                        // otherwise the existing draft is refreshed by updateDriver.
                        if (driverCreate.second.personal_info?.name.isNullOrEmpty()) {
                            driverCreate = driverCreate.copy(
                                first = DriverCreate(
                                    email = it.personal_info?.email,
                                    name = it.personal_info?.name,
                                    phone = it.personal_info?.phone_number,
                                    cpf = it.personal_info?.cpf
                                ),
                                second = it,
                                third = LastSteps(
                                    criminal_record_image = it.personal_info?.criminal_record_image,
                                    macro_sector = it.personal_info?.sectors?.macro_sector?.id,
                                    vehicle_type = it.vehicles_info?.firstOrNull()?.vehicle_type
                                )
                            )
                            driverCreate = driverCreate
                        }else{
                            updateDriver(it)
                        }
                        it
                    }

            // A missing user or any unfinished first stage returns Initial before any user status
            // is consulted, so an active user with an incomplete DriverCreate still lands on
            // Initial.
            return if (user == null || initialIsIncomplete() || initialIsInitializedNotCompletedByPersonalInfo() || initialIsInitializedNotCompleted())
                SignUpStep.Initial
            else if (user.isActive() && user.gris_status == GrisStatusEnum.Expired.state && user.gris_status != GrisStatusEnum.Initial.state)
                SignUpStep.GrisStatus
            else if (initialIsCompleted() && (lastStepsIsIncomplete() || lastStepsIsInitializedNotCompletedByPersonalInfo() || lastStepsIsInitializedNotCompleted()))
                SignUpStep.InitialRegistered
            else if (user.statusEnum == Status.IncompleteData)
                SignUpStep.Status
            else if (user.statusEnum == Status.Active)
                SignUpStep.Done
            else SignUpStep.Validation
        }

    /**
     * Overwrites selected fields of the stored draft with the server user's current values, then
     * saves the triple through the setter.
     */
    private fun updateDriver(user: User) {
        val oldUserVehicle = user.vehicles_info?.getOrNull(0)
        val newUserVehicle = driverCreate.second.vehicles_info?.getOrNull(0)
        // Only type and id of the draft's first vehicle are refreshed; a draft with no vehicle
        // gets none added, and a user without vehicles sets both to null.
        newUserVehicle?.vehicle_type = oldUserVehicle?.vehicle_type
        newUserVehicle?.id = oldUserVehicle?.id

        // These assignments take effect only when the draft user already has a personal_info
        // object, because of the safe calls.
        driverCreate.second.personal_info?.criminal_record_image = user.personal_info?.criminal_record_image
        driverCreate.second.personal_info?.phone_number = user.personal_info?.phone_number
        driverCreate.second.personal_info?.email = user.personal_info?.email
        driverCreate.second.personal_info?.name = user.personal_info?.name
        driverCreate.second.code = user.code

        driverCreate.first.email = user.personal_info?.email
        driverCreate.first.name = user.personal_info?.name
        driverCreate.first.phone = user.personal_info?.phone_number
        driverCreate.first.cpf = user.personal_info?.cpf

        // Unlike the seeding branch, this path leaves the LastSteps criminal record image
        // untouched.
        driverCreate.third.macro_sector = user.personal_info?.sectors?.macro_sector?.id
        driverCreate.third.vehicle_type = user.vehicles_info?.firstOrNull()?.vehicle_type

        driverCreate = driverCreate
    }

    /**
     * Values returned by signUpStep, one per screen the flow can route to.
     */
    enum class SignUpStep {
        Initial,
        InitialRegistered,
        Status,
        GrisStatus,
        Validation,
        Done
    }
}
