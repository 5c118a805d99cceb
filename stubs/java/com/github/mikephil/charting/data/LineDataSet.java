// 替身：com.github.mikephil.charting 的一条折线的数据，只含本项目调用的成员：各点。
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * No minimum, maximum or styling is computed here, unlike the library's LineDataSet.
 */
public class LineDataSet {

    private final List<Entry> values;

    /** label 是图例名，替身不画图例 */
    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    public List<Entry> getValues() {
        return values;
    }
}
