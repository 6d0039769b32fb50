/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPFeatureExtraction: extracts a feature set from a sample; here the feature set is the
 * sample's bytes, and an empty sample is rejected as poor quality.
 */
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPDataPurpose;
import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPSample;

import java.util.Objects;

/**
 * Extracts feature sets from samples.
 */
public class DPFPFeatureExtraction {

    /**
     * @param sample  the sample
     * @param purpose what the features are for (enrolment or verification)
     * @return the feature set (the sample's bytes)
     * @throws DPFPImageQualityException when the sample has no bytes
     */
    public DPFPFeatureSet createFeatureSet(DPFPSample sample, DPFPDataPurpose purpose)
            throws DPFPImageQualityException {
        Objects.requireNonNull(sample, "sample");
        Objects.requireNonNull(purpose, "purpose");
        byte[] data = sample.serialize();
        if (data.length == 0) {
            throw new DPFPImageQualityException("The sample is empty");
        }
        // Bytes pass through unchanged; the SDK computes features from the image.
        return new DPFPFeatureSet(data);
    }
}
