/*
 * Gives the range seek bar fixed sizes by overriding the library's size getters: the bar is 20
 * high and the thumb is 50 wide and high. The three constructors only pass their arguments
 * through.
 */
package com.norrevio.justpiece.ui.customViews;

import android.content.Context;
import android.util.AttributeSet;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class RangeSeekBar extends CrystalRangeSeekbar {
    /**
     * Used by both the thumb height and width, so the thumb stays square.
     */
    private final int THUMB_SIZE = 50;
    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getBarHeight() {
        return 20;
    }

    @Override
    protected float getThumbHeight() {
        return THUMB_SIZE;
    }

    @Override
    protected float getThumbWidth() {
        return THUMB_SIZE;
    }
}
