// 替身：com.github.mikephil.charting 的折线图数据，只含本项目调用的成员：一条或几条折线。
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * The list from Arrays.asList has a fixed size, so no data set can be added after construction,
 * unlike the library's addDataSet.
 */
public class LineData {

    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }
}
