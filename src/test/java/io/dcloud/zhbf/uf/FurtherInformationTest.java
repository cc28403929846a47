/*
 * Tests the united-front profile form for three users. For a user with no profile, it fills every
 * field, including the gender and type pickers and the date popup, commits, reads the stored
 * record, and reopens the form. An unfilled form is refused without storing anything. For a user
 * with a complete profile, the saved values load and the commit button is hidden. datePicker finds
 * the date popup's pickers in the popup's view tree.
 */
package io.dcloud.zhbf.uf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import io.dcloud.zhbf.R;
import io.dcloud.zhbf.activity.uf.FurtherInformationActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FurtherInformationTest extends UfTestBase {

    /**
     * Set at the start of each test.
     */
    private FurtherInformationActivity form;

    /** The date popup's row of pickers (year, month, day) and its confirm button. */
    private static LinearLayout datePicker(View window) {
        // Searches the view tree depth first and returns the parent of the first NumberPicker
        // found. The test reads that parent's children 0 to 2 as year, month and day, and child 3
        // as the confirm button. Returns null when the tree has no picker.
        if (window instanceof NumberPicker) return (LinearLayout) window.getParent();
        if (!(window instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) window).getChildCount(); i++) {
            LinearLayout found = datePicker(((ViewGroup) window).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theFormSavesTheProfileWithThePickedBirthdayGenderAndType() throws Exception {
        logIn(INCOMPLETE);
        form = start(FurtherInformationActivity.class, new Intent());
        // no profile yet: the form stays open to fill in
        assertEquals("记录不存在", ShadowToast.getTextOfLatestToast());
        type(form, R.id.activity_further_information_et_name, "赵新人");
        click(form, R.id.activity_further_information_et_gender);
        pick("女");
        click(form, R.id.activity_further_information_et_birthday);
        // The date picker lives in the popup window, not in the activity's views.
        LinearLayout picker = datePicker(latestWindow());
        ((NumberPicker) picker.getChildAt(0)).setValue(1990);
        ((NumberPicker) picker.getChildAt(1)).setValue(5);
        ((NumberPicker) picker.getChildAt(2)).setValue(3);
        tap(picker.getChildAt(3));
        // Month and day are not zero-padded, so 5 and 3 give "1990-5-3", and that same text is
        // stored.
        assertEquals("1990-5-3", ((EditText) form.findViewById(R.id.activity_further_information_et_birthday)).getText().toString());
        click(form, R.id.activity_further_information_et_united_front_type);
        pick("新的社会阶层人士");
        type(form, R.id.activity_further_information_et_politics_status, "无党派人士");
        type(form, R.id.activity_further_information_et_phone, "13700001601");
        type(form, R.id.activity_further_information_et_address, "三区5栋");
        type(form, R.id.activity_further_information_et_work_unit, "八方律师事务所");
        click(form, R.id.activity_further_information_tv_commit);

        // The save is asynchronous, so the test waits until a record keyed by the user's id
        // appears, then reads it again for the checks.
        waitFor(() -> stored("ufAuth", "userId", "1601") != null);
        Map<String, Object> saved = stored("ufAuth", "userId", "1601");
        assertEquals("赵新人", saved.get("name"));
        // Pickers store codes, not labels: the chosen gender is saved as "1", and the type as
        // "302".
        assertEquals("1", saved.get("gender"));
        assertEquals("1990-5-3", saved.get("birthday"));
        assertEquals("302", saved.get("unitedFrontType"));
        assertEquals("三区5栋", saved.get("area"));
        assertEquals("八方律师事务所", saved.get("workUnit"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // reopened, the form shows the saved profile with its type
        FurtherInformationActivity again = start(FurtherInformationActivity.class, new Intent());
        waitFor(() -> text(again, R.id.activity_further_information_et_name).length() > 0);
        // On reopening, the form maps the stored type code back to its label.
        assertEquals("新的社会阶层人士", text(again, R.id.activity_further_information_et_united_front_type));
    }

    @Test
    public void anUnfilledFormIsRefused() throws Exception {
        logIn(INCOMPLETE);
        form = start(FurtherInformationActivity.class, new Intent());
        type(form, R.id.activity_further_information_et_name, "赵新人");
        click(form, R.id.activity_further_information_tv_commit);
        // Only the name was typed, so the required-field check refuses the form and nothing is
        // stored.
        assertEquals("请将必填项填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(stored("ufAuth", "userId", "1601"));
    }

    @Test
    public void aCompleteProfileIsShownAndNotSentAgain() throws Exception {
        logIn(COMPLETE);
        form = start(FurtherInformationActivity.class, new Intent());
        EditText name = form.findViewById(R.id.activity_further_information_et_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("王同心", name.getText().toString());
        assertEquals("男", text(form, R.id.activity_further_information_et_gender));
        assertEquals("1985-6-1", text(form, R.id.activity_further_information_et_birthday));
        assertEquals("党外知识分子", text(form, R.id.activity_further_information_et_united_front_type));
        // A complete profile loads into the fields, and the commit button is INVISIBLE, so the
        // profile cannot be sent again.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.activity_further_information_tv_commit).getVisibility());
    }
}
