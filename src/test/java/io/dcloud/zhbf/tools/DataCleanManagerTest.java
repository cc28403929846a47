/*
 * Tests DataCleanManager.cleanInternalCache on the Robolectric application context. Files at two
 * depths in the cache directory must be removed, while a file in the files directory must survive.
 */
package io.dcloud.zhbf.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    @Test
    public void clearingTheCacheEmptiesTheCacheDirOnly() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File nested = new File(context.getCacheDir(), "glide/a");
        // mkdirs and createNewFile return true only when they create something, so these asserts
        // also confirm the setup started from nothing.
        assertTrue(nested.mkdirs());
        assertTrue(new File(nested, "img.0").createNewFile());
        assertTrue(new File(context.getCacheDir(), "picture1.jpg").createNewFile());
        File kept = new File(context.getFilesDir(), "user.json");
        assertTrue(kept.createNewFile());

        DataCleanManager.cleanInternalCache(context);

        // A length of 0 shows that the nested glide directory was removed as well, not just
        // emptied.
        assertEquals(0, context.getCacheDir().list().length);
        assertTrue(kept.exists());
    }
}
