/*
 * Input stream wrapper that closes its source as soon as a read reports end of stream or close is
 * called, and runs the callback c once when that first close succeeds.
 */
package org.a.a.a;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * close事件强制通知
 * 
 */
final class a_2 extends FilterInputStream {

    /**
     * True until the wrapped stream has been closed.
     */
    private boolean a = true;
    
    /**
     * Set once close() is called; after that, reads throw instead of returning -1.
     */
    private boolean b = false;

    private al c = null;
        
    public a_2(InputStream in, al callback) {
        super(in);
        this.c = callback;
    }

    private void a(int endMark) throws IOException {
        if (endMark == -1) {
            b();
        }
    }

    /**
     * While still open, reads proceed normally; once closed by end of stream alone, they return
     * -1; once closed through close(), they throw.
     */
    private boolean a() throws IOException {
        if (a) {
            return true;
        }
        if (!a && b) {
            throw new IOException("Attempted read on closed stream.");
        }
        return false;
    }

    private void b() throws IOException {
        // Guards against closing twice, so the callback fires at most once.
        if (!a) {
            return;
        }
        super.close();
        a = false;
        if (this.c != null) {
            this.c.a();
        }
    }

    @Override
    public final void close() throws IOException {
        if (!b) {
            b = true;
            b();
        }
    }

    @Override
    public final int read() throws IOException {
        if (!a()) {
            return -1;
        }
        int endMark = super.read();
        // Only a -1 result triggers closing; a zero-byte read does not.
        a(endMark);
        return endMark;
    }

    @Override
    public final int read(byte[] bytes) throws IOException {
        if (!a()) {
            return -1;
        }
        int endMark = super.read(bytes);
        a(endMark);
        return endMark;
    }

    @Override
    public final int read(byte[] bytes, int off, int len) throws IOException {
        if (!a()) {
            return -1;
        }
        int endMark = super.read(bytes, off, len);
        a(endMark);
        return endMark;
    }

}
