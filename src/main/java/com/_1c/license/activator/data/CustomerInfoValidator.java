/*
 * Checks that a CustomerInfo is complete enough for a license request, and stops at the first
 * problem by throwing CustomerInfoValidateException with a localized message from IMessagesList.
 * validateFields() first checks the name, using the shared isNameInvalid rule. Depending on
 * isEnterprise(), that is either the joined personal name or the company name. It then checks
 * country, ZIP code, town and street, and finally requires at least one of house, building or
 * room.
 */
package com._1c.license.activator.data;

import com._1c.g5.i18n.DefaultString;
import com._1c.g5.i18n.Localizable;
import com._1c.g5.i18n.LocalizableFactory;
import com.google.common.base.Preconditions;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

/**
 * Проверяет на валидность поля в {@link CustomerInfo}.
 */

public class CustomerInfoValidator {

    private final CustomerInfo customerInfo;


    public CustomerInfoValidator(@Nonnull CustomerInfo customerInfo) {
        // Throws IllegalArgumentException for null, so validateFields() can read the object's
        // fields without checking it first.
        Preconditions.checkArgument(customerInfo != null, "customerInfo must not be null");
        this.customerInfo = customerInfo;
    }


    /**
     *
     * @throws CustomerInfoValidateException ошибка валидности, если имя пользователя или название организации
     * некорректны либо не заполнены обязательные поля адреса
     */
    public void validateFields() throws CustomerInfoValidateException {
        if (! customerInfo.isEnterprise()) {
            // Joins first, last and middle name in that order, one space apart, and counts the
            // parts that are neither null nor blank.
            int cnt = 0;
            StringBuilder sb = new StringBuilder();
            if (customerInfo.getFirstName() != null && ! StringUtils.isWhitespace(customerInfo.getFirstName())) {
                sb.append(customerInfo.getFirstName());
                cnt ++;
            }
            if (customerInfo.getLastName() != null && ! StringUtils.isWhitespace(customerInfo.getLastName())) {
                // Skips the separator while the buffer is still empty, so the joined name never
                // starts with a space.
                if (! StringUtils.isWhitespace(sb.toString()))
                    sb.append(" ");
                sb.append(customerInfo.getLastName());
                cnt ++;
            }
            if (customerInfo.getMiddleName() != null && ! StringUtils.isWhitespace(customerInfo.getMiddleName())) {
                if (! StringUtils.isWhitespace(sb.toString()))
                    sb.append(" ");
                sb.append(customerInfo.getMiddleName());
                cnt ++;
            }
            // At least two name parts are needed: a first name alone, such as Anna, gives a count
            // of one and fails here.
            if (cnt < 2)
                throw new CustomerInfoValidateException(IMessagesList.Messages.empty_username());
            // The joined text must also pass the letter rules. Anna Li has 7 characters and 6
            // letters and passes, while Al Bo has only 4 letters and fails.
            if (isNameInvalid(sb.toString()))
                throw new CustomerInfoValidateException(IMessagesList.Messages.empty_username());
        } else {
            if (isNameInvalid(customerInfo.getEnterprise()))
                throw new CustomerInfoValidateException(IMessagesList.Messages.empty_enterprise());
        }
        // StringUtils.isWhitespace also returns true for an empty string, so null, empty and
        // whitespace-only values all count as missing.
        if (customerInfo.getCountry() == null || StringUtils.isWhitespace(customerInfo.getCountry()))
            throw new CustomerInfoValidateException(IMessagesList.Messages.empty_country());
        if (customerInfo.getZipCode() == null || StringUtils.isWhitespace(customerInfo.getZipCode()))
            throw new CustomerInfoValidateException(IMessagesList.Messages.empty_zip());
        if (customerInfo.getTown() == null || StringUtils.isWhitespace(customerInfo.getTown()))
            throw new CustomerInfoValidateException(IMessagesList.Messages.empty_town());
        if (customerInfo.getStreet() == null || StringUtils.isWhitespace(customerInfo.getStreet()))
            throw new CustomerInfoValidateException(IMessagesList.Messages.empty_street());
        // Fails only when all three are missing; one filled field, such as a room number, is
        // enough.
        if ((customerInfo.getHouse() == null || StringUtils.isWhitespace(customerInfo.getHouse())) &&
            (customerInfo.getBuilding() == null || StringUtils.isWhitespace(customerInfo.getBuilding())) &&
            (customerInfo.getRoom() == null || StringUtils.isWhitespace(customerInfo.getRoom()))) {
            throw new CustomerInfoValidateException(IMessagesList.Messages.empty_number());
        }
    }

    /**
     * Returns true for null, for text under 5 characters, for fewer than 5 letters in total, or
     * for the same letter 4 times in a row, as in Bobbbb. A space ends a run, but other
     * non-letters such as digits are skipped without ending it, so aa1aa is rejected too.
     */
    private boolean isNameInvalid(@Nullable String str) {
        if (str == null)
            return true;
        if (str.length() < 5)
            return true;
        char[] chars = str.toCharArray();
        int cnt = 0;
        char prev = 0x00;
        int dupCnt = 0;
        for (char c: chars) {
            if (StringUtils.isAlpha(String.valueOf(c))) {
                if (c != prev) {
                    prev = c;
                    dupCnt = 1;
                } else {
                    dupCnt ++;
                    if (dupCnt > 3)
                        return true;
                }
                cnt ++;
            } else if (c == ' ') {
                dupCnt = 0;
                continue;
            }
        }
        if (cnt < 5)
            return true;
        return false;
    }

    /**
     * Решение локализации строки в эксепшене
     */
    @Localizable
    interface IMessagesList {

        IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

        @DefaultString("Invalid user name.")
        String empty_username();

        @DefaultString("Invalid company name. Enter the full company name.")
        String empty_enterprise();

        @DefaultString("The country name is empty.")
        String empty_country();

        @DefaultString("The ZIP code is empty.")
        String empty_zip();

        @DefaultString("The town name is empty.")
        String empty_town();

        @DefaultString("The street name is empty.")
        String empty_street();

        @DefaultString("The house, building, and apartment fields are empty.")
        String empty_number();

    }

}
