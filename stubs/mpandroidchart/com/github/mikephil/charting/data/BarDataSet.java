// Stand-in for MPAndroidChart's BarDataSet: a labelled list of bars in one colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = 0xFF8CEAFF;
    /**
     * Entries here carry no icon, so this flag changes nothing, while the library draws entry
     * icons when it is set.
     */
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
        this.label = label;
    }

    @Override
    public String getLabel() { return label; }

    @Override
    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    @Override
    public int getEntryCount() { return entries.size(); }

    @Override
    public BarEntry getEntryForIndex(int index) { return entries.get(index); }
}
