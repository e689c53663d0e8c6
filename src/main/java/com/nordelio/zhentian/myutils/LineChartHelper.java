/*
 * Singleton that configures one MPAndroidChart LineChart and feeds it a single smoothed line.
 * bindChart must run first, because it stores the chart in the shared field that updateChart,
 * fillData and the selection callback all read. updateChart styles the legend and axes and
 * installs a label formatter that maps x positions back to the caller's label list. It then hands
 * the values to fillData, which plots them at x = 0, 1, 2 in list order. Binding a different chart
 * replaces the reference for all later calls.
 */
package com.nordelio.zhentian.myutils;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表帮助类
 */
public class LineChartHelper implements com.github.mikephil.charting.listener.OnChartValueSelectedListener {
    private static final LineChartHelper instance = new LineChartHelper();

    private LineChartHelper() {
    }

    public static LineChartHelper getInstance() {
        return instance;
    }

    /**
     * Stays null until bindChart gets a non-null view, so calling updateChart before that throws
     * NullPointerException.
     */
    LineChart chart;

    /**
     * 绑定view
     *
     * @param lineChart
     */
    public void bindChart(LineChart lineChart) {
        if (lineChart == null) {
            return;
        }
        // Registering this helper as the listener routes taps on points to onValueSelected below.
        this.chart = lineChart;
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // 启用/禁用缩放和拖动的触摸手势，default：true
        chart.setTouchEnabled(true);
        // 拖动减速的摩擦系数
        chart.setDragDecelerationFrictionCoef(0.9f);
        // 设置支持拖动
        chart.setDragEnabled(true);
        // 设置支持双指缩放
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);
        // With pinch zoom off the axes scale separately, and only X scaling is on, so zooming
        // stretches just the horizontal axis.
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.setExtraOffsets(10, 10, 30, 25);
    }

    /**
     * 更新当前图表数据
     *
     * @param xDatas
     * @param lineData
     * @param yName
     * @param min
     * @param max
     */
    public void updateChart(final List<String> xDatas, List<Float> lineData,
                            String yName, double min, double max) {
        // An empty list hides the chart and leaves its old data in place; neither list may be
        // null, since size() is called on both.
        if (xDatas.size() == 0 || lineData.size() == 0) {
            chart.setVisibility(View.GONE);
            return;
        }
        chart.setVisibility(View.VISIBLE);
        chart.animateX(2500);

        Legend legend = chart.getLegend();
        // 设置标示
        legend.setForm(Legend.LegendForm.LINE);
        // 显示位置 左下方
        legend.setEnabled(false); // 是否绘制在图标里面
        legend.setTextSize(11f);
        legend.setTextColor(MyApp.instance.getResources().getColor(R.color.hui));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false); // 是否支持自动换行 false不支持
        XAxis xAxis = chart.getXAxis();
        // X轴位置 下方
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setLabelRotationAngle(-35f);
        xAxis.setTextColor(MyApp.instance.getResources().getColor(R.color.huiq));// 轴线颜色
        xAxis.setDrawGridLines(false);// 是否显示X轴轴线本身
        xAxis.setDrawAxisLine(false);// 绘制X轴每个坐标点对应的线(网格)
        xAxis.setGranularity(1f); // 设置X轴值之间的最小间隔
        xAxis.setGranularityEnabled(true);// 是否重复
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Only whole x values get a label, because fillData puts entry i at x = i: 2.0
                // shows xDatas.get(2), while 2.5 gets an empty string.
                int val = (int) value;
                if (val != value) {
                    return "";
                }
                try {
                    // An index past the end or a null element gives an empty label, and a negative
                    // index makes get throw, which the catch also turns into an empty label. With
                    // three labels, x = 3 and x = -1 both print nothing.
                    return xDatas.size() > val && xDatas.get(val) != null ? xDatas.get(val) : "";
                } catch (Exception e) {
                    return "";
                }
            }

        }); // x轴显示Strings

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setTextColor(MyApp.instance.getResources().getColor(R.color.huiq));// 轴线颜色
        axisLeft.setAxisMinimum((float) min); // 最小值
        axisLeft.setAxisMaximum((float) max);// 最大值
        axisLeft.setXOffset(15f); // Y轴标示数值之间的间隔
        axisLeft.setDrawGridLines(true); // 是否显示左Y轴的轴线本身
        // With false the library may pick a nearby label count instead of exactly 10.
        axisLeft.setLabelCount(10, false);// 强制指定label的个数,前true, 后false为强制
        axisLeft.setGranularityEnabled(true); // 是否有网格
        axisLeft.setSpaceTop(30f);

        fillData(lineData, yName);

    }

    private void fillData(List<Float> lineData, String yName) {
        List<Entry> yVals2 = new ArrayList<Entry>();
        // Each value becomes an Entry at x equal to its list index, which the x label formatter
        // relies on.
        for (int i = 0; i < lineData.size(); i++) {
            Log.i("SetLineChartData", "setData: " + String.valueOf(lineData.get(i)));
            float val = lineData.get(i).floatValue();
            Log.i("SetLineChartData", "setData: " + val);
            yVals2.add(new Entry(i, val));
        }
        LineDataSet set1;
        // If the chart already holds a data set, only its values are swapped and the chart is
        // notified, so the colors, width and mode set in the else branch carry over. That styling
        // branch runs only while the chart has no data set.
        if (chart.getData() != null && ((LineData) chart
                .getData()).getDataSetCount() > 0) {
            set1 = (LineDataSet) ((LineData) chart
                    .getData()).getDataSetByIndex(0);
            set1.setValues(yVals2);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            set1 = new LineDataSet(yVals2, "");
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setColor(MyApp.instance.getResources().getColor(R.color.vegetable_pirces_buy));

            set1.setCircleColor(ColorTemplate.getHoloBlue());//设置填充颜色

            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setFillColor(ColorTemplate.getHoloBlue());
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            set1.setDrawCircles(false);//是否填充颜色
            set1.setDrawVerticalHighlightIndicator(false);//是否画高亮线
            LineData data = new LineData(set1);
            data.setValueTextColor(MyApp.instance.getResources().getColor(R.color.hui));
            data.setValueTextSize(11f);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
        // Scrolls over 500 ms so the tapped entry sits at the center, using the axis that entry's
        // data set is plotted against.
        chart.centerViewToAnimated(entry.getX(), entry.getY(),
                ((LineData) chart.getData()).getDataSetByIndex(highlight.getDataSetIndex()).getAxisDependency(),
                500L);
    }

    @Override
    public void onNothingSelected() {

    }
}
