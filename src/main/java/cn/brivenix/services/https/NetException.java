package cn.brivenix.services.https;

/**
 * A failed connection to the server.
 */
public class NetException extends Exception {

    public NetException(Throwable cause) {
        super(cause);
    }
}
