// Stand-in for MPAndroidChart 2.x's Legend (not served by any registry): takes its setting and draws nothing.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
