/*
 * Carries one remark's date and content strings, which toString prints together in one line.
 */
package com.obnolio.dayima.activity.statistics;

final class MarkInfo {
    public  String  date;
    public  String  content;

    @Override
    public final String toString() {
        return "Mark [date=" + date + ", content=" + content + "]";
    }
}
