/*
 * Multi-choice list of names built on the repair dialog layout. Each tap toggles the position in
 * both the selected list and the adapter's marks. "确定" turns the positions back into names and
 * refuses with a toast when nothing is ticked. Positions are kept as decimal strings, and the
 * callback gets them in the order they were ticked.
 */
package io.dcloud.zhbf.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.adapter.MultiGeneralSelectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice list: a tap ticks or unticks a name; "确定" hands over the ticked names joined with
 * "," and their positions (decimal strings), in the order they were ticked.
 */
public class MultiGeneralSelectDialog extends AppCompatDialog {

    private final String title;
    private final List<String> names;
    /**
     * Positions as strings, in the order they were ticked; a second tap removes an entry instead
     * of adding it again, so there are no duplicates, and the list follows the adapter's marks.
     */
    private final List<String> selected = new ArrayList<>();
    private SelTextCallback selTextCallback;

    public MultiGeneralSelectDialog(Context context, String title, List<String> names) {
        super(context);
        this.title = title;
        this.names = names;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_the_repair);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.dialog_the_repair_tv_title)).setText(title);
        MultiGeneralSelectAdapter adapter = new MultiGeneralSelectAdapter(getContext(), names);
        ListView listView = findViewById(R.id.dialog_the_repair_lv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // position + "" gives e.g. "3", the same form the entries are stored in, so remove
            // finds it with equals.
            String item = position + "";
            // remove returns true only when the entry was there, so one call both tests and
            // unticks; e.g. taps on 2, 0, 2 leave ["0"].
            if (selected.remove(item)) {
                adapter.removeSelItem(item);
            } else {
                selected.add(item);
                adapter.addSelItem(item);
            }
        });
        View ok = findViewById(R.id.dialog_the_repair_tv_ok);
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(v -> {
            if (selected.isEmpty()) {
                Toast.makeText(getContext(), "请至少选择一项", Toast.LENGTH_SHORT).show();
                return;
            }
            List<String> texts = new ArrayList<>();
            // Names follow the order they were ticked, not list order: ticking positions 3 then 1
            // of [A,B,C,D] gives "D,B" and ["3","1"].
            for (String item : selected) {
                texts.add(names.get(Integer.parseInt(item)));
            }
            dismiss();
            // The index argument is the dialog's own selected list object.
            selTextCallback.selText(TextUtils.join(",", texts), selected);
        });
    }

    /**
     * Must be set before "确定" is tapped with something ticked, because the button calls it without
     * a null check.
     */
    public void setSelTextCallback(SelTextCallback selTextCallback) {
        this.selTextCallback = selTextCallback;
    }

    public interface SelTextCallback {
        void selText(String text, List<String> index);
    }
}
