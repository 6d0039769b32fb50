/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPVerification: compares a feature set with an enrolled template; here they match
 * when their bytes are equal.
 */
package com.digitalpersona.onetouch.verification;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;

import java.util.Arrays;
import java.util.Objects;

/**
 * Checks feature sets against templates.
 */
public class DPFPVerification {

    /**
     * @param featureSet the feature set of the finger being checked
     * @param template   the enrolled template
     * @return verified when the feature set's bytes equal the template's
     */
    public DPFPVerificationResult verify(DPFPFeatureSet featureSet, DPFPTemplate template) {
        Objects.requireNonNull(featureSet, "featureSet");
        Objects.requireNonNull(template, "template");
        // Exact byte match here; the SDK scores similarity instead.
        return new DPFPVerificationResult(Arrays.equals(featureSet.serialize(), template.serialize()));
    }
}
