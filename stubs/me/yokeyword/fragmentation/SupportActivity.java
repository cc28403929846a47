/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry
 * serves: an AppCompatActivity whose back press goes through onBackPressedSupport().
 */
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
