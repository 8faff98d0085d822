package com._1c.license.activator.data;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Структруа данных, содержащая в себе все необходимые данные для формирования электронной лицензии:
 * - информация о комьютере - {@link com._1c.license.activator.hard.ComputerInfo}
 * - информация о пользователе - {@link com._1c.license.activator.data.CustomerInfo} (кто запрашивает лицензию)
 * - серия поставки <b>{@link BoxInfo#serial}</b>
 * - права лицензии <b>{@link #permissions}</b>
 * - подпись <b>{@link #sign}</b>
 * <p>
 * Класс собирает в себе данные, указываемые лицензиатом в запросе на выпуск, данные о поставке
 * {@link BoxInfo} и права запрашиваемой лицензии.
 */

public class LicensePermit {

    private final LicenseRequest request;

    private final BoxInfo box;

    private final long permissions;

    private final byte[] sign;

    /**
     * The sign array is kept by reference, so later changes to it by the caller, or to the array
     * returned by getSign, show up in this permit.
     */
    private LicensePermit(@Nonnull Builder builder) {
        this.request = builder.request;
        this.box = builder.box;
        this.permissions = builder.permissions;
        this.sign = builder.sign;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // request and box are never null here because build() rejects a builder without them.
        sb.append("Request : ").append(request.toString()).append(System.lineSeparator());
        sb.append("Box : ").append(box.toString()).append(System.lineSeparator());
        return sb.toString();
    }

    /**
     * Возвращает объект запроса, на основании которого собран LicensePermit
     *
     * @return запрос на лицензию
     */
    @Nonnull
    public LicenseRequest getRequest() {
        return request;
    }

    /**
     * Возвращает данные о поставке
     *
     * @return информация о поставке
     */
    @Nonnull
    public BoxInfo getBox() {
        return box;
    }

    /**
     * Права запрашиваемой лицензии - упакованный формат всех внутренних параметров
     *
     * @return права лицензии
     */
    public long getPermissions() {
        return permissions;
    }

    /**
     * Размер групповой лицензии
     */
    public int getLicenseGroupSize() {
        // Group size sits in bits 16 to 20 and the divisor equals 1<<16, so this is a right shift
        // by 16: permissions 0x30000 gives 3. The range is 0 to 31.
        return (int)((permissions & PermitionsInfoEnum.eLIEGroupSizeMask.value()) / PermitionsInfoEnum.eLIEGroupSizeDivisor.value());
    }

    /**
     * Количество пользователей
     */
    public int getUsersAmount() {
        // The users amount is the low 11 bits, 0 to 2047, read as stored with no scaling.
        return (int)(permissions & PermitionsInfoEnum.eLIEUsersMask.value());
    }

    public @Nullable byte[] getSign() {
        return sign;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LicensePermit that = (LicensePermit)o;
        // The signature is compared by content, and hashCode mixes in Arrays.hashCode, so permits
        // with equal signature bytes are equal.
        return permissions == that.permissions &&
                Objects.equals(request, that.request) &&
                Objects.equals(box, that.box) &&
                Arrays.equals(sign, that.sign);
    }

    @Override
    public int hashCode() {
        int result = Objects.hash(request, box, permissions);
        result = 31 * result + Arrays.hashCode(sign);
        return result;
    }

    public static class Builder {

        private LicenseRequest request;

        private BoxInfo box;

        private long permissions;

        private byte[] sign;

        @Nonnull
        public Builder request(@Nonnull LicenseRequest request) {
            this.request = request;
            return this;
        }

        @Nonnull
        public Builder box(@Nonnull BoxInfo box) {
            this.box = box;
            return this;
        }

        @Nonnull
        public Builder permissions(long permissions) {
            this.permissions = permissions;
            return this;
        }

        @Nonnull
        public Builder addPermission(PermitionsInfoEnum permissionInfo) {
            // Only sets bits and never clears them; a mask constant such as eLIEUsersMask sets its
            // whole field.
            this.permissions |= permissionInfo.value();
            return this;
        }

        @Nonnull
        public Builder sign(@Nullable byte[] sign) {
            this.sign = sign;
            return this;
        }

        @Nonnull
        public LicensePermit build() {
            Preconditions.checkArgument(this.request != null);
            Preconditions.checkArgument(this.box != null);
            return new LicensePermit(this);
        }

    }

}
