/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPEnrollment: builds a template from 4 feature sets of the same finger; here the
 * template is READY when the 4 feature sets are byte-for-byte equal and FAILED otherwise.
 */
package com.digitalpersona.onetouch.processing;

import com.digitalpersona.onetouch.DPFPFeatureSet;
import com.digitalpersona.onetouch.DPFPTemplate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Enrolment of one finger from 4 feature sets.
 */
public class DPFPEnrollment {

    /** State of the template being built. */
    public enum TemplateStatus {
        /** No feature set added yet. */
        TEMPLATE_STATUS_UNKNOWN,
        /** Some, but fewer than 4, feature sets added. */
        TEMPLATE_STATUS_INSUFFICIENT,
        /** 4 feature sets added and they do not match. */
        TEMPLATE_STATUS_FAILED,
        /** 4 matching feature sets added: the template is available. */
        TEMPLATE_STATUS_READY
    }

    private static final int FEATURES_REQUIRED = 4;

    private final List<byte[]> features = new ArrayList<>();
    private TemplateStatus status = TemplateStatus.TEMPLATE_STATUS_UNKNOWN;
    private DPFPTemplate template;

    /**
     * Adds one feature set.
     * @param featureSet the feature set
     * @throws DPFPImageQualityException when the feature set has no bytes
     * @throws IllegalStateException when 4 feature sets were already added (call clear() first)
     */
    public synchronized void addFeatures(DPFPFeatureSet featureSet) throws DPFPImageQualityException {
        byte[] data = Objects.requireNonNull(featureSet, "featureSet").serialize();
        if (features.size() >= FEATURES_REQUIRED) {
            throw new IllegalStateException("The enrollment is complete (" + status + "); call clear() to start over");
        }
        if (data.length == 0) {
            throw new DPFPImageQualityException("The feature set is empty");
        }
        features.add(data);
        if (features.size() < FEATURES_REQUIRED) {
            status = TemplateStatus.TEMPLATE_STATUS_INSUFFICIENT;
            return;
        }
        byte[] first = features.get(0);
        for (byte[] other : features) {
            // Only byte-identical sets make a template here; the SDK enrolls differing touches of
            // one finger.
            if (!Arrays.equals(first, other)) {
                status = TemplateStatus.TEMPLATE_STATUS_FAILED;
                return;
            }
        }
        template = new DPFPTemplate(first);
        status = TemplateStatus.TEMPLATE_STATUS_READY;
    }

    /**
     * @return how many more feature sets are needed (4 at the start, 0 once 4 were added)
     */
    public synchronized int getFeaturesNeeded() {
        return FEATURES_REQUIRED - features.size();
    }

    /**
     * @return the state of the template
     */
    public synchronized TemplateStatus getTemplateStatus() {
        return status;
    }

    /**
     * @return the template when the status is TEMPLATE_STATUS_READY, else null
     */
    public synchronized DPFPTemplate getTemplate() {
        return template;
    }

    /**
     * Starts over: 4 feature sets needed, status TEMPLATE_STATUS_UNKNOWN.
     */
    public synchronized void clear() {
        features.clear();
        template = null;
        status = TemplateStatus.TEMPLATE_STATUS_UNKNOWN;
    }
}
