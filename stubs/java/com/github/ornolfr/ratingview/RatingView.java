// Stand-in for the unserved ratingview library: a row of five stars filled up to the rating it
// keeps (fractions fill part of a star). A touch sets a whole-star rating, unless the layout marks
// the view android:isIndicator="true" (display only, as in lists).
package com.github.ornolfr.ratingview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RatingView extends View {
    /**
     * This stub always draws five stars in fixed colours; the library lets a layout set the star
     * count and the empty, half and filled star drawables.
     */
    private static final int NUM_STARS = 5;

    private float rating;
    private final boolean indicator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final int emptyColor = Color.rgb(0xDD, 0xDD, 0xDD);
    private final int filledColor = Color.rgb(0xFF, 0xC1, 0x07);

    public RatingView(Context context) {
        this(context, null);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only android:isIndicator is read here. The library reads its own app attributes, such as
        // is_indicator and rating, and this stub ignores them, so an initial rating set in a
        // layout does not show.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.isIndicator}, defStyleAttr, 0);
        indicator = a.getBoolean(0, false);
        a.recycle();
        paint.setStyle(Paint.Style.FILL);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float size = dp(20);
        float gap = gapFor(size);
        int wantedWidth = (int) Math.ceil(NUM_STARS * size + (NUM_STARS - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(size) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        float gap = gapFor(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < NUM_STARS; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            paint.setColor(emptyColor);
            canvas.drawPath(star, paint);
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(filledColor);
                canvas.drawPath(star, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                rateAt(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                rateAt(event.getX());
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // x is in the view's own coordinates, so a mirrored view (scaleX -1) rates from the right.
    private void rateAt(float x) {
        float size = starSize();
        float step = size + gapFor(size);
        setRating((float) Math.ceil((x - getPaddingLeft()) / step));
    }

    private float starSize() {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // n stars and n-1 gaps of a tenth of a star fit the width.
        float byWidth = width / (NUM_STARS + (NUM_STARS - 1) * 0.1f);
        return Math.max(0, Math.min(height, byWidth));
    }

    private float gapFor(float size) {
        return size * 0.1f;
    }

    private void buildStar(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(px, py);
            } else {
                star.lineTo(px, py);
            }
        }
        star.close();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
