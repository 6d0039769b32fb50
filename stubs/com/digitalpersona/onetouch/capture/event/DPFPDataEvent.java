/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPDataEvent: carries the sample of one touch of the reader to the listeners.
 */
package com.digitalpersona.onetouch.capture.event;

import com.digitalpersona.onetouch.DPFPSample;

import java.util.Objects;

/**
 * One touch of the reader.
 */
public class DPFPDataEvent {

    private final DPFPSample sample;

    /**
     * @param sample the acquired sample (not null)
     */
    public DPFPDataEvent(DPFPSample sample) {
        this.sample = Objects.requireNonNull(sample, "sample");
    }

    /**
     * @return the acquired sample
     */
    public DPFPSample getSample() {
        return sample;
    }
}
