/*
 * Checks that a permit needs a request and a box, and reads group size and users amount from its
 * permissions number. It also checks that addPermission sets flags that check finds, and that
 * permits compare by signature bytes. permit() reuses the request helper from LicenseRequestTest
 * with pin 12-34 and a box holding only a serial.
 */
package com._1c.license.activator.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LicensePermitTest {

    private static LicensePermit.Builder permit() {
        // Pin 12-34 is stored as 1234, which the toString check looks for.
        return new LicensePermit.Builder().request(LicenseRequestTest.request("12-34").build())
                .box(new BoxInfo.Builder().serNumber("8100000001").build());
    }

    @Test
    void permitReadsGroupSizeAndUsersAmount() {
        // 0x30000 | 25 is 0x30019, read back as group size 3 and users amount 25.
        LicensePermit permit = permit().permissions(0x30000 | 25).sign(new byte[] { 1, 2 }).build();
        assertEquals(3, permit.getLicenseGroupSize());
        assertEquals(25, permit.getUsersAmount());
        assertTrue(permit.toString().contains("pin : 1234"));
    }

    @Test
    void permissionFlagsAreSetAndTested() {
        // The starting value carries eLIEManyUsers and a user count of 7. Adding flags keeps that
        // count, and adding a flag already set leaves it set.
        long permissions = permit().permissions(PermitionsInfoEnum.eLIEManyUsers.value() | 7)
                .addPermission(PermitionsInfoEnum.eLIETypeClient)
                .addPermission(PermitionsInfoEnum.eLIEManyUsers)
                .build().getPermissions();
        assertTrue(PermitionsInfoEnum.eLIETypeClient.check(permissions));
        assertTrue(PermitionsInfoEnum.eLIEManyUsers.check(permissions));
        assertFalse(PermitionsInfoEnum.eLIETypeServer.check(permissions));
        assertEquals(7, permissions & PermitionsInfoEnum.eLIEUsersMask.value());
        // eLIEUCorpLicense.check also accepts the eLIEManyUsers value on its own.
        assertTrue(PermitionsInfoEnum.eLIEUCorpLicense.check(PermitionsInfoEnum.eLIEManyUsers.value()));
    }

    @Test
    void permitsWithEqualSignatureBytesAreEqual() {
        LicensePermit permit = permit().sign(new byte[] { 1, 2 }).build();
        // Separately built permits with equal byte contents are equal and hash alike, so
        // signatures compare by content. One differing byte breaks equality.
        assertEquals(permit().sign(new byte[] { 1, 2 }).build(), permit);
        assertEquals(permit().sign(new byte[] { 1, 2 }).build().hashCode(), permit.hashCode());
        assertNotEquals(permit().sign(new byte[] { 1, 3 }).build(), permit);
    }

    @Test
    void permitNeedsRequestAndBox() {
        // A null request or box makes build throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> permit().request(null).build());
        assertThrows(IllegalArgumentException.class, () -> permit().box(null).build());
    }

}
