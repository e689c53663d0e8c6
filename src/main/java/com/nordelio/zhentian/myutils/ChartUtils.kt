/*
 * Sets a fixed look on an MPAndroidChart line chart and works out a padded y-range from numbers
 * stored as strings. The two methods share no state and can be called in any order.
 */
package com.nordelio.zhentian.myutils

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.valdelio.commlibrary.utils.LogUtil
import com.valdelio.commlibrary.utils.StringUtil

class ChartUtils {

    companion object {
        /**
         * 设置图表的基本样式
         * Set the MPAndroidChart side style
         *
         * @param chart
         */
        @JvmStatic
        fun setupChart(chart: LineChart?){

            //取消描述部分
            val desc = Description()
            desc.text = ""
            // A null chart is skipped and nothing is set.
            chart?.let {
                it.description = desc//不显示描述

                it.setScaleYEnabled(false)//y轴不能缩放
                it.setScaleXEnabled(true)//x轴可以缩放
                it.isDragEnabled = true//是否可以拖动(x轴)

                val set = it.legend
                set.setEnabled(false)

                // Keeps drawn values inside the chart's content area.
                it.setClipValuesToContent(true)
                it.setNoDataText("暂无数据")
                it.setDrawBorders(false)//外边框
                // The 1500 ms y-axis animation runs again on each call.
                it.animateY(1500)
            }
        }

        /**
         * 从 list 中获取最大值和最小值
         *
         * @param list
         * @return
         */
        @JvmStatic
        fun getMaxAndMinNumber(list:List<String>?): DoubleArray {
            // Both bounds start at 0.0, so a null or empty list returns [0.0, 0.0], and max stays
            // at 0.0 or higher even when every value is negative.
            var max = 0.0
            var min = 0.0
            list?.let {
                if (it.size > 0) {
                    // Seeding min from the first element means the loop can only lower it.
                    min = StringUtil.toDouble(it[0])
                    for (yminbean in it) {
                        val ymin = StringUtil.toDouble(yminbean)
                        LogUtil.i("getMaxAndMinNumber  :  " + yminbean)
                        if (ymin < min) {
                            min = ymin
                        }
                        if (max < ymin) {
                            max = ymin
                        }
                    }
                    //最大最小值偏移量
                    max += max * 0.1
                    // Each bound moves by 10% of its own value: for values 20 to 50, the result is
                    // min 18.0 and max 55.0.
                    min -= min * 0.1
                }
            }

            // The result puts min first and max second.
            return doubleArrayOf(min, max)
        }
    }
}
