package com.jalrevo.core.exception;

/**
 * Thrown by a background job when the network can't be reached.
 */
public class NetworkUnavailableException extends Exception {

    /**
     * Exception is Serializable, so the id is fixed here.
     */
    private static final long serialVersionUID = 1L;
}
