/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPDataListener: implemented by callers to be told about each touch of the reader.
 */
package com.digitalpersona.onetouch.capture.event;

/**
 * Receives the samples a capture acquires.
 */
public interface DPFPDataListener {

    /**
     * Called on the capture's own thread (not the Swing event thread) for each touch.
     * @param event the event carrying the sample
     */
    void dataAcquired(DPFPDataEvent event);
}
