/*
 * Describes a computer as named string parameters kept in insertion order, collected by Builder
 * and fixed by build. Equality, hash code and text form all come from that one map.
 */
package com._1c.license.activator.hard;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Hardware description of the computer a license is requested for: an ordered set of named parameters.
 */
public class ComputerInfo {

    private final Map<String, String> params;

    private ComputerInfo(@Nonnull Builder builder) {
        // The builder's map is copied, so later param calls on the same builder leave built
        // objects unchanged.
        this.params = new LinkedHashMap<>(builder.params);
    }

    @Override
    public String toString() {
        // For example, cpu=x86_64 and disk=SN-1 give "cpu=x86_64, disk=SN-1", and a null value
        // prints as "null".
        return params.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining(", "));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // Map equality ignores order, so the same parameters added in another order are equal.
        return params.equals(((ComputerInfo)o).params);
    }

    @Override
    public int hashCode() {
        return params.hashCode();
    }

    public static class Builder {

        private final Map<String, String> params = new LinkedHashMap<>();

        @Nonnull
        public Builder param(@Nonnull String name, @Nullable String value) {
            // A repeated name replaces its value but keeps its first position.
            this.params.put(name, value);
            return this;
        }

        @Nonnull
        public ComputerInfo build() {
            return new ComputerInfo(this);
        }

    }

}
