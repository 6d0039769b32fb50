/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPFeatureSet: the features extracted from a sample; here simply the sample's bytes.
 */
package com.digitalpersona.onetouch;

import java.util.Arrays;
import java.util.Objects;

/**
 * Features extracted from a sample (the sample's bytes).
 */
public class DPFPFeatureSet {

    private final byte[] data;

    /**
     * @param data the features' bytes (copied; not null)
     */
    public DPFPFeatureSet(byte[] data) {
        this.data = Arrays.copyOf(Objects.requireNonNull(data, "data"), data.length);
    }

    /**
     * @return a copy of the features' bytes
     */
    public byte[] serialize() {
        return data.clone();
    }
}
