/*
 * Extracts identity-card fields from a front and a back image by reading them under two fixed
 * layouts, and keeps whichever reading scores higher. fromOCR runs the layout-2 reader and then
 * the layout-1 reader. Each reader decodes both files into bitmaps and reads text, dates and face
 * presence through the members of its layout objects. It then cleans the text with the private
 * parse helpers and builds an RgOCR. The score comes from calculateScore, which passes one
 * pass/fail check per field to the inherited sumFieldWeight. Bitmaps live only inside one reader
 * call and are recycled once its result is built.
 */
package br.com.brirovio.util.ocr

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Parcelable
import br.com.brirovio.util.IOUtils
import br.com.brirovio.util.capitalizeWords
import br.com.brirovio.util.digits
import br.com.brirovio.util.letters
import br.com.brirovio.util.lettersOrWhitespace
import br.com.brirovio.util.ocr.layout.RG1BackLayout
import br.com.brirovio.util.ocr.layout.RG1FrontLayout
import br.com.brirovio.util.ocr.layout.RG2BackLayout
import br.com.brirovio.util.ocr.layout.RG2FrontLayout
import br.com.brirovio.util.validation.Validator
import br.com.brirovio.util.validation.isValid
import br.com.brirovio.view.ui.camera.ValidationResult
import kotlinx.parcelize.Parcelize
import java.io.File
import java.util.Date
import java.util.Locale

/**
 * Holds one reading result: the two source files plus every extracted field, all defaulting to
 * null so a result can be built from the files alone.
 */
@Parcelize
data class RgOCR(
    val front: File,
    val back: File,
    /**
     * 0 - no face
     * 1 - has face
     */
    val face: Int = 0,
    val name: String? = null,
    val birthDate: Date? = null,
    val birthCity: String? = null,
    val birthState: String? = null,
    val parents: List<String>? = null,
    val emitter: String? = null,
    val emitterState: String? = null,
    val cpf: String? = null,
    val idNumber: String? = null,
    val idDate: Date? = null
) : ValidationResult(), Parcelable {

    companion object {
        fun fromOCR(front: File, back: File): RgOCR {
            val rg2Value = fromOCRLayout2(front, back)
            val rg1Value = fromOCRLayout1(front, back)
            // The comparison is strict, so on equal scores the layout-2 result wins; both readers
            // always run, so a non-PDF file is decoded once per reader.
            return if (rg1Value.getScore() > rg2Value.getScore())
                rg1Value else rg2Value
        }

        // Caso seja possível encontrar algum separador
        private fun parseBirthPlace(birthPlaceStr: String?): Pair<String?, String?> {
            var city: String? = null
            var state: String? = null
            try {
                // With a dash, the first piece is the city and the second the state, and any
                // further pieces are dropped; e.g. "Rio de Janeiro - RJ" splits into "Rio de
                // Janeiro " and " RJ" before cleanup.
                if (birthPlaceStr?.contains("-") == true) {
                    val split = birthPlaceStr.split("-")
                    city = split.getOrNull(0)
                    state = split.getOrNull(1)
                } else {
                    // Without a dash, the last two characters are taken as the state, e.g.
                    // "Niteroi RJ" gives "RJ" and "Niteroi "; input shorter than two characters
                    // makes take throw on a negative count, which the catch turns into a null
                    // pair.
                    state = birthPlaceStr?.takeLast(2)
                    city = birthPlaceStr?.take(birthPlaceStr.length - 2)
                }
                // Cleanup runs after the branch so both split styles are normalized the same way.
                city = city?.trim()?.lettersOrWhitespace()?.capitalizeWords()
                state = state?.uppercase(Locale.ROOT)
                    ?.trim()?.letters()
            } catch (e: Exception) {
                city = null
                state = null
            }
            return city to state
        }

        /**
         * Same split rule as parseBirthPlace, but the first piece is the issuing body and both
         * parts are uppercased and kept to letters; e.g. "SSP-SP" splits into "SSP" and "SP".
         */
        private fun parseEmitterRg2(emitterStr: String?): Pair<String?, String?> {
            var emitter: String? = null
            var state: String? = null
            try {
                if (emitterStr?.contains("-") == true) {
                    val split = emitterStr.split("-")
                    emitter = split.getOrNull(0)
                    state = split.getOrNull(1)
                } else {
                    state = emitterStr?.takeLast(2)
                    emitter = emitterStr?.take(emitterStr.length - 2)
                }
                emitter = emitter?.uppercase(Locale.ROOT)
                    ?.trim()?.letters()
                state = state?.uppercase(Locale.ROOT)
                    ?.trim()?.letters()
            } catch (e: Exception) {
                emitter = null
                state = null
            }
            return emitter to state
        }

        /**
         * One name per line: null input gives an empty list, blank lines are dropped, and each
         * remaining line is trimmed and capitalized.
         */
        private fun parseParents(parentsStr: String?): List<String> {
            return parentsStr?.split("\n").orEmpty()
                .filter { it.isNotBlank() }
                .map { it.trim().capitalizeWords() }
        }

        private fun parseIdNumber(idNumberStr: String?): String? {
            // The predicate accepts any non-whitespace character, so this keeps everything up to
            // the first whitespace; e.g. "12.345.678-9 SSP" keeps "12.345.678-9", which digits()
            // then reduces.
            val rgRaw = idNumberStr?.takeWhile { it.isDigit() || it == '.' || !it.isWhitespace() }

            return rgRaw?.digits()?.trim()
        }

        private fun fromOCRLayout1(front: File, back: File): RgOCR {
            val frontLayout = RG1FrontLayout()
            val backLayout = RG1BackLayout()

            // A PDF side gets a null bitmap, so every region read from that side receives null.
            val frontIsPdf = IOUtils.getFileExtension(Uri.fromFile(front)) == "pdf"
            val backIsPdf = IOUtils.getFileExtension(Uri.fromFile(back)) == "pdf"

            // decodeFile also returns null when the file cannot be decoded.
            val frontBitmap = if (frontIsPdf) null else BitmapFactory.decodeFile(front.absolutePath)
            val backBitmap = if (backIsPdf) null else BitmapFactory.decodeFile(back.absolutePath)

            // Back
            val (birthCity, birthState) = parseBirthPlace(backLayout.birthPlace.text(backBitmap))

            // Front
            val faceDetected = frontLayout.face.face(frontBitmap)
            val emitter = frontLayout.emitter.text(frontBitmap)
            val emitterState = frontLayout.emitterState.text(frontBitmap)

            // In this layout only face and issuer come from the front; name, id data, parents,
            // birth date and CPF are all read from the back.
            val name = backLayout.name.capitalWords(backBitmap)
            val idNumber = parseIdNumber(backLayout.idNumber.text(backBitmap))
            val idDate = backLayout.idDate.date(backBitmap)
            val parents = parseParents(backLayout.parents.text(backBitmap))
            val birthDate = backLayout.birthDate.date(backBitmap)

            val cpf = (backLayout.cpf.digits(backBitmap))


            val rgOCR = RgOCR(
                front,
                back,
                faceDetected,
                name,
                birthDate,
                birthCity,
                birthState,
                parents,
                emitter,
                emitterState,
                cpf,
                idNumber,
                idDate
            )

            // Recycled only after every region has been read; the result keeps strings and dates,
            // not the bitmaps.
            frontBitmap?.recycle()
            backBitmap?.recycle()
            return rgOCR
        }

        private fun fromOCRLayout2(front: File, back: File): RgOCR {
            val frontLayout = RG2FrontLayout()
            val backLayout = RG2BackLayout()

            val frontIsPdf = IOUtils.getFileExtension(Uri.fromFile(front)) == "pdf"
            val backIsPdf = IOUtils.getFileExtension(Uri.fromFile(back)) == "pdf"

            val frontBitmap = if (frontIsPdf) null else BitmapFactory.decodeFile(front.absolutePath)
            val backBitmap = if (backIsPdf) null else BitmapFactory.decodeFile(back.absolutePath)


            // Front
            val (birthCity, birthState) = parseBirthPlace(frontLayout.birthPlace.text(frontBitmap))
            // Layout 2 reads issuer and issuer state from one region, so they are split here
            // instead of read separately.
            val (emitter, emitterState) = parseEmitterRg2(frontLayout.emitter.text(frontBitmap))
            val faceDetected = frontLayout.face.face(frontBitmap)
            val name = frontLayout.name.capitalWords(frontBitmap)
            val parents = parseParents(frontLayout.parents.text(frontBitmap))

            // Verso
            val idNumber = parseIdNumber(backLayout.idNumber.text(backBitmap))
            val idDate = backLayout.idDate.date(backBitmap)

            // Utilizando sempre digitos
            val cpf = (backLayout.cpf.digits(backBitmap))

            val birthDate = frontLayout.birthDate.date(frontBitmap)

            val rgOCR = RgOCR(
                front,
                back,
                faceDetected,
                name,
                birthDate,
                birthCity,
                birthState,
                parents,
                emitter,
                emitterState,
                cpf,
                idNumber,
                idDate
            )

            frontBitmap?.recycle()
            backBitmap?.recycle()

            return rgOCR
        }


    }

    /**
     * Each of the eleven fields contributes one check to sumFieldWeight; face counts only when it
     * is exactly 1.
     */
    override fun calculateScore() {
        sumFieldWeight(face == 1)

        sumFieldWeight(name.isValid(Validator.Name))

        sumFieldWeight(cpf.isValid(Validator.CPF))

        sumFieldWeight(birthDate != null)

        sumFieldWeight(birthCity.isValid(Validator.NotEmpty))

        sumFieldWeight(birthState.isValid(Validator.BRState))

        sumFieldWeight(idNumber.isValid(Validator.RG))

        sumFieldWeight(idDate != null)

        sumFieldWeight(emitter.isValid(Validator.RGEmitter))

        sumFieldWeight(emitterState.isValid(Validator.BRState))

        // An empty list, which parseParents returns when no text was read, fails the same way as
        // null.
        sumFieldWeight(!parents.isNullOrEmpty())
    }
}
