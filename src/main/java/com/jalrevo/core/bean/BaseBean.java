package com.jalrevo.core.bean;

import java.io.Serializable;

/**
 * Base of the app's data beans; Serializable so that a bean can travel in an Intent.
 */
public class BaseBean implements Serializable {

    /**
     * A fixed id stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;
}
