/*
 * Reads a driver's license image into typed fields and scores how many of them look valid. fromOCR
 * decodes the file into a bitmap, asks each region of DriverLicenseLayout for text, digits,
 * letters, a date or a face count, and then frees the bitmap. calculateScore passes one pass/fail
 * check per field to sumFieldWeight. The same object is Parcelable and is written and read field
 * by field in a fixed order so it can be passed between Android components.
 */
package br.com.brirovio.util.ocr

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.digits
import br.com.brirovio.util.letters
import br.com.brirovio.util.ocr.layout.DriverLicenseLayout
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.isValid
import br.com.brirovio.view.ui.camera.ValidationResult
import java.io.File
import java.util.Date

data class DriverLicenseOCR(
    val file: File,
    val face: Int,
    val name: String? = null,
    val cpf: String? = null,
    val birthDate: Date? = null,
    val idNumber: String? = null,
    val idEmitter: String? = null,
    val idState: String? = null,
    val category: String? = null,
    val number: String? = null,
    val validDate: Date? = null,
    val firstLicenseDate: Date? = null
) : ValidationResult(), Parcelable {

    /**
     * Each of the eleven checks is a single boolean. face counts only when exactly one face was
     * detected, so zero or several faces add no weight, and the three dates pass merely by having
     * been parsed.
     */
    override fun calculateScore() {
        sumFieldWeight(face == 1)
        sumFieldWeight(isValid(name, Validator.Name))
        sumFieldWeight(isValid(cpf, Validator.CPF))
        sumFieldWeight(birthDate != null)
        sumFieldWeight(isValid(idNumber, Validator.RG))
        sumFieldWeight(isValid(idEmitter, Validator.RGEmitter))
        sumFieldWeight(isValid(idState, Validator.BRState))
        sumFieldWeight(isValid(category, Validator.DriverLicenseCategory))
        sumFieldWeight(isValid(number, Validator.DriverLicenseNumber))
        sumFieldWeight(validDate != null)
        sumFieldWeight(firstLicenseDate != null)
    }

    companion object {
        fun fromOCR(file: File): DriverLicenseOCR {
            val documentLayout = DriverLicenseLayout()
            // For a file whose extension is pdf, no bitmap is decoded, so every region receives
            // null: all text and date fields come back null and face is 0.
            val bmp = if (IOUtils.getFileExtension(Uri.fromFile(file)) != "pdf") {
                BitmapFactory.decodeFile(file.absolutePath)
            } else {
                null
            }

            // The ID field is read once and split into three values that fill idNumber, idEmitter
            // and idState.
            val idDoc = documentLayout.idDoc.text(bmp).parseIdDoc()

            val result =
                DriverLicenseOCR(
                    file = file,
                    face = documentLayout.face.face(bmp),
                    name = documentLayout.name.capitalWords(bmp),
                    cpf = documentLayout.cpf.digits(bmp),
                    birthDate = documentLayout.birthDate.date(bmp),
                    idNumber = idDoc.first,
                    idEmitter = idDoc.second,
                    idState = idDoc.third,
                    category = documentLayout.category.letters(bmp),
                    number = documentLayout.number.digits(bmp),
                    validDate = documentLayout.validDate.date(bmp),
                    firstLicenseDate = documentLayout.firstLicenseDate.date(bmp)
                )

            // Recycled only after every region has been cropped from it; the result holds strings
            // and dates, not the bitmap.
            bmp?.recycle()
            return result
        }

        // Splits the ID field into number (digits), emitter and state (last two letters)
        private fun String?.parseIdDoc(): Triple<String?, String?, String?> {
            // Example: if letters yields SSPSP, the state is SP and the emitter is SSP; two or
            // fewer letters leave both null, while number still holds the digits.
            var stateUF: String? = null
            var emitter: String? = null
            val number: String? = this?.digits()

            if (this != null) {
                this.letters()?.let {
                    if (it.length > 2) {
                        stateUF = it.takeLast(2)
                        emitter = it.take(it.length - 2)
                    }
                }
            }
            return Triple(number, emitter, stateUF)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DriverLicenseOCR> =
            object : Parcelable.Creator<DriverLicenseOCR> {
                // Reads must follow the order used in writeToParcel exactly; File and Date travel
                // as Serializable, and these casts fail if the order drifts.
                override fun createFromParcel(parcel: Parcel): DriverLicenseOCR {
                    return DriverLicenseOCR(
                        parcel.readSerializable() as File,
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as Date?,
                        parcel.readSerializable() as Date?
                    )
                }

                override fun newArray(size: Int): Array<DriverLicenseOCR?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the contract that createFromParcel mirrors; a new constructor field must
     * be added at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(file)
        parcel.writeInt(face)
        parcel.writeString(name)
        parcel.writeString(cpf)
        parcel.writeSerializable(birthDate)
        parcel.writeString(idNumber)
        parcel.writeString(idEmitter)
        parcel.writeString(idState)
        parcel.writeString(category)
        parcel.writeString(number)
        parcel.writeSerializable(validDate)
        parcel.writeSerializable(firstLicenseDate)
    }

}
