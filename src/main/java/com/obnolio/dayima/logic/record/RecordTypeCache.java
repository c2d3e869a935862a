/*
 * Holds a package-visible static SparseArray of RecordType, initially null.
 */
package com.obnolio.dayima.logic.record;

import android.util.SparseArray;

public final class RecordTypeCache {
    static SparseArray<RecordType> types = null;
}
