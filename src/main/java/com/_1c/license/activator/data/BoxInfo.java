/*
 * Holds the details of a delivery certificate: code, description, license series (serial), and the
 * release and validity dates. Instances come only from the nested Builder. Its build() insists on
 * a serial and passes itself to the private constructor, which copies each value once into a final
 * field. Equality and hashing cover all five fields, so two instances built from the same values
 * compare equal.
 */
package com._1c.license.activator.data;

import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An aggregate class containing information related to the certificate used to activate medium-and-long term
 * licenses: the certificate code and description, the license series, the release date and the validity period.
 * It is used together with {@link LicenseRequest} to build a {@link LicensePermit}.
 */

public class BoxInfo {

    private final String code;

    private final String descr;

    private final String serial;

    private final Date releaseDate;

    private final Date validityDate;

    /**
     * Takes the builder's values as they are. The Date fields keep the same Date objects the
     * builder held, so later changes to those objects show through the getters.
     */
    private BoxInfo(@Nonnull Builder builder) {
        this.code = builder.code;
        this.descr = builder.descr;
        this.serial = builder.serial;
        this.releaseDate = builder.releaseDate;
        this.validityDate = builder.validityDate;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("code=" + code + ", descr=" + descr + ", serial=" + serial + ", releaseDate=" + releaseDate
                + ", validityDate=" + validityDate);
        return builder.toString();
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    public String getDescr() {
        return descr;
    }

    /**
     * Medium-and-long-term license series.
     *
     * @return a medium-and-long-term license series
     */
    @Nonnull
    public String getSerial() {
        return this.serial;
    }

    @Nullable
    public Date getReleaseDate() {
        return releaseDate;
    }

    @Nullable
    public Date getValidityDate() {
        return validityDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // BoxInfo. Through Objects.equals, a null field matches only another null field.
        if (o == null || getClass() != o.getClass())
            return false;
        BoxInfo boxInfo = (BoxInfo)o;
        return Objects.equals(code, boxInfo.code) &&
                Objects.equals(descr, boxInfo.descr) &&
                Objects.equals(serial, boxInfo.serial) &&
                Objects.equals(releaseDate, boxInfo.releaseDate) &&
                Objects.equals(validityDate, boxInfo.validityDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(code, descr, serial, releaseDate, validityDate);
    }

    public static class Builder {

        private String code;

        private String descr;

        private String serial;

        private Date releaseDate;

        private Date validityDate;

        @Nonnull
        public Builder code(@Nullable String code) {
            this.code = code;
            return this;
        }

        @Nonnull
        public Builder descr(@Nullable String descr) {
            this.descr = descr;
            return this;
        }

        /**
         * Fills the serial field, the only value build() requires. The other setters may be
         * skipped, and their fields stay null.
         */
        @Nonnull
        public Builder serNumber(@Nonnull String serNumber) {
            this.serial = serNumber;
            return this;
        }

        @Nonnull
        public Builder releaseDate(@Nullable Date releaseDate) {
            this.releaseDate = releaseDate;
            return this;
        }

        @Nonnull
        public Builder validityDate(@Nullable Date validityDate) {
            this.validityDate = validityDate;
            return this;
        }

        @Nonnull
        public BoxInfo build() {
            // Throws IllegalArgumentException when serNumber was never called or was given null.
            // No other field is checked.
            Preconditions.checkArgument(this.serial != null);
            return new BoxInfo(this);
        }

    }

}
