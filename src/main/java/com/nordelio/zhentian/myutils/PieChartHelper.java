/*
 * Singleton that configures MPAndroidChart pie charts and loads data into them. setupChart applies
 * fixed styling: no hole, percent values, no entry labels, no rotation or tap highlight, an empty
 * description and a vertical legend at the top right. setPieData builds one entry per value,
 * applies the six-color palette, and schedules a redraw two seconds later on the UI thread. The
 * palette is read from MyApp resources when the singleton is created, so the application instance
 * must exist by then.
 */
package com.nordelio.zhentian.myutils;

import android.app.Activity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.nordelio.zhentian.R;
import com.nordelio.zhentian.app.MyApp;

import java.util.ArrayList;
import java.util.List;

public class PieChartHelper {
    private static final PieChartHelper instance = new PieChartHelper();
    private PieChartHelper(){};
    public static PieChartHelper getInstance(){
        return instance;
    }
    /**
     * MPAndroidChart picks colors by index modulo the list size, so with more than six slices the
     * colors repeat.
     */
    ArrayList<Integer> colors = new ArrayList<>();

    {
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color1));
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color2));
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color3));
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color4));
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color5));
        colors.add(MyApp.instance.getResources().getColor(R.color.pie_color6));
    }

    public void setupChart(PieChart pieChart){
        // A null chart is ignored, so callers may pass an unbound view.
        if (pieChart == null)   return;
        //设置属性
        pieChart.setDrawHoleEnabled(false);//不绘制中心
        pieChart.setUsePercentValues(true);//显示百分数据
        pieChart.setDrawEntryLabels(false);//隐藏内部文字
        pieChart.setRotationEnabled(false);//禁止旋转
        pieChart.setHighlightPerTapEnabled(false);//禁用点击突出

        //隐藏描述
        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);

        // Adds 20 units of padding on the right, the side where the legend is placed outside the
        // pie.
        pieChart.setExtraOffsets(0,0,20,0);

        Legend legend = pieChart.getLegend();
        legend.setEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); // 垂直对齐方式 TOP BOTTOM CENTER
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); // 水平对齐方式 LEFT CENTER RIGHT
        legend.setOrientation(Legend.LegendOrientation.VERTICAL); // 图例方向 HORIZONTAL水平 VERTICAL垂直
        legend.setForm(Legend.LegendForm.SQUARE); // 图例形状 SQUARE CIRCLE LINE
        legend.setFormSize(3f);
        legend.setFormToTextSpace(2f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(false);
        legend.setXEntrySpace(0f);
        legend.setYEntrySpace(1f);
        legend.setYOffset(6f);
        legend.setTextSize(10f);
        // This later call overrides the false set above, so legend text wraps.
        legend.setWordWrapEnabled(true);
        legend.setTextColor(MyApp.instance.getResources().getColor(R.color.hui));//图例颜色
    }

    /**
     * Values and names are paired by index, and the value list sets the slice count. A missing
     * name becomes an empty string, and names over five characters are cut to four plus "..", so
     * "ABCDEF" becomes "ABCD..".
     */
    public void setPieData(List<Float> list,List<String> dishNames,PieChart pieChart){
        ArrayList<PieEntry> entrys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            float num = (list.size()<i )? 0 :list.get(i);
            String name = (dishNames.size()<=i) ? "" :((dishNames.get(i).length() <= 5)  ?  dishNames.get(i) : dishNames.get(i).substring(0,4)+ "..");

            entrys.add(new PieEntry(num,name));
        }

        //创建一个数据集合
        PieDataSet dataset = new PieDataSet(entrys, "");
        // Leaves a 0.3 gap between slices and shifts a selected slice outward by 5.
        dataset.setSliceSpace(0.3f);
        dataset.setSelectionShift(5f);
        dataset.setColors(colors);//设置分区颜色

        PieData pieData = new PieData(dataset);

        // Value text is not drawn on the slices, so only the colors and the legend show.
        pieData.setDrawValues(false);
        pieChart.setData(pieData); // 饼图数据

        // Passing null clears any existing highlight.
        pieChart.highlightValues((Highlight[]) null);
        // The chart's context is cast to Activity, so the chart must live in an Activity.
        final Activity context = (Activity) pieChart.getContext();

        // 延迟2秒后在主线程刷新图表
        new Thread(){
            @Override
            public void run() {
                try {
                    // The background thread only waits; the invalidate is posted through
                    // runOnUiThread because views must be redrawn on the UI thread. If the sleep
                    // is interrupted, the redraw is posted at once.
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pieChart.invalidate(); // 刷新
                    }
                });
            }
        }.start();
    }



}
