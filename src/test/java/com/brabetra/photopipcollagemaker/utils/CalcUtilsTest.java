/*
 * Checks CalcUtils: random draws against their ranges, parity and money text, the age checks on a
 * registration time string, and md5. Times are built by ago() as yyyy-MM-dd HH:mm:ss strings in
 * the default time zone, relative to the current clock. Each window is probed a little either side
 * of its edge.
 */
package com.brabetra.photopipcollagemaker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class CalcUtilsTest {
    private static final long MINUTE = 60 * 1000L;

    private static void assertRange(int low, int high, IntSupplier random) {
        // 500 draws check the range; they do not prove that every value in it can appear.
        for (int i = 0; i < 500; i++) {
            int value = random.getAsInt();
            assertTrue(value + " in " + low + ".." + high, value >= low && value <= high);
        }
    }

    private static String ago(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - millis));
    }

    @Test
    public void randomsStayInTheirRanges() {
        assertRange(1, 6, CalcUtils::getRandom);
        assertRange(1, 3, () -> CalcUtils.getRandom(3));
        // A bound of 0 still yields 1.
        assertRange(1, 1, () -> CalcUtils.getRandom(0));
        assertRange(1, 5, () -> CalcUtils.getRandomByMax(5));
        assertRange(1, 8, CalcUtils::getRandom3);
    }

    @Test
    public void oddAndFormats() {
        assertTrue(CalcUtils.isOdd(3));
        assertFalse(CalcUtils.isOdd(4));
        assertEquals("1.5元", CalcUtils.getFormatGold(1.5f));
        // Two places are cut, not rounded: 3.459 gives 3.45, and -3.459 gives -3.45, toward zero.
        assertEquals("3.45", CalcUtils.getTwoPointMoney(3.459f));
        assertEquals("-3.45", CalcUtils.getTwoPointMoney(-3.459f));
        // Halves go to the even neighbour: 2.5 gives 2 and 3.5 gives 4.
        assertEquals("2", CalcUtils.getZeroPointMoney(2.5f));
        assertEquals("4", CalcUtils.getZeroPointMoney(3.5f));
    }

    @Test
    public void registrationTimeChecksTurnAtTheirWindows() {
        // Now is too soon and a day ago passes. Text that does not parse gives false rather than
        // an error.
        assertFalse(CalcUtils.isRegisterOfferDay(ago(0)));
        assertTrue(CalcUtils.isRegisterOfferDay(ago(24 * 60 * MINUTE)));
        assertFalse(CalcUtils.isRegisterOfferDay("not a time"));

        // The invitation edge lies between 47 and 49 hours after the time; the new-register edge
        // lies between 9 and 11 minutes.
        assertTrue(CalcUtils.isShowInvitation(ago(47 * 60 * MINUTE)));
        assertFalse(CalcUtils.isShowInvitation(ago(49 * 60 * MINUTE)));
        assertFalse(CalcUtils.isShowInvitation("not a time"));

        assertTrue(CalcUtils.isNewRegister(ago(9 * MINUTE)));
        assertFalse(CalcUtils.isNewRegister(ago(11 * MINUTE)));
        assertFalse(CalcUtils.isNewRegister("not a time"));
    }

    @Test
    public void md5IsLowerHexAndEmptyForNoInput() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CalcUtils.md5("abc"));
        // Empty and null input both give an empty string instead of a digest.
        assertEquals("", CalcUtils.md5(""));
        assertEquals("", CalcUtils.md5(null));
    }
}
