/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPVerificationResult: outcome of comparing a feature set against a template.
 */
package com.digitalpersona.onetouch.verification;

/**
 * Whether a feature set matched a template.
 */
public class DPFPVerificationResult {

    private final boolean verified;

    DPFPVerificationResult(boolean verified) {
        this.verified = verified;
    }

    /**
     * @return true when the feature set belongs to the template's finger
     */
    public boolean isVerified() {
        return verified;
    }
}
