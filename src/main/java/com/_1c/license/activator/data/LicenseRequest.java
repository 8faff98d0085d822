/*
 * Gathers what a license request carries: creation time, delivery serial, PIN, previous PIN, the
 * customer and the computer. Data enter through the nested Builder, which trims each PIN and
 * strips its hyphens as it is set. build() refuses to proceed unless PIN, computer, serial and
 * customer are present, so only the time and the previous PIN can end up null. The private
 * constructor copies the builder's values, and equals and hashCode compare all six fields.
 */
package com._1c.license.activator.data;

import com._1c.license.activator.hard.ComputerInfo;
import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * Структура, которая содержит все данные для запроса на выпуск лицензий
 * Инфыормация необходимая для оформления и запроса на выпуск лицензии
 *
 */

public class LicenseRequest {

    private Date time; // Время формирования

    private String serial; // Серия поставки

    private String pin; // PIN

    private String previousPin; // PIN предыдущей лицензии

    private CustomerInfo customer; // Данные о владельце

    private ComputerInfo computer; // Данные о компьютере

    /**
     * The builder's pinCode and oldPinCode become pin and previousPin here, both already in
     * normalized form.
     */
    private LicenseRequest(Builder builder) {
        this.time = builder.time;
        this.serial = builder.serial;
        this.pin = builder.pinCode;
        this.previousPin = builder.oldPinCode;
        this.customer = builder.customer;
        this.computer = builder.computer;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The optional parts (customer, time and previous PIN) are written only when set. The
        // computer section is printed without a check because build() requires it.
        sb.append("Computer info : ").append(System.lineSeparator());
        sb.append(computer.toString()).append(System.lineSeparator());
        if (this.customer != null) {
            sb.append("Customer info : ").append(System.lineSeparator());
            sb.append(customer.toString()).append(System.lineSeparator());
        }
        if (this.time != null)
            sb.append("time : ").append(this.time).append(System.lineSeparator());
        sb.append("serial : ").append(this.serial).append(System.lineSeparator());
        sb.append("pin : ").append(this.pin).append(System.lineSeparator());
        if (this.previousPin != null)
            sb.append("previousPin : ").append(this.previousPin).append(System.lineSeparator());
        return sb.toString();
    }

    /**
     * Возвращает дату и время подготовки запроса
     *
     * @return дата и время подготовки запроса
     */
    @Nullable
    public Date getTime() {
        return time;
    }

    /**
     * Возвращает серию поставки, для которой готовится запрос
     *
     * @return серия поставки
     */
    @Nonnull
    public String getSerial() {
        return serial;
    }

    /**
     * Возвращает пин, ассоциированный с запросом
     */
    @Nonnull
    public String getPin() {
        return pin;
    }

    /**
     * Возвращает предыдущий пин, если он указан
     */
    @Nullable
    public String getPreviousPin() {
        return previousPin;
    }

    /**
     * Возвращает данные о владельце
     *
     * @return данные о владельце в запросе
     */
    @Nonnull
    public CustomerInfo getCustomer() {
        return customer;
    }

    /**
     * Возвращает данные об оборудовании, для которого оформляется лицензия
     *
     * @return данные об оборудовании для запроса
     */
    @Nonnull
    public ComputerInfo getComputer() {
        return computer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LicenseRequest that = (LicenseRequest)o;
        // Time is part of the comparison, so two requests that differ only in creation time are
        // not equal.
        return Objects.equals(time, that.time) &&
                Objects.equals(serial, that.serial) &&
                Objects.equals(pin, that.pin) &&
                Objects.equals(previousPin, that.previousPin) &&
                Objects.equals(customer, that.customer) &&
                Objects.equals(computer, that.computer);
    }

    @Override
    public int hashCode() {
        return Objects.hash(time, serial, pin, previousPin, customer, computer);
    }

    public static class Builder {

        /**
         * Used as the pattern for String.split; outside brackets a hyphen has no special regex
         * meaning, so it matches literally.
         */
        private final static String PIN_SPLITTER = "-";

        private Date time;

        private String serial;

        private String pinCode;

        private String oldPinCode;

        private CustomerInfo customer;

        private ComputerInfo computer;

        @Nonnull
        public Builder time(@Nullable Date time) {
            this.time = time;
            return this;
        }

        @Nonnull
        public Builder serial(@Nonnull String serNumber) {
            this.serial = serNumber;
            return this;
        }

        @Nonnull
        public Builder pin(@Nonnull String pinCode) {
            // Normalizes at once, so build() checks the cleaned value. A blank PIN becomes the
            // empty string and still passes the null check.
            this.pinCode = getNormalizePin(pinCode);
            return this;
        }

        @Nonnull
        public Builder prevPin(@Nullable String oldPinCode) {
            // Null passes through unchanged, leaving the previous PIN unset.
            this.oldPinCode = getNormalizePin(oldPinCode);
            return this;
        }

        @Nonnull
        public Builder customer(@Nonnull CustomerInfo customer) {
            this.customer = customer;
            return this;
        }

        @Nonnull
        public Builder computer(@Nonnull ComputerInfo computer) {
            this.computer = computer;
            return this;
        }

        @Nonnull
        public LicenseRequest build() {
            // Each check throws IllegalArgumentException when its value was never set or was set
            // to null. The time and the previous PIN are optional.
            Preconditions.checkArgument(this.pinCode != null);
            Preconditions.checkArgument(this.computer != null);
            Preconditions.checkArgument(this.serial != null);
            Preconditions.checkArgument(this.customer != null);
            return new LicenseRequest(this);
        }

        @Nullable
        private String getNormalizePin(@Nullable String pin) {
            // Trims, then splits on hyphens and joins the pieces with no separator, so " 1234-5678
            // " becomes 12345678. Text without a hyphen is only trimmed.
            if (pin != null) {
                pin = pin.trim();
                if (pin.contains(PIN_SPLITTER)) {
                    // Split drops trailing empty pieces, and a leading empty piece joins as
                    // nothing, so -12- yields 12.
                    return StringUtils.join(pin.split(PIN_SPLITTER));
                }
            }
            return pin;
        }


    }

}
