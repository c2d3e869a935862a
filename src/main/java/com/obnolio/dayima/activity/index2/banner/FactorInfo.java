/*
 * Result of FactorView.computeFactor; -1 in status or progress means that value was never set.
 */
package com.obnolio.dayima.activity.index2.banner;

public final class FactorInfo {

    public int status = -1;
    public int progress = -1;
    public boolean active = false;

}
