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
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.h.a;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表帮助类
 */
public class LineChartHelper implements com.github.mikephil.charting.listener.c {
    /**
     * Single shared instance holding only the most recently bound chart, so binding another chart
     * sends all later updates to that one.
     */
    private static final LineChartHelper instance = new LineChartHelper();

    private LineChartHelper() {
    }

    public static LineChartHelper getInstance() {
        return instance;
    }

    LineChart chart;

    /**
     * 绑定view
     *
     * @param lineChart
     */
    public void bindChart(LineChart lineChart) {
        // A null chart is ignored and any chart bound earlier stays in use.
        if (lineChart == null) {
            return;
        }
        this.chart = lineChart;
        // This helper also receives the chart's value-selection callbacks.
        chart.setOnChartValueSelectedListener(this);

        chart.getDescription().d(false);
        chart.getAxisRight().d(false);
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
        chart.setScaleXEnabled(true);
        // Only horizontal scaling is allowed; vertical scaling stays off.
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        // Extra offsets in order left, top, right, bottom: 10, 10, 30, 25.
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
        // Precondition: bindChart has run and both lists are non-null. An empty label list or an
        // empty value list hides the chart and leaves its current data as it was.
        if (xDatas.size() == 0 || lineData.size() == 0) {
            chart.setVisibility(View.GONE);
            return;
        }
        chart.setVisibility(View.VISIBLE);
        chart.a(2500);

        Legend legend = chart.getLegend();
        // 设置标示
        legend.a(Legend.LegendForm.LINE);
        // 显示位置 左下方
        legend.d(false); // 是否绘制在图标里面
        legend.j(11f);
        legend.e(MyApp.instance.getResources().getColor(R.color.hui));
        legend.a(Legend.LegendVerticalAlignment.BOTTOM);
        legend.a(Legend.LegendHorizontalAlignment.LEFT);
        legend.a(Legend.LegendOrientation.HORIZONTAL);
        legend.a(false); // 是否支持自动换行 false不支持
        XAxis xAxis = chart.getXAxis();
        // X轴位置 下方
        xAxis.a(XAxis.XAxisPosition.BOTTOM);
        xAxis.j(11f);
        xAxis.k(-35f);
        xAxis.e(MyApp.instance.getResources().getColor(R.color.huiq));// 轴线颜色
        xAxis.a(false);// 是否显示X轴轴线本身
        xAxis.b(false);// 绘制X轴每个坐标点对应的线(网格)
        xAxis.c(1f); // 设置X轴值之间的最小间隔
        xAxis.c(true);// 是否重复
        xAxis.a(new com.github.mikephil.charting.c.d() {

            @Override
            public String a(float value, com.github.mikephil.charting.components.a axis) {
                // Only whole-number positions get a label: 2.0 gives xDatas.get(2), 2.5 gives "".
                // A position past the end, or a null entry, gives "". A negative position throws
                // inside get, and the catch turns that into "".
                int val = (int) value;
                if (val != value) {
                    return "";
                }
                try {
                    return xDatas.size() > val && xDatas.get(val) != null ? xDatas.get(val) : "";
                } catch (Exception e) {
                    return "";
                }
            }

        }); // x轴显示Strings

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.e(MyApp.instance.getResources().getColor(R.color.huiq));// 轴线颜色
        axisLeft.e((float) min); // 最小值
        axisLeft.d((float) max);// 最大值
        axisLeft.h(15f); // Y轴标示数值之间的间隔
        axisLeft.a(true); // 是否显示左Y轴的轴线本身
        axisLeft.a(10, false);// 强制指定label的个数,前true, 后false为强制
        axisLeft.c(true); // 是否有网格
        axisLeft.k(30f);

        fillData(lineData, yName);

    }

    /**
     * Each value becomes an entry whose x is its list index, so point i lines up with label
     * xDatas.get(i). For example [3.5, 4.0] gives entries (0, 3.5) and (1, 4.0).
     */
    private void fillData(List<Float> lineData, String yName) {
        List<Entry> yVals2 = new ArrayList<Entry>();
        for (int i = 0; i < lineData.size(); i++) {
            Log.i("SetLineChartData", "setData: " + String.valueOf(lineData.get(i)));
            float val = lineData.get(i).floatValue();
            Log.i("SetLineChartData", "setData: " + val);
            yVals2.add(new Entry(i, val));
        }
        LineDataSet set1;
        // When the chart already holds a data set, only its first set gets the new entries. The
        // styling in the else branch runs only on the first fill.
        if (chart.getData() != null && ((j) chart
                .getData()).d() > 0) {
            set1 = (LineDataSet) ((j) chart
                    .getData()).a(0);
            set1.b(yVals2);
            ((j) chart.getData()).b();
            chart.h();
        } else {
            // The first fill creates the set with an empty label.
            set1 = new LineDataSet(yVals2, "");
            set1.a(LineDataSet.Mode.CUBIC_BEZIER);
            set1.c(R.color.vegetable_pirces_buy);

            set1.h(a.a());//设置填充颜色

            set1.d(1.5f);
            set1.c(3f);
            set1.j(65);
            set1.i(a.a());
            set1.a(Color.rgb(244, 117, 117));
            set1.c(false);
            set1.b(false);//是否填充颜色
            set1.f(false);//是否画高亮线
            j data = new j(set1);
            data.b(MyApp.instance.getResources().getColor(R.color.hui));
            data.a(11f);
            // set data
            chart.setData(data);
        }
    }

    @Override
    public void a(Entry entry, com.github.mikephil.charting.d.d highlight) {
        chart.a(entry.i(), entry.b(),
                ((j) chart.getData()).a(highlight.f()).t(),
                500L);
    }

    @Override
    public void a() {

    }
}
