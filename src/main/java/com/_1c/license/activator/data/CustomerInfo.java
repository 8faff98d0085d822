/*
 * Carries the person or company asking for a license, together with a postal address split into
 * country, ZIP code, state, area, town, street, house, building and room. Values are gathered in
 * the nested Builder, which accepts null for every field and performs no checks. Its build() hands
 * it to the private constructor, which copies each value across. Checking whether the data are
 * complete is left to CustomerInfoValidator, which uses isEnterprise() to choose between a
 * personal name and a company name. Equality and hashing cover all fourteen fields.
 */
package com._1c.license.activator.data;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CustomerInfo {

    /**
     * These fields are not final, but only the constructor assigns them and the class offers no
     * setters, so the values stay as built.
     */
    private String firstName;

    private String middleName;

    private String lastName;

    private String email;

    private String enterprise;

    private String country;

    private String zipCode;

    private String state;

    private String area;

    private String town;

    private String street;

    private String house;

    private String building;

    private String room;

    /**
     * Copies all fourteen values from the builder; any left unset stay null.
     */
    private CustomerInfo(@Nonnull Builder builder) {
        this.firstName = builder.firstName;
        this.middleName = builder.middleName;
        this.lastName = builder.lastName;
        this.email = builder.email;
        this.enterprise = builder.enterprise;
        this.country = builder.country;
        this.zipCode = builder.zipCode;
        this.state = builder.state;
        this.area = builder.area;
        this.town = builder.town;
        this.street = builder.street;
        this.house = builder.house;
        this.building = builder.building;
        this.room = builder.room;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints every field, including personal and address data; unset fields appear as the text
        // null.
        builder.append("firstName=" + firstName + ", middleName=" + middleName + ", lastName=" + lastName + ", email=" + email + ", enterprise=" + enterprise
                + ", country=" + country + ", zipCode=" + zipCode + ", state=" + state + ", area=" + area + ", town=" + town
                + ", street=" + street + ", house=" + house + ", building=" + building + ", room=" + room);
        return builder.toString();
    }

    @Nullable
    public String getFirstName() {
        return firstName;
    }

    @Nullable
    public String getMiddleName() {
        return middleName;
    }

    @Nullable
    public String getLastName() {
        return lastName;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getEnterprise() {
        return enterprise;
    }

    /**
     * Decides company versus private person by whether a company name is present. Null or "" gives
     * false, while a whitespace-only value such as " " gives true, because isEmpty does not trim.
     */
    public boolean isEnterprise() {
        return this.enterprise != null && ! this.enterprise.isEmpty();
    }

    @Nullable
    public String getCountry() {
        return country;
    }

    @Nullable
    public String getZipCode() {
        return zipCode;
    }

    @Nullable
    public String getState() {
        return state;
    }

    @Nullable
    public String getArea() {
        return area;
    }

    @Nullable
    public String getTown() {
        return town;
    }

    @Nullable
    public String getStreet() {
        return street;
    }

    @Nullable
    public String getHouse() {
        return house;
    }

    @Nullable
    public String getBuilding() {
        return building;
    }

    @Nullable
    public String getRoom() {
        return room;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Requires the exact runtime class, and all fourteen fields must match, with null equal
        // only to null.
        if (o == null || getClass() != o.getClass())
            return false;
        CustomerInfo that = (CustomerInfo)o;
        return Objects.equals(firstName, that.firstName) &&
                Objects.equals(middleName, that.middleName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(email, that.email) &&
                Objects.equals(enterprise, that.enterprise) &&
                Objects.equals(country, that.country) &&
                Objects.equals(zipCode, that.zipCode) &&
                Objects.equals(state, that.state) &&
                Objects.equals(area, that.area) &&
                Objects.equals(town, that.town) &&
                Objects.equals(street, that.street) &&
                Objects.equals(house, that.house) &&
                Objects.equals(building, that.building) &&
                Objects.equals(room, that.room);
    }

    @Override
    public int hashCode() {
        // Uses the same fourteen fields as equals, so equal objects share a hash code.
        return Objects.hash(firstName, middleName, lastName, email, enterprise, country, zipCode, state, area, town, street, house, building, room);
    }

    /**
     * Collects values through chained setters that each return this. The builder is not reset by
     * build(), so it can be called again, and each call creates a new CustomerInfo from the
     * current values.
     */
    public static class Builder {

        private String firstName;

        private String middleName;

        private String lastName;

        private String email;

        private String enterprise;

        private String country;

        private String zipCode;

        private String state;

        private String area;

        private String town;

        private String street;

        private String house;

        private String building;

        private String room;

        @Nonnull
        public Builder firstName(@Nullable String firstName) {
            this.firstName = firstName;
            return this;
        }

        @Nonnull
        public Builder middleName(@Nullable String middleName) {
            this.middleName = middleName;
            return this;
        }

        @Nonnull
        public Builder lastName(@Nullable String lastName) {
            this.lastName = lastName;
            return this;
        }

        @Nonnull
        public Builder email(@Nullable String email) {
            this.email = email;
            return this;
        }

        /**
         * A non-empty value here switches the built object to the company branch of
         * isEnterprise(), and the validator then checks this name instead of the personal name
         * parts.
         */
        @Nonnull
        public Builder enterprise(@Nullable String enterprise) {
            this.enterprise = enterprise;
            return this;
        }

        @Nonnull
        public Builder country(@Nullable String country) {
            this.country = country;
            return this;
        }

        /**
         * Kept as a string, so leading zeros and letters survive exactly as entered.
         */
        @Nonnull
        public Builder zipCode(@Nullable String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        @Nonnull
        public Builder state(@Nullable String state) {
            this.state = state;
            return this;
        }

        @Nonnull
        public Builder area(@Nullable String area) {
            this.area = area;
            return this;
        }

        @Nonnull
        public Builder town(@Nullable String town) {
            this.town = town;
            return this;
        }

        @Nonnull
        public Builder street(@Nullable String street) {
            this.street = street;
            return this;
        }

        @Nonnull
        public Builder house(@Nullable String house) {
            this.house = house;
            return this;
        }

        @Nonnull
        public Builder building(@Nullable String building) {
            this.building = building;
            return this;
        }

        @Nonnull
        public Builder room(@Nullable String room) {
            // The validator treats house, building and room as alternatives: setting any one of
            // them with visible text is enough.
            this.room = room;
            return this;
        }

        @Nonnull
        public CustomerInfo build() {
            // Never fails: an object with every field null is still produced, and missing data are
            // reported later by CustomerInfoValidator.
            return new CustomerInfo(this);
        }
    }
}
