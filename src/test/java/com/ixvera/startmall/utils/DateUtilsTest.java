/*
 * Checks both output formats of secondToTime: 3599 gives minutes and seconds, and 3605 adds a
 * zero-padded hour field.
 */
package com.ixvera.startmall.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void secondToTimeShowsHoursOnlyFromOneHourOn() {
        assertEquals("59:59", DateUtils.secondToTime(3599));
        assertEquals("01:00:05", DateUtils.secondToTime(3605));
    }
}
