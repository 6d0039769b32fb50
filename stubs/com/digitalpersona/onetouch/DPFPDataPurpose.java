/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPDataPurpose: what a feature set is extracted for (enrolment or verification).
 */
package com.digitalpersona.onetouch;

/**
 * Purpose of a feature extraction.
 */
public enum DPFPDataPurpose {
    DATA_PURPOSE_ENROLLMENT,
    DATA_PURPOSE_VERIFICATION
}
