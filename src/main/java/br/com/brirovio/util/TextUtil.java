/*
 * Bolds the part of a label before its colon and maps a job type code to a translated string
 * resource.
 */
package br.com.brirovio.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

import br.com.brirovio.model.service.ULog;
import br.com.brirovio.util.sharedpref.BrirovioSharedPref;

public class TextUtil {

    public static void setBold(TextView rowView) {
        String labelStr = rowView.getText().toString();
        if (labelStr.contains(":")) {
            Spannable spannable = new SpannableString(labelStr);
            // Only the text before the first colon is bold, so "Status: open" bolds "Status"; a
            // label with no colon is left as is.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, labelStr.indexOf(":"), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            rowView.setText(spannable);
        }
    }

    public static String jobTypeTranslate(String input, Context context) {
        String translateString = "";
        String key = "job_type_" + input.toLowerCase();
        try {
            //Try to translate the job type from resource of strings.xml
            int resId = context.getResources().getIdentifier(key, "string", context.getPackageName());
            // The key is built from the lowercased input, so DELIVERY looks up job_type_delivery.
            // An unknown key gives id 0, so getString throws, and an empty string is returned
            // after a backend error log.
            translateString = context.getString(resId);
        } catch (Throwable ex) {
            RoomDBHelper.Companion.appDatabase(context);
            ULog.backendError(BrirovioSharedPref.getUserPhone(), "jobTypeTranslate error, jobType=" + input);
        }

        return translateString;
    }
}
