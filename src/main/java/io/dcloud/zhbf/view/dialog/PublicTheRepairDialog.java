/*
 * Shows a titled single-choice list in a full-width dialog. A tap on a row closes the dialog and
 * passes the chosen string to whichever of the two callbacks have been set: one gets the text
 * alone, the other also gets its position. Both setters can be called at any time before the tap,
 * since the callbacks are only read when a row is tapped.
 */
package io.dcloud.zhbf.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.TheRepairDialogAdapter;

/**
 * Single-choice list: a tap on an item closes the dialog and hands the item to both callbacks
 * that are set.
 */
public class PublicTheRepairDialog extends AppCompatDialog {

    private final String title;
    private final String[] items;
    private SelTextCallback selTextCallback;
    private SelTextCallback2 selTextCallback2;

    public PublicTheRepairDialog(Context context, String[] items) {
        // Callers that give no title get the fixed repair-type prompt.
        this(context, "请选择报修类型", items);
    }

    public PublicTheRepairDialog(Context context, String title, String[] items) {
        super(context);
        this.title = title;
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_the_repair);
        // The window is stretched to the screen width and sized in height by the list's rows.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dialog_the_repair_tv_title)).setText(title);
        ListView listView = findViewById(R.id.dialog_the_repair_lv);
        listView.setAdapter(new TheRepairDialogAdapter(getContext(), items));
        // The position is used directly as an index into the items array that was also handed to
        // the adapter.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before either callback runs, so a callback that opens
            // another dialog is not covered by this one.
            dismiss();
            if (selTextCallback != null) {
                selTextCallback.selText(items[position]);
            }
            if (selTextCallback2 != null) {
                selTextCallback2.selText(position, items[position]);
            }
        });
    }

    public void setSelTextCallback(SelTextCallback selTextCallback) {
        this.selTextCallback = selTextCallback;
    }

    public void setSelTextCallback2(SelTextCallback2 selTextCallback2) {
        this.selTextCallback2 = selTextCallback2;
    }

    public interface SelTextCallback {
        void selText(String text);
    }

    public interface SelTextCallback2 {
        void selText(int position, String text);
    }
}
