/*
 * Base dialog fragment whose date picker opens on the current date and hands the chosen date to
 * the subclass's onDateSet.
 */
package br.com.brirovio.util;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public abstract class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        
        final Calendar calendario = Calendar.getInstance();
        final int ano = calendario.get(Calendar.YEAR);
        // Calendar months are zero-based, which is also what DatePickerDialog expects, so the
        // value is passed as is.
        final int mes = calendario.get(Calendar.MONTH);
        final int dia = calendario.get(Calendar.DAY_OF_MONTH);

        return new DatePickerDialog(getActivity(), this, ano, mes, dia);
    }

    @Override
    public abstract void onDateSet(DatePicker view, int year, int month, int dayOfMonth);
}
