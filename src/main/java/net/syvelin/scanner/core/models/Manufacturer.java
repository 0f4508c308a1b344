/*
 * Wraps a manufacturer string and sorts it into a Type by substring match when it is constructed.
 * Instances come only from of(), and equality compares the lowercased names. A null input gives an
 * empty name and a null type rather than UNKNOWN, so callers of getType() must handle null.
 */
package net.syvelin.scanner.core.models;

import java.util.Objects;

public final class Manufacturer {

    private final String name;

    private final Type type;

    public static Manufacturer of(String str) {
        return new Manufacturer(str);
    }

    private Manufacturer(String str) {
        if (str == null) {
            this.name = "";
            this.type = null;
        } else {
            // Lowercasing first lets the substring checks below match any casing, e.g. "Honeywell
            // Intl" becomes "honeywell intl" and maps to HONEYWELL.
            this.name = str.toLowerCase();
            this.type = findClosestManufacturerType();
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof Manufacturer)) {
            return false;
        }

        Manufacturer c = (Manufacturer) o;
        return this.name.compareTo(c.name) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name.trim());
    }

    @Override
    public String toString() {
        return this.name;
    }

    public Type getType() {
        return this.type;
    }

    /**
     * The first match wins in the order shown, so a name containing both "urovo" and "chainway"
     * yields UROVO.
     */
    private Type findClosestManufacturerType() {
        if (this.name.contains("honeywell")) {
            return Type.HONEYWELL;
        }

        if (this.name.contains("urovo")) {
            return Type.UROVO;
        }

        if (this.name.contains("fendelin")) {
            return Type.FENDELIN;
        }

        if (this.name.contains("chainway")) {
            return Type.CHAINWAY;
        }

        return Type.UNKNOWN;
    }

    public enum Type {UROVO, HONEYWELL, CHAINWAY, FENDELIN, UNKNOWN}

}
