/*
 * Checks the photo-slot adapter with a callback that acts like an upload form. The slot list
 * starts as just the empty-string add slot; addImage puts a server path at index 0, removeImage
 * drops the given position and review opens the image dialog. The callback edits the same list the
 * adapter was given and hands it back through setNewData. slot() idles the main looper before each
 * lookup, so the view holders match the latest data.
 */
package io.dcloud.zhbf.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.tools.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class InTheProcessIngImageAdapterTest {
    private RecyclerView grid;

    /** The photo-slot grid as the upload forms run it: "" is the add slot, kept last. */
    @Test
    public void slotsAddRemoveAndPreview() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> slots = new ArrayList<>(Arrays.asList(""));
        // A one-element array lets the anonymous callback reach the adapter it is passed to while
        // that adapter is being constructed.
        InTheProcessIngImageAdapter[] adapter = new InTheProcessIngImageAdapter[1];
        adapter[0] = new InTheProcessIngImageAdapter(activity, slots, new InTheProcessIngImageAdapter.ImageCallback() {
            @Override
            public void addImage() { // picked and uploaded: the server path goes first
                // Inserting at 0 keeps the add slot last, so slots becomes ["upload/a.jpg", ""].
                slots.add(0, "upload/a.jpg");
                adapter[0].setNewData(slots);
            }

            @Override
            public void removeImage(int position) {
                slots.remove(position);
                adapter[0].setNewData(slots);
            }

            @Override
            public void review(int position) {
                DialogUtil.showImageDialog(activity, "https://static.example/" + slots.get(position), new RequestOptions());
            }
        });
        grid = new RecyclerView(activity);
        grid.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        grid.setAdapter(adapter[0]);
        activity.setContentView(grid);

        // Clicking the add view of the only slot, the empty one, calls addImage; the same view on
        // a filled slot calls review instead, as the dialog check below shows.
        slot(0, R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        assertEquals(Arrays.asList("upload/a.jpg", ""), slots);
        assertEquals(View.VISIBLE, slot(0, R.id.adapter_in_the_process_ing_image_iv_close).getVisibility());
        // Only filled slots show the close button; the add slot keeps it GONE.
        assertEquals(View.GONE, slot(1, R.id.adapter_in_the_process_ing_image_iv_close).getVisibility());

        slot(0, R.id.adapter_in_the_process_ing_image_iv_add).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        slot(0, R.id.adapter_in_the_process_ing_image_iv_close).performClick();
        assertEquals(Arrays.asList(""), slots);
        assertEquals(View.GONE, slot(0, R.id.adapter_in_the_process_ing_image_iv_close).getVisibility());
        // After the removal one child remains, the add slot.
        assertEquals(1, grid.getChildCount());
    }

    private View slot(int position, int id) {
        // Idling lets the layout queued by setNewData run; without it the view holder for the
        // position could be missing or stale.
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
