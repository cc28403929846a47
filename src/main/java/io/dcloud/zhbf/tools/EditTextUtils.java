/*
 * Returns true as soon as any given EditText holds empty text and false otherwise, including when
 * there are zero arguments; every element must be non-null.
 */
package io.dcloud.zhbf.tools;

import android.text.TextUtils;
import android.widget.EditText;

public class EditTextUtils {

    public static boolean isNulls(EditText... editText) {

        for (EditText s : editText) {
            if(TextUtils.isEmpty(s.getText().toString())){
                return true;
            }
        }
        return false;
    }
}
