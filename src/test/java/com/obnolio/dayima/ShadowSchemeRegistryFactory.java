package com.obnolio.dayima;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.SchemeRegistryFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The schemes of a DefaultHttpClient (robolectric.properties names this shadow). Under Robolectric the
 * platform's own org.apache.http.conn.ssl.SSLSocketFactory (android-all) meets httpclient's DefaultHttpClient,
 * whose default registry takes it for an interface it lacks; this registers the same platform factory, with
 * its own certificate and host checks, through httpclient's adaptor for such factories.
 */
@Implements(SchemeRegistryFactory.class)
public final class ShadowSchemeRegistryFactory {
    @Implementation
    protected static SchemeRegistry createDefault() {
        SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        return registry;
    }
}
