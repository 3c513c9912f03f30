package com.jalrevo.core.exception;

/**
 * Wraps whatever went wrong while ReflectUtil filled a bean.
 */
public class ReflectException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The original error stays reachable through getCause.
     */
    public ReflectException(Throwable cause) {
        super(cause);
    }
}
