/*
 * Formats integer scores and double prices as display text, the prices in Brazilian currency style
 * without the symbol.
 */
package br.com.brirovio.util;

import java.text.NumberFormat;
import java.util.Locale;

public class AmountUtil {

    public static String convert(Integer scoreAmount) {
        String amount = String.valueOf(scoreAmount).replaceAll("\\D+", "");
        // The dot goes at the very end: 150 gives "150.", and -5 gives "5." because the minus sign
        // is stripped.
        return (new StringBuilder(amount)).insert(amount.length(), ".").toString();
    }

    public static String getPriceFormat(Double price) {
        NumberFormat numberFormat =  NumberFormat.getCurrencyInstance(new Locale("pt", "BR"));
        return numberFormat.format(price)
                .replaceAll("[A-Z]", "")
                .replace("$", "");
    }
}
