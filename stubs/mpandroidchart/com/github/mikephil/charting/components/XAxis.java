// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle;

    public XAxisPosition getPosition() { return position; }

    public void setPosition(XAxisPosition p) { position = p; }

    public float getLabelRotationAngle() { return labelRotationAngle; }

    /**
     * The angle is only stored, and the stub chart never rotates its labels.
     */
    public void setLabelRotationAngle(float angle) { labelRotationAngle = angle; }
}
