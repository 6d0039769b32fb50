/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPSample: one touch of the reader, i.e. the raw bytes the (simulated) reader delivered.
 */
package com.digitalpersona.onetouch;

import java.util.Arrays;
import java.util.Objects;

/**
 * One capture of the reader: its raw bytes.
 */
public class DPFPSample {

    private final byte[] data;

    /**
     * @param data the sample's bytes (copied; may be empty, not null)
     */
    public DPFPSample(byte[] data) {
        this.data = Arrays.copyOf(Objects.requireNonNull(data, "data"), data.length);
    }

    /**
     * @return a copy of the sample's bytes
     */
    public byte[] serialize() {
        return data.clone();
    }
}
