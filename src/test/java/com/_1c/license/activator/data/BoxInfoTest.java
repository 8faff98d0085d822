/*
 * Checks that getSerial returns the value given to serNumber, and that build throws
 * IllegalArgumentException when no serial is set.
 */
package com._1c.license.activator.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BoxInfoTest {

    @Test
    void boxNeedsItsSerial() {
        assertEquals("8100000001", new BoxInfo.Builder().code("A1").serNumber("8100000001").build().getSerial());
        assertThrows(IllegalArgumentException.class, () -> new BoxInfo.Builder().code("A1").build());
    }

}
