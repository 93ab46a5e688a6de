// Stand-in for MPAndroidChart's BarChart: a View that keeps its data and settings and draws plain bars with their
// x labels (no touch, zoom or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow, drawValueAboveBar = true, pinchZoom, drawGridBackground = true;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public Legend getLegend() { return legend; }

    public Description getDescription() { return description; }

    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * These three flags are only stored and onDraw never reads them, while MPAndroidChart draws
     * bar shadows, allows pinch zoom and fills the grid background.
     */
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }

    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) return;
        float text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, xAxis.getTextSize(), getResources().getDisplayMetrics());
        float bottom = getHeight() - getPaddingBottom() - (xAxis.isDrawLabelsEnabled() ? text * 1.5f : 0);
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (maxX - minX + 1);
        float top = maxY * (1 + axisLeft.getSpaceTop() / 100f);
        paint.setTextSize(text);
        paint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float mid = getPaddingLeft() + (e.getX() - minX + 0.5f) * slot;
                float half = slot * data.getBarWidth() / 2;
                paint.setColor(set.getColor());
                canvas.drawRect(mid - half, top > 0 ? bottom - (bottom - getPaddingTop()) * e.getY() / top : bottom, mid + half, bottom, paint);
                // Labels always go under the bars here, whatever getXAxis().getPosition() returns,
                // while the library places them at that position, which is TOP by default.
                if (xAxis.isDrawLabelsEnabled()) {
                    paint.setColor(0xFF000000);
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis), mid, getHeight() - getPaddingBottom() - text * 0.3f, paint);
                }
            }
        }
    }
}
