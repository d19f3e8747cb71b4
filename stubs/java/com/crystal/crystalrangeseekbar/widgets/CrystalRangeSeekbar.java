// Stand-in for the unserved crystalrangeseekbar library: a two-thumb range bar. It keeps a range
// (min/max) and a selection inside it, draws the bar and both thumbs with the sizes that
// getBarHeight/getThumbHeight/getThumbWidth give, moves the nearer thumb on touch and tells its
// listener the selection as whole numbers (Longs).
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private float minValue = 0;
    private float maxValue = 100;
    private float selectedMin = 0;
    private float selectedMax = 100;
    // Start values waiting for apply(); null keeps the current selection.
    private Float minStartValue;
    private Float maxStartValue;
    private int pressedThumb = THUMB_NONE;
    private OnRangeSeekbarChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int barColor = Color.rgb(0xCC, 0xCC, 0xCC);
    private final int accentColor;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs is only handed to View: this stub reads none of the library's own XML attributes for
     * range, start values or colors, unlike the library, which reads them from the layout.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            accentColor = value.data;
        } else {
            accentColor = Color.rgb(0xFF, 0x40, 0x81);
        }
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /**
     * Selects the start values given since the last apply (or keeps the current ends), held inside
     * the range with min not above max, redraws and tells the listener.
     */
    public void apply() {
        float min = clamp(minStartValue != null ? minStartValue : selectedMin);
        float max = clamp(maxStartValue != null ? maxStartValue : selectedMax);
        if (min > max) {
            min = max;
        }
        selectedMin = min;
        selectedMax = max;
        minStartValue = null;
        maxStartValue = null;
        invalidate();
        notifyListener();
    }

    public Number getSelectedMinValue() {
        return Math.round((double) selectedMin);
    }

    public Number getSelectedMaxValue() {
        return Math.round((double) selectedMax);
    }

    /** The listener hears the current selection at once, then every change. */
    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    protected float getBarHeight() {
        return dp(4);
    }

    protected float getThumbHeight() {
        return dp(20);
    }

    protected float getThumbWidth() {
        return dp(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) Math.ceil(Math.max(getThumbHeight(), getBarHeight()))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(Math.max(wanted, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float barHeight = getBarHeight();
        float thumbWidth = getThumbWidth();
        float thumbHeight = getThumbHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = barLeft();
        float right = barRight();
        float minX = xOf(selectedMin);
        float maxX = xOf(selectedMax);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        rect.set(left, centerY - barHeight / 2, right, centerY + barHeight / 2);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, paint);

        paint.setColor(accentColor);
        rect.set(minX, centerY - barHeight / 2, maxX, centerY + barHeight / 2);
        canvas.drawRect(rect, paint);

        drawThumb(canvas, minX, centerY, thumbWidth, thumbHeight, pressedThumb == THUMB_MIN);
        drawThumb(canvas, maxX, centerY, thumbWidth, thumbHeight, pressedThumb == THUMB_MAX);
    }

    private void drawThumb(Canvas canvas, float x, float centerY, float width, float height, boolean pressed) {
        rect.set(x - width / 2, centerY - height / 2, x + width / 2, centerY + height / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(accentColor);
        canvas.drawOval(rect, paint);
        // A white core marks the thumb; it shrinks while the thumb is held.
        float inset = Math.min(width, height) * (pressed ? 0.35f : 0.25f);
        rect.inset(inset, inset);
        paint.setColor(Color.WHITE);
        canvas.drawOval(rect, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = nearerThumb(x);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
                moveThumb(x);
                pressedThumb = THUMB_NONE;
                setPressed(false);
                invalidate();
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                pressedThumb = THUMB_NONE;
                setPressed(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int nearerThumb(float x) {
        float minX = xOf(selectedMin);
        float maxX = xOf(selectedMax);
        float toMin = Math.abs(x - minX);
        float toMax = Math.abs(x - maxX);
        if (toMin < toMax) {
            return THUMB_MIN;
        }
        if (toMax < toMin) {
            return THUMB_MAX;
        }
        // Both thumbs at one place: the side of the touch decides.
        return x < minX ? THUMB_MIN : THUMB_MAX;
    }

    private void moveThumb(float x) {
        if (pressedThumb == THUMB_NONE) {
            return;
        }
        float width = barRight() - barLeft();
        float fraction = width > 0 ? (x - barLeft()) / width : 0;
        fraction = Math.max(0, Math.min(1, fraction));
        float value = clamp(Math.round(minValue + fraction * (maxValue - minValue)));
        float oldMin = selectedMin;
        float oldMax = selectedMax;
        if (pressedThumb == THUMB_MIN) {
            selectedMin = Math.min(value, selectedMax);
        } else {
            selectedMax = Math.max(value, selectedMin);
        }
        invalidate();
        if (oldMin != selectedMin || oldMax != selectedMax) {
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(getSelectedMinValue(), getSelectedMaxValue());
        }
    }

    private float clamp(float value) {
        if (maxValue <= minValue) {
            return minValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float barLeft() {
        return getPaddingLeft() + getThumbWidth() / 2;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - getThumbWidth() / 2;
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        float fraction = span > 0 ? (value - minValue) / span : 0;
        return barLeft() + fraction * (barRight() - barLeft());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
