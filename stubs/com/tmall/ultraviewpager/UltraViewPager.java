// Stand-in for the UltraViewPager library's UltraViewPager: a RelativeLayout around an androidx
// ViewPager that pages by itself on a timer, can wrap to the first page, and draws a row of dots.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode { HORIZONTAL }

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoScroll = this::showNextPage;
    private Indicator indicator;
    private boolean infiniteLoop;
    private int intervalMs;

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollMode(ScrollMode scrollMode) {
        // Only horizontal paging exists, which is what ViewPager does.
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Indicator initIndicator() {
        indicator = new Indicator();
        return indicator;
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    public void setAutoScroll(int intervalMs) {
        this.intervalMs = intervalMs;
        handler.removeCallbacks(autoScroll);
        if (intervalMs > 0) {
            handler.postDelayed(autoScroll, intervalMs);
        }
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private void showNextPage() {
        int count = pageCount();
        int next = viewPager.getCurrentItem() + 1;
        if (next < count) {
            viewPager.setCurrentItem(next);
        } else if (infiniteLoop && count > 1) {
            // Wrapping here jumps the plain ViewPager straight back to page 0, while the library's
            // loop mode wraps the adapter so paging keeps moving forward.
            viewPager.setCurrentItem(0);
        }
        handler.postDelayed(autoScroll, intervalMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScroll); // a closed screen must not keep the timer running
        super.onDetachedFromWindow();
    }

    public class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float dp = getResources().getDisplayMetrics().density;
        private final float step = 14 * dp;
        private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        Indicator() {
            super(UltraViewPager.this.getContext());
            // The dots are a fixed white with a 4dp radius in this stub, while the library's
            // indicator takes its colours and radius from setters on the indicator.
            paint.setColor(0xFFFFFFFF);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    invalidate();
                }
            });
        }

        public Indicator setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public void build() {
            if (getParent() != null) {
                return;
            }
            LayoutParams params = new LayoutParams(Math.round(pageCount() * step), Math.round(step));
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
            params.addRule(horizontal == Gravity.LEFT ? ALIGN_PARENT_LEFT
                    : horizontal == Gravity.RIGHT ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
            params.addRule(vertical == Gravity.TOP ? ALIGN_PARENT_TOP
                    : vertical == Gravity.BOTTOM ? ALIGN_PARENT_BOTTOM : CENTER_VERTICAL);
            int margin = Math.round(8 * dp);
            params.setMargins(margin, margin, margin, margin);
            UltraViewPager.this.addView(this, params);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < pageCount(); i++) {
                paint.setStyle(i == viewPager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(step * i + step / 2, step / 2, 4 * dp, paint);
            }
        }
    }
}
