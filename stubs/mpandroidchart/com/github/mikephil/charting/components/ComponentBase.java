// Stand-in for MPAndroidChart's ComponentBase: what every chart part (axis, legend, description) has.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getTextSize() { return textSize; }

    /**
     * Kept as given; MPAndroidChart clamps it to 6..24 dp.
     */
    public void setTextSize(float size) { textSize = size; }
}
