/*
 * Tests that TimeQuantumTools.getDeliveryTime returns 1 at local hour 9 and 2 at hour 15. It does
 * this by changing the default time zone so that the local hour reads as wanted, rather than by
 * changing the clock.
 */
package io.dcloud.zhbf.tools;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

public class TimeQuantumToolsTest {

    /**
     * JUnit creates a new instance for each test, so this holds the zone in force before each
     * test, and restoreZone puts it back.
     */
    private final TimeZone original = TimeZone.getDefault();

    /** Makes the local hour now equal to hour by choosing the zone's offset. */
    private static void setLocalHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks an offset in -12..11 so that the UTC hour plus the offset equals the wanted hour,
        // mod 24. For example, hour 9 at UTC 20 gives floorMod(1, 24) - 12 = -11, and 20 - 11 = 9.
        // The %+03d format writes -11 as "-11" and 5 as "+05".
        int offset = Math.floorMod(hour - utcHour + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(original);
    }

    @Test
    public void morningOrdersGoWithNoonAndLaterOnesWithTheEveningMeal() {
        setLocalHour(9);
        assertEquals(1, TimeQuantumTools.getDeliveryTime());
        setLocalHour(15);
        assertEquals(2, TimeQuantumTools.getDeliveryTime());
    }
}
