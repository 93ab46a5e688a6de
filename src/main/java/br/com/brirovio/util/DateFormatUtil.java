/*
 * Reformats a date string by parsing it with one SimpleDateFormat pattern and printing the result
 * with another.
 */
package br.com.brirovio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    public String dateFormat(String valueDate, String initPatern, String finalPatern) {
        SimpleDateFormat simpledate = new SimpleDateFormat(initPatern);
        Date data = null;

        try {
            // On a parse failure an IllegalArgumentException carrying the parse error is thrown.
            data = simpledate.parse(valueDate);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException("Unparseable date: " + valueDate, e);
        }
        // Both patterns use the default locale; for example, yyyy-MM-dd as the first pattern and
        // dd/MM/yyyy as the second reorder the same day, month and year fields.
        SimpleDateFormat s = new SimpleDateFormat(finalPatern);
        return s.format(data);
    }
}
