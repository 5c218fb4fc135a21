package org.apache.commons.httpclient.methods;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for commons-httpclient's request body type (renamed): content type, body writer,
 * repeatable flag and length.
 */
public interface j
{
    String a();

    void a(OutputStream out) throws IOException;

    boolean b();

    long c();
}
