package com._1c.license.activator.data;

public enum PermitionsInfoEnum {
    eLIEUsersMask(2047),    // users count - внутренний формат хранения количества пользователей
    eLIETypeMask(61440),    // mask of allowed client types
    eLIETypeClient(1<<12),
    eLIETypeServer(1<<13),
    eLIETypeServer64(1<<14),
    eLIETypeServerLite(1<<15),
    eLIEGroupSizeMask(31<<16), // group size
    eLIEGroupSizeDivisor(16<<12),// divisor applied to the masked group size
    eLIEFullFunctionality(1<<21),
    eLIEManyUsers(1<<22),        // "Many users" offer
    eLIEUseLargeServerResources(1<<23), // offer of large server resources
    eLIEUCorpLicense(14<<20),
    eLIELicenseUpgrade(1<<24),
    eLIESelectedFunctionatityTesting(1<<25);

    private long v;

    private PermitionsInfoEnum(long value) {
        this.v = value;
    }

    public long value() {
        return this.v;
    }

    /**
     * True if any bit of the value is set in perm, not all of them; for eLIEUCorpLicense (bits 21
     * to 23) any one of those three flags is enough.
     */
    public boolean check(long perm) {
        return ((perm & v) != 0);
    }
}
