package br.com.brirovio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

    /**
     * Parses valueDate with initPatern and reformats it with finalPatern; both patterns follow
     * SimpleDateFormat syntax.
     */
    public String dateFormat(String valueDate, String initPatern, String finalPatern) {
        SimpleDateFormat simpledate = new SimpleDateFormat(initPatern);
        Date data = null;

        try {
            // On a parse failure data stays null and the format call below throws.
            data = simpledate.parse(valueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat s = new SimpleDateFormat(finalPatern);
        return s.format(data);
    }
}
