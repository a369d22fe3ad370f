// Stand-in for MPAndroidChart 2.x's Entry (not served by any registry): a value at an x index.
package com.github.mikephil.charting.data;

public class Entry {

    public Entry(float val, int xIndex) {
    }
}
