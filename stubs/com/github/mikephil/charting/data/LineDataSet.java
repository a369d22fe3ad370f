// Stand-in for MPAndroidChart 2.x's LineDataSet (not served by any registry): entries, a label and
// style settings; nothing is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {

    public LineDataSet(List<Entry> entries, String label) {
    }

    public void setDrawCubic(boolean enabled) {
    }

    public void setCubicIntensity(float intensity) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setLineWidth(float width) {
    }

    public void setCircleSize(float size) {
    }

    public void setColor(int color) {
    }

    public void setCircleColor(int color) {
    }

    public void setHighLightColor(int color) {
    }

    public void setFillColor(int color) {
    }

    public void setCircleColorHole(int color) {
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
    }

    public void setDrawFilled(boolean filled) {
    }
}
