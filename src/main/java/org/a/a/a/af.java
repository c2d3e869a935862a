/*
 * Subclass of ar that adds two string fields to equality, hashing and text form, each combining
 * the inherited result with both fields.
 */
package org.a.a.a;

import org.a.a.a.f.e;

public final class af extends ar {

    private String a;

    private String b;

    public final String a() {
        return a;
    }

    public final String b() {
        return b;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Super's equality is required first, so two af objects are equal only when ar's check and
        // e.a on both fields all agree.
        if (!super.equals(obj)) {
            return false;
        }
        if (!(obj instanceof af)) {
            return false;
        }
        af another = (af) obj;
        return (e.a(this.a, another.a) && e.a(this.b, another.b));
    }

    @Override
    public final int hashCode() {
        int hashcode = super.hashCode();
        hashcode = e.a(hashcode, this.b);
        hashcode = e.a(hashcode, this.a);
        return hashcode;
    }

    @Override
    public final String toString() {
        StringBuffer sbBuffer = new StringBuffer(super.toString());
        // Appends "@", then b, ".", then a to ar's own text.
        sbBuffer.append("@").append(this.b).append(".").append(this.a);
        return sbBuffer.toString();
    }
}
