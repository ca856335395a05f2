/*
 * Read-only list view over an array of enum constants, where lookups use an element's ordinal as a
 * direct array index instead of scanning. contains and indexOf then confirm that the slot at that
 * ordinal holds the very same instance, so they only find constants stored at their own ordinal
 * position. lastIndexOf reuses indexOf, and get checks bounds before reading.
 */
package app.collections;

import app.jvm.Intrinsics;

import app.checks.Preconditions;

import java.io.Serializable;

import app.stdlib.AbstractList;

public final class EnumEntriesList extends AbstractList implements Serializable {

    /**
     * Stored as given; slot i must hold the constant whose ordinal is i for contains and indexOf
     * to find it.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // An out-of-range ordinal yields null instead of throwing; for example ordinal 5 against a
        // 3-entry array makes contains return false.
        Object found = (ordinal < 0 || ordinal >= enumArr.length) ? null : enumArr[ordinal];
        // Identity comparison, so a constant from a different enum type that shares the same
        // ordinal is not counted as contained.
        return found != null && found == element;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final Object get(int index) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (index < 0 || index >= length) {
            // Both negative indexes and index == size fail; for example index 3 with size 3 throws
            // with a message built from the index and the size.
            throw new IndexOutOfBoundsException(Preconditions.outOfBoundsMessage(index, length, "index: ", ", size: "));
        }
        return enumArr[index];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        Object found = (ordinal < 0 || ordinal >= enumArr.length) ? null : enumArr[ordinal];
        // Returns the ordinal itself as the position; for example ordinal 2 found in slot 2 gives
        // 2, while a mismatch or a missing slot gives -1.
        return (found == null || found != element) ? -1 : ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // Each constant can sit only at its own ordinal slot, so its last position is the same as
        // its first.
        return indexOf(element);
    }
}
