/*
 * Checks that a request normalizes its pins, refuses missing required fields and compares by its
 * normalized content. It also checks that toString shows time and previous pin only when they are
 * set.
 */
package com._1c.license.activator.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.license.activator.hard.ComputerInfo;

import java.util.Date;

import org.junit.jupiter.api.Test;

class LicenseRequestTest {

    /**
     * Package-visible so LicensePermitTest can reuse it. It fills all four required fields.
     */
    static LicenseRequest.Builder request(String pin) {
        return new LicenseRequest.Builder().pin(pin).serial("8100000001")
                .customer(new CustomerInfo.Builder().firstName("Ivan").lastName("Petrov").build())
                .computer(new ComputerInfo.Builder().param("cpu", "x86_64").param("disk", "SN-1").build());
    }

    @Test
    void requestForComputerNormalizesPins() {
        // Spaces and dashes are dropped: " -12-3--4 " becomes 1234 and " 9-9 " becomes 99.
        LicenseRequest request = request(" -12-3--4 ").prevPin(" 9-9 ").build();
        assertEquals("1234", request.getPin());
        assertEquals("99", request.getPreviousPin());
        // Raw pins that normalize alike give equal requests and hash codes.
        assertEquals(request(" 12-34").prevPin("99").build(), request);
        assertEquals(request(" 12-34").prevPin("99").build().hashCode(), request.hashCode());
        // A request differing only in its computer is not equal.
        assertFalse(request.equals(request("1234").computer(new ComputerInfo.Builder().param("cpu", "arm").build()).build()));
    }

    @Test
    void requiredFieldsAreRefused() {
        // Each of pin, computer, serial and customer set to null makes build throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> request("1234").pin(null).build());
        assertThrows(IllegalArgumentException.class, () -> request("1234").computer(null).build());
        assertThrows(IllegalArgumentException.class, () -> request("1234").serial(null).build());
        assertThrows(IllegalArgumentException.class, () -> request("1234").customer(null).build());
    }

    @Test
    void toStringShowsTimeAndPreviousPinOnlyWhenSet() {
        String plain = request("1234").build().toString();
        // The computer appears in its parameter order, as ComputerInfo prints it.
        assertTrue(plain.contains("cpu=x86_64, disk=SN-1") && plain.contains("pin : 1234"));
        assertFalse(plain.contains("time : ") || plain.contains("previousPin : "));
        // Any time, even new Date(0), is enough to make the time line appear.
        String full = request("1234").prevPin("5-6").time(new Date(0)).build().toString();
        assertTrue(full.contains("time : ") && full.contains("previousPin : 56"));
    }

}
