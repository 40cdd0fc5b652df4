/*
 * Checked exception with the fixed message "data is null" and no other state.
 */
package com.ixvera.startmall.exception;

/**
 * A successful answer that carries no data.
 */
public class NullDataException extends Exception {

    public NullDataException() {
        super("data is null");
    }
}
