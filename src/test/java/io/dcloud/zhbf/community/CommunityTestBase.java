package io.dcloud.zhbf.community;

import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.TextView;

import io.dcloud.zhbf.ScreenTest;

/**
 * Finds and taps the community lists' rows and grid cells by their text.
 */
abstract class CommunityTestBase extends ScreenTest {

    /** The position of the first grid cell with a text view showing the text, or -1. */
    static int cell(AdapterView<?> grid, int id, String text) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(id);
            if (text.equals(name.getText().toString())) return i;
        }
        return -1;
    }

    /** Waits until a list shows a row with the text, and taps it. */
    static void tapRow(RecyclerView list, int id, String text) throws InterruptedException {
        waitFor(() -> row(list, id, text) >= 0);
        tap(rowView(list, row(list, id, text), 0));
    }
}
