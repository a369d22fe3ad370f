/*
 * Shows a week-long line chart of random values plus a second chart styled the same but with a
 * transparent line and transparent x labels. Once layout is done, ChartLayoutListener slides that
 * second chart right by its width. onCreateView finds both charts, and initCharts configures them,
 * calling createLineData with ratio 100 for the shown data and 0 for the other. The root view then
 * takes focus so FragmentKeyListener receives key events.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zenbetec.upup.R;

import java.util.ArrayList;

public class IntimacyChartFragment extends Fragment {

	/**
	 * Seven x labels read by index 0 to 6 in createLineData, so the array needs at least seven
	 * entries.
	 */
	private String[] weekLabels = new String[] { "一", "二", "三", "四", "五", "六", "日" };
	private LineChart showChart;
	/**
	 * Package-private so ChartLayoutListener can unregister from and animate this chart.
	 */
	LineChart apronChart;


	private View rootView;

	/**
	 * Used only for non-zero ratios; a zero ratio uses transparent colors instead.
	 */
	private int lineColor = Color.parseColor("#ff6160");


	/**
	 * The arguments bundle is empty and nothing reads from it.
	 */
	public static Fragment newInstance(){
		Fragment fragment=new IntimacyChartFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public @Nullable View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView=inflater.inflate(R.layout.item_intimacy, container, false);
		showChart=(LineChart) rootView.findViewById(R.id.intimacy_chart_show);
		apronChart=(LineChart) rootView.findViewById(R.id.intimacy_chart_apron);
		initCharts();
		return rootView;
	}

	@SuppressLint("NewApi")
	private void initCharts(){
		showChart.setDescription("");
		showChart.setBackgroundColor(Color.WHITE);
		showChart.setHighlightEnabled(false);
		showChart.setTouchEnabled(false);
		showChart.setDragEnabled(false);
		showChart.setScaleEnabled(false);
		showChart.setPinchZoom(false);
		showChart.setDrawGridBackground(false);
		XAxis xAxisShow = showChart.getXAxis();
		xAxisShow.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxisShow.setDrawAxisLine(true);
		xAxisShow.setDrawGridLines(false);
		// This second call overrides the true above, so no x axis line is drawn.
		xAxisShow.setDrawAxisLine(false);
		xAxisShow.setTextColor(Color.parseColor("#b5b5b5"));

		YAxis rightAxisShow = showChart.getAxisRight();
		rightAxisShow.setEnabled(false);
		YAxis leftAxisShow = showChart.getAxisLeft();
		// Six forced labels fix the spacing of the horizontal grid lines; the labels themselves
		// are hidden so only the grid shows.
		leftAxisShow.setLabelCount(6,true);
		leftAxisShow.setDrawGridLines(true);
		leftAxisShow.setGridColor(Color.parseColor("#dddddd"));
		leftAxisShow.setDrawAxisLine(false);
		leftAxisShow.setDrawLabels(false);

		showChart.getLegend().setEnabled(false);
		// Ratio 100 gives values from 20 up to just under 121.
		showChart.setData(createLineData(100f));
		showChart.invalidate();

		// transparent chart drawn over the visible one, slid away once laid out
		apronChart.setDescription("");
		apronChart.setBackgroundColor(Color.WHITE);
		apronChart.setHighlightEnabled(false);
		apronChart.setTouchEnabled(false);
		apronChart.setDragEnabled(false);
		apronChart.setScaleEnabled(false);
		apronChart.setPinchZoom(false);
		apronChart.setDrawGridBackground(false);
		XAxis xAxisApron = apronChart.getXAxis();
		xAxisApron.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxisApron.setDrawAxisLine(true);
		xAxisApron.setDrawGridLines(false);
		xAxisApron.setDrawAxisLine(false);
		// Transparent labels still take up their space, so this chart's drawing area lines up with
		// the shown chart's.
		xAxisApron.setTextColor(Color.TRANSPARENT);

		YAxis rightAxisApron = apronChart.getAxisRight();
		rightAxisApron.setEnabled(false);
		YAxis leftAxisApron = apronChart.getAxisLeft();
		leftAxisApron.setLabelCount(6,true);
		leftAxisApron.setDrawGridLines(true);
		leftAxisApron.setGridColor(Color.parseColor("#dddddd"));
		leftAxisApron.setDrawAxisLine(false);
		leftAxisApron.setDrawLabels(false);

		apronChart.getLegend().setEnabled(false);
		apronChart.setData(createLineData(.0f));
		// Registered after the data is set, so the slide starts on this chart's first layout pass.
		apronChart.getViewTreeObserver().addOnGlobalLayoutListener(new ChartLayoutListener(this));
	}

	/**
	 * Builds one filled cubic line over the seven week labels. Ratio 0 gives seven zero values
	 * with transparent line colors; any other ratio gives random values in the range from 20 up to
	 * just under 21 plus the ratio.
	 */
	private LineData createLineData(float ratio) {
		ArrayList<String> xAxis = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			xAxis.add(weekLabels[i]);
		}
		ArrayList<Entry> yValueList1 = new ArrayList<Entry>();
		for (int i = 0; i < 7; i++) {
			// Math.random is in [0,1), so with ratio 100 the value is 20 plus up to just under
			// 101.
			float val=ratio==0?0:(float) (Math.random()*(1+ratio))+20;
			Entry entry1 = new Entry(val, i);
			yValueList1.add(entry1);
		}
		LineDataSet lineDataSet1 = new LineDataSet(yValueList1, "DataSet 1");
		lineDataSet1.setDrawCubic(true);
		lineDataSet1.setCubicIntensity(0.2f);
		lineDataSet1.setDrawCircles(false);
		lineDataSet1.setLineWidth(1.8f);
		lineDataSet1.setCircleSize(4f);
		// a zero ratio produces an invisible line
		if(ratio==0){
			lineDataSet1.setColor(Color.TRANSPARENT);
			lineDataSet1.setCircleColor(Color.TRANSPARENT);
			lineDataSet1.setHighLightColor(Color.TRANSPARENT);
		}else{
			lineDataSet1.setColor(lineColor);
			lineDataSet1.setCircleColor(lineColor);
			lineDataSet1.setHighLightColor(lineColor);
		}
		// Fill settings apply to every ratio; only the line, circle and highlight colors depend on
		// it.
		lineDataSet1.setFillColor(Color.parseColor("#afff6160"));
		lineDataSet1.setCircleColorHole(Color.parseColor("#4fff6160"));
		lineDataSet1.setDrawHorizontalHighlightIndicator(false);
		lineDataSet1.setDrawFilled(true);
		LineData lineData = new LineData(xAxis, lineDataSet1);
		lineData.setValueTextSize(9f);
		// Point values are hidden, so the text size above has no visible effect.
		lineData.setDrawValues(false);
		return lineData;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Focusable in touch mode and focused so the root view gets key events. getView is
		// non-null here because onCreateView returned a view.
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new FragmentKeyListener(this));
	}

}
