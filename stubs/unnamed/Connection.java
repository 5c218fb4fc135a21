package unnamed;

/**
 * Stand-in for the connection type that the http wrapper
 * (org.apache.commons.httpclient.protocol.GuardedConnection) delegates to; only the members it calls.
 */
public interface Connection {
    String a(int i);

    String b(int i);

    String c(int i);

    int d() throws ConnectionException;

    String d(int i);

    boolean e() throws ConnectionException;

    String e(int i);

    boolean f();

    String f(int i);

    int g();

    String g(int i);

    int h();

    int i();

    String j();

    char[] k();

    int n();

    int o();

    String p();

    String q();

    String r();

    String s();

    boolean t();

    String u();

    String v();

    String w();
}
