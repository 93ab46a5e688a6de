package br.com.brirovio.util.validation

object RGValidator {

    /**
     * 5 to 14 characters in total: 4 to 13 digits, then a final digit or X.
     */
    private val ID_NUMBER = Regex("[0-9]{4,13}[0-9Xx]")
    /**
     * Letters only, 2 to 10 of them, in either case; a hyphenated form such as "SSP-SP" fails.
     */
    private val ID_EMITTER = Regex("[A-Za-z]{2,10}")

    // RG formats vary by state: 5 to 14 characters once dots, hyphens and spaces are removed,
    // digits only except for a final check digit that may be X.
    fun isValidIdNumber(input: String?) = input?.filterNot { it == '.' || it == '-' || it == ' ' }?.let(ID_NUMBER::matches) == true

    // Issuing body acronym, e.g. SSP, DETRAN, IFP.
    fun isValidIdEmitter(input: String?) = input?.trim()?.let(ID_EMITTER::matches) == true
}
