/*
 * Server error numbers the app reacts to; the constructor maps DEVICE_DENY, ordinal 0, to errno
 * 12.
 */
package com.obnolio.dayima.extend;

enum ErrorCode {
    DEVICE_DENY;

    int code = 0;

    private ErrorCode() {
        switch (ordinal()) {
            case 0:
                code = 12;
                break;
            default:
                code = 0x0;
        }

    }

    final int getCode() {
        return code;
    }
}
