// Stand-in for relex's CircleIndicator: one dot per ViewPager page, the current page's dot fully opaque.
package me.relex.circleindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library, the layout's own indicator attributes in attrs are not read: each dot is a
 * fixed white oval, 5dp wide, with 5dp side margins.
 */
public class CircleIndicator extends LinearLayout {
    private final ViewPager.OnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) { select(position); }
    };

    public CircleIndicator(Context context) { this(context, null); }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Draws a dot for each page of the pager's adapter (set it first) and follows the page changes. */
    public void setViewPager(ViewPager pager) {
        removeAllViews();
        int size = Math.round(5 * getResources().getDisplayMetrics().density);
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(0xFFFFFFFF);
            View v = new View(getContext());
            v.setBackground(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size, 0, size, 0);
            addView(v, lp);
        }
        pager.removeOnPageChangeListener(listener);
        pager.addOnPageChangeListener(listener);
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
    }
}
