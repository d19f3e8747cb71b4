// Stand-in for the unserved crystalrangeseekbar library: the listener that CrystalRangeSeekbar
// tells about its selected range. Both values are Longs.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
