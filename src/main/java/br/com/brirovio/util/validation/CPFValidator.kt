package br.com.brirovio.util.validation

object CPFValidator {

    // 11 digits (mask allowed), not all equal, with the two mod-11 check digits.
    fun isValid(input: String?): Boolean {
        val d = input?.filter(Char::isDigit)?.map(Char::digitToInt) ?: return false
        if (d.size != 11 || d.distinct().size == 1) return false
        // Weights run from n+1 down to 2 (10..2, then 11..2); sum * 10 mod 11, with 10 mapped to 0
        // by the final mod 10.
        fun check(n: Int) = (d.take(n).withIndex().sumOf { (i, v) -> v * (n + 1 - i) } * 10 % 11) % 10
        return check(9) == d[9] && check(10) == d[10]
    }
}
