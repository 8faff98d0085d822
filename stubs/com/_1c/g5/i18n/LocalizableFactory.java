// Stand-in for the maker's localization library, which no registry serves.
package com._1c.g5.i18n;

import java.lang.reflect.Proxy;

import javax.annotation.Nonnull;

/**
 * Creates an instance of a {@link Localizable} interface whose methods return their {@link DefaultString} text.
 */
public final class LocalizableFactory {

    private LocalizableFactory() {
    }

    @Nonnull
    public static <T> T create(@Nonnull Class<T> type) {
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                (instance, method, args) -> method.getAnnotation(DefaultString.class).value());
        return type.cast(proxy);
    }

}
