/*
 * Subclass of u whose clone copies through the private copy constructor.
 */
package org.a.a.a;

public final class aj extends u {

    private aj(final aj another) {
        super(another);
    }

    @Override
    public final Object clone() {
        return new aj(this);
    }

}
