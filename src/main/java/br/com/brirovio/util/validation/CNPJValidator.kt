package br.com.brirovio.util.validation

object CNPJValidator {

    /**
     * Weights for the second check digit; the first uses the same string from its second character
     * (5, 4, 3, 2, 9, …).
     */
    private const val WEIGHTS = "6543298765432"

    // 14 digits (mask allowed), not all equal, with the two mod-11 check digits.
    fun isValid(input: String?): Boolean {
        val d = input?.filter(Char::isDigit)?.map(Char::digitToInt) ?: return false
        if (d.size != 14 || d.distinct().size == 1) return false
        fun check(n: Int): Int {
            // For n = 12 the weights start at index 1, and for n = 13 at index 0.
            val rest = d.take(n).withIndex().sumOf { (i, v) -> v * WEIGHTS[i + 13 - n].digitToInt() } % 11
            // A remainder of 0 or 1 gives a check digit of 0.
            return if (rest < 2) 0 else 11 - rest
        }
        return check(12) == d[12] && check(13) == d[13]
    }
}
