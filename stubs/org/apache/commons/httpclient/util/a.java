package org.apache.commons.httpclient.util;

/**
 * Stand-in for commons-httpclient's timeout exception (renamed): the guarded thread did not end
 * in time.
 */
public class a extends Exception
{
}
