/*
 * Checks the validator's name and address rules. The failure helper expects
 * CustomerInfoValidateException and returns its message, while passes expects no exception.
 * address() supplies a full address, so name tests turn on names alone.
 */
package com._1c.license.activator.data;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CustomerInfoValidatorTest {

    private static CustomerInfo.Builder address() {
        return new CustomerInfo.Builder().country("Russia").zipCode("101000").town("Moscow").street("Tverskaya").house("1");
    }

    private static String failure(CustomerInfo.Builder builder) {
        return assertThrows(CustomerInfoValidateException.class,
                () -> new CustomerInfoValidator(builder.build()).validateFields()).getMessage();
    }

    private static void passes(CustomerInfo.Builder builder) {
        assertDoesNotThrow(() -> new CustomerInfoValidator(builder.build()).validateFields());
    }

    @Test
    void validOwnerPassesAndFailureCarriesLocalizedMessage() {
        passes(address().firstName("Ivan").lastName("Petrov"));
        // A ZIP code of only a space counts as empty.
        assertEquals("The ZIP code is empty.", failure(address().firstName("Ivan").lastName("Petrov").zipCode(" ")));
    }

    @Test
    void personNeedsTwoNamePartsWhoseJoinedNamePassesTheNameRule() {
        // A person passes with first and last name, or with last and middle name.
        passes(address().firstName("Abbbc").lastName("Def"));
        passes(address().lastName("Abc").middleName("Def"));
        // One name with a blank middle name is refused. So is Abbbbc with Def, though Abbbc with
        // Def passes, and so is a short pair such as Ab and Cd.
        assertEquals("Invalid user name.", failure(address().firstName("Ivanov").middleName(" ")));
        assertEquals("Invalid user name.", failure(address().firstName("Abbbbc").lastName("Def")));
        assertEquals("Invalid user name.", failure(address().firstName("Ab").lastName("Cd")));
    }

    @Test
    void companyIsCheckedOnItsNameInstead() {
        // An enterprise alone passes without any person names.
        passes(address().enterprise("Romashka"));
        // Once an enterprise is set, its name is checked and fails here even though the person
        // names would pass.
        assertEquals("Invalid company name. Enter the full company name.",
                failure(address().firstName("Ivan").lastName("Petrov").enterprise("Abc")));
    }

    @Test
    void addressIsCheckedInOrderUpToTheFirstEmptyField() {
        // The builder is reused, so each step adds one field to all earlier ones. Each message
        // names the first empty field in the order country, ZIP, town, street, house.
        CustomerInfo.Builder person = new CustomerInfo.Builder().firstName("Ivan").lastName("Petrov");
        // Country is reported first even though the town is blank.
        assertEquals("The country name is empty.", failure(person.town(" ")));
        assertEquals("The ZIP code is empty.", failure(person.country("Russia")));
        assertEquals("The town name is empty.", failure(person.zipCode("101000")));
        assertEquals("The street name is empty.", failure(person.town("Moscow")));
        assertEquals("The house, building, and apartment fields are empty.", failure(person.street("Tverskaya").house(" ")));
        // Any one of house, building or room is enough. Room 5 passes despite the blank house, and
        // so does building 2 after the room is cleared.
        passes(person.room("5"));
        passes(person.room(null).building("2"));
    }

}
