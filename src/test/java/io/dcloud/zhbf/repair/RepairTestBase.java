package io.dcloud.zhbf.repair;

import io.dcloud.zhbf.ScreenTest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The seeded resident, property staff and community worker of the repair screens.
 */
abstract class RepairTestBase extends ScreenTest {

    static final String RESIDENT = "13700001301";
    static final String PROPERTY = "13700001302";
    static final String WORKER = "13700001303";

    /** A time as the screens show it. */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
