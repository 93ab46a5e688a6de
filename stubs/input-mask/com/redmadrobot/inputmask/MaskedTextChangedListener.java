// Stand-in for redmadrobot's input-mask MaskedTextChangedListener: keeps an EditText in a mask such as
// "([00]) [00000]-[0000]", where inside [] a 0 is a required digit and a 9 an optional one, and every other
// character is written as is; reports the digits typed and whether all required ones are there.
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {
    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean editing;

    public MaskedTextChangedListener(String format, EditText field) { this(format, field, null); }

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    /** Makes the listener the field's text and focus listener. */
    public static MaskedTextChangedListener installOn(EditText field, String format, ValueListener valueListener) {
        MaskedTextChangedListener l = new MaskedTextChangedListener(format, field, valueListener);
        field.addTextChangedListener(l);
        field.setOnFocusChangeListener(l);
        return l;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable text) {
        if (editing) return;
        StringBuilder formatted = new StringBuilder(), extracted = new StringBuilder();
        String in = text.toString();
        int i = 0, required = 0, placed = 0;
        boolean group = false, open = true;
        for (char c : format.toCharArray()) {
            if (c == '[' || c == ']') {
                group = c == '[';
            } else if (group && (c == '0' || c == '9')) {
                if (c == '0') required++;
                while (open && i < in.length() && !Character.isDigit(in.charAt(i))) i++;
                if (open && i < in.length()) {
                    formatted.append(in.charAt(i));
                    extracted.append(in.charAt(i++));
                    if (c == '0') placed++;
                } else {
                    open = false;
                }
            } else if (open) {
                // A fixed character is written only when a digit still follows it.
                int next = i;
                while (next < in.length() && !Character.isDigit(in.charAt(next))) next++;
                if (next < in.length()) {
                    formatted.append(c);
                    if (in.charAt(i) == c) i++;
                } else {
                    open = false;
                }
            }
        }
        if (!formatted.toString().equals(in)) {
            editing = true;
            text.replace(0, text.length(), formatted);
            // The caret always goes to the end; the library keeps it at the edit point.
            field.setSelection(text.length());
            editing = false;
        }
        if (valueListener != null) valueListener.onTextChanged(placed == required, extracted.toString(), formatted.toString());
    }

    /** Gaining focus puts the current text through the mask again. */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) afterTextChanged(field.getText());
    }
}
