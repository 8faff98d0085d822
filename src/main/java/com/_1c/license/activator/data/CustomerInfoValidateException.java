package com._1c.license.activator.data;

import javax.annotation.Nonnull;

/**
 * Thrown by {@link CustomerInfoValidator#validateFields()} when a customer's name or address is not valid.
 */
public class CustomerInfoValidateException extends Exception {

    public CustomerInfoValidateException(@Nonnull String message) {
        super(message);
    }

}
