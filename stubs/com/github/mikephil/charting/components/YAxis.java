// Stand-in for MPAndroidChart 2.x's YAxis (not served by any registry): keeps its settings.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean enabled = true;
    private int labelCount;
    private boolean forceLabels;
    private boolean drawGridLines;
    private int gridColor;
    private boolean drawAxisLine;
    private boolean drawLabels;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }
}
