/*
 * One-shot layout listener for IntimacyChartFragment's apronChart. On the first global layout it
 * unregisters itself, then slides the chart right by its own width over two seconds.
 */
package com.zenbetec.upup.activity;

import android.graphics.RectF;
import android.os.Build;
import android.view.ViewTreeObserver;

class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final IntimacyChartFragment fragment;

	ChartLayoutListener(IntimacyChartFragment fragment) {
		this.fragment=fragment;
	}

	@Override
	public void onGlobalLayout() {
		// Below API 16 only the older removeGlobalOnLayoutListener exists. Removing the listener
		// first stops the slide from starting again on every later layout pass.
		if(Build.VERSION.SDK_INT< Build.VERSION_CODES.JELLY_BEAN){
			fragment.apronChart.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}else{
			fragment.apronChart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		RectF cr=fragment.apronChart.getContentRect();
		System.out.println("22222222222222222222222");
		float height=cr.bottom-cr.top;
		fragment.apronChart.animate().translationX(fragment.apronChart.getWidth()).setDuration(2000).start();
	}
}
