/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPImageQualityException: checked exception thrown when a sample or feature set is
 * unusable (here: when it has no bytes).
 */
package com.digitalpersona.onetouch.processing;

/**
 * The sample or feature set is of too poor a quality to be used.
 */
public class DPFPImageQualityException extends Exception {

    private static final long serialVersionUID = 1L;

    public DPFPImageQualityException(String message) {
        super(message);
    }
}
