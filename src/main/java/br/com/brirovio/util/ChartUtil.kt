/*
 * Sets up an MPAndroidChart bar chart that draws one bar per map entry, with the map keys as
 * x-axis labels. barChart sets the fixed look of the chart, then setDataBar builds entries and the
 * label formatter, then invalidate redraws. Bars sit at x positions 0..n-1 in the map's iteration
 * order. The formatter turns those positions back into keys through a shared labels array.
 */
package br.com.brirovio.util

import android.graphics.Color
import android.util.Log
import android.view.View

import br.com.brirovio.R

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class ChartUtil {
    companion object {
        fun barChart(mChart: BarChart, data: Map<String, Double>){
            mChart.setDrawBarShadow(false)
            mChart.setDrawValueAboveBar(true)
            mChart.description.isEnabled = false
            mChart.setPinchZoom(false)
            mChart.setDrawGridBackground(false)

            val xAxis = mChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            // Vertical labels, so long keys do not overlap under narrow bars.
            xAxis.labelRotationAngle = -90f

            val leftAxis = mChart.axisLeft
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            // Leaves headroom above the tallest bar so the value drawn above it stays visible.
            leftAxis.spaceTop = 15f
            // The left and right axes both start at zero, so bars grow from the baseline.
            leftAxis.axisMinimum = 0f


            val rightAxis = mChart.axisRight
            rightAxis.setDrawGridLines(false)
            rightAxis.spaceTop = 15f
            rightAxis.axisMinimum = 0f

            val l = mChart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.form = Legend.LegendForm.SQUARE
            l.formSize = 9f
            l.textSize = 11f
            l.xEntrySpace = 4f

            setDataBar(mChart, data)
            mChart.invalidate()
        }

        private fun setDataBar(mChart: BarChart, data: Map<String, Double>){


            // An empty map hides the chart instead of drawing empty axes, and a later non-empty
            // call shows it again.
            if(data.isEmpty()){
                mChart.visibility = View.GONE
                return
            }else{
                mChart.visibility = View.VISIBLE
            }

            var i = 0
            val labels = Array(data.size){""}
            val index = Array(data.size){""}
            val values = ArrayList<BarEntry>()

            // i is 1-based during each pass, so i-1 is the x position. For {"Seg"→3.0, "Ter"→5.0}
            // this gives entries (0,3) and (1,5) and labels ["Seg","Ter"].
            for (item in data){
                i++
                val label = item.key
                val valuex = item.value
                labels[i-1] = label
                index[i-1] = (i-1).toString()
                values.add(BarEntry((i-1).toFloat(),(valuex).toFloat()))
            }

            val xAxis = mChart.xAxis

            xAxis.setDrawLabels(true)
            xAxis.valueFormatter = formater(labels)
            // Asks for as many labels as there are bars so each bar gets its key.
            xAxis.labelCount = data.size


            val set1 = BarDataSet(values, getString(R.string.chart_day_entries))
            set1.setDrawIcons(false)

            set1.color = Color.parseColor("#DF2E4B")

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val data = BarData(dataSets)
            data.setValueTextSize(10f)
            // Bars are one unit apart, so a width of 0.9 leaves a small gap between neighbours.
            data.barWidth = 0.9f
            mChart.data = data
        }

        /**
         * Truncates the axis value to an index into the labels. A value of 1.0 gives "Ter" in the
         * example above. Values outside the array are logged and shown as an empty label.
         */
        private fun formater(data: Array<String>) : IAxisValueFormatter{
            return IAxisValueFormatter { value: Float, axis: AxisBase? ->
                val indexx = value.toInt()
                try{
                    data[indexx]
                }catch(e: ArrayIndexOutOfBoundsException){
                    Log.d("ERRODATA", "LOG ------- e ${e.message}")
                    ""
                }
            }
        }
    }
}
