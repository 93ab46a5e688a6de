// Stand-in for MPAndroidChart's AxisBase: labels, grid and lower bound of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true, drawLabels = true;
    private IAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private Float axisMinimum;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    /** Without a formatter set, values show as plain numbers. */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : (value, axis) -> value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }

    public void setValueFormatter(IAxisValueFormatter f) { valueFormatter = f; }

    public int getLabelCount() { return labelCount; }

    /** Kept within 2..25, as the library does. */
    public void setLabelCount(int count) { labelCount = Math.max(2, Math.min(25, count)); }

    /** NaN until set: the chart then starts at the data's smallest value. */
    public float getAxisMinimum() { return axisMinimum == null ? Float.NaN : axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }
}
