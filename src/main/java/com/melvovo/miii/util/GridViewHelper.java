package com.melvovo.miii.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * Sizes a GridView to hold all its rows, so that inside a ScrollView it shows every cell.
 */
public class GridViewHelper {

    /**
     * Sets the grid's height to its row count (items divided by columns, rounded up) times the
     * height that the adapter's first item measures.
     */
    public static void getGridViewSize(GridView gridView, int columns) {
        ListAdapter adapter = gridView.getAdapter();
        int rows = (adapter.getCount() + columns - 1) / columns;
        int rowHeight = 0;
        if (rows > 0) {
            View item = adapter.getView(0, null, gridView);
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            rowHeight = item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = rows * rowHeight;
        gridView.setLayoutParams(params);
    }
}
