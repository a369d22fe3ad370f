// Stand-in for MPAndroidChart 2.x's LineData (not served by any registry): x labels and one data
// set, with the value-text settings; nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    public LineData(List<String> xVals, LineDataSet dataSet) {
    }

    public void setValueTextSize(float size) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
