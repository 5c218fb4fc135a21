package org.apache.commons.httpclient.params;

/**
 * Stand-in for commons-httpclient's connection parameters (renamed); used as a parameter type only.
 */
public class f
{
}
