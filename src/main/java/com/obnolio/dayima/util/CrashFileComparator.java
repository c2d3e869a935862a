/*
 * Orders crash files by last-modified time, oldest first, so CrashHandler can delete the oldest
 * logs first.
 */
package com.obnolio.dayima.util;

import java.io.File;
import java.util.Comparator;

final class CrashFileComparator implements Comparator<Object> {
    final CrashHandler handler;

    CrashFileComparator(CrashHandler handler) {
        this.handler = handler;
    }

     public int compare(Object o1, Object o2) {
         File f1 = (File)o1;
         File f2 = (File)o2;
        // Long.compareTo avoids the overflow that casting the difference of two longs to an int
        // could give.
        return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());  
     }
}
