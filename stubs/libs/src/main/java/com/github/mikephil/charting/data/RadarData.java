// Stand-in for MPAndroidChart's RadarData (library not served): a small local replacement written from
// this app's callers, not the library's code. The data sets a RadarChart draws.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RadarData {
    private final List<RadarDataSet> dataSets;
    private float valueTextSize = 10f;

    public RadarData(List<RadarDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : new ArrayList<>(dataSets);
    }

    public List<RadarDataSet> getDataSets() {
        return Collections.unmodifiableList(dataSets);
    }

    /** Size of the value texts drawn at the points, in dp. */
    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }
}
