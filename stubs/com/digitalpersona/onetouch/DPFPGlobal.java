/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPGlobal: entry point that hands out the factories for capture, sample-to-image
 * conversion, feature extraction, enrolment, templates and verification.
 */
package com.digitalpersona.onetouch;

import com.digitalpersona.onetouch.capture.DPFPCapture;
import com.digitalpersona.onetouch.processing.DPFPEnrollment;
import com.digitalpersona.onetouch.processing.DPFPFeatureExtraction;
import com.digitalpersona.onetouch.verification.DPFPVerification;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Objects;
import javax.imageio.ImageIO;

/**
 * Access point to the reader's factories.
 */
public final class DPFPGlobal {

    private static final CaptureFactory CAPTURE_FACTORY = new CaptureFactory();
    private static final SampleConversionFactory SAMPLE_CONVERSION_FACTORY = new SampleConversionFactory();
    private static final FeatureExtractionFactory FEATURE_EXTRACTION_FACTORY = new FeatureExtractionFactory();
    private static final EnrollmentFactory ENROLLMENT_FACTORY = new EnrollmentFactory();
    private static final TemplateFactory TEMPLATE_FACTORY = new TemplateFactory();
    private static final VerificationFactory VERIFICATION_FACTORY = new VerificationFactory();

    private DPFPGlobal() {
    }

    public static CaptureFactory getCaptureFactory() {
        return CAPTURE_FACTORY;
    }

    public static SampleConversionFactory getSampleConversionFactory() {
        return SAMPLE_CONVERSION_FACTORY;
    }

    public static FeatureExtractionFactory getFeatureExtractionFactory() {
        return FEATURE_EXTRACTION_FACTORY;
    }

    public static EnrollmentFactory getEnrollmentFactory() {
        return ENROLLMENT_FACTORY;
    }

    public static TemplateFactory getTemplateFactory() {
        return TEMPLATE_FACTORY;
    }

    public static VerificationFactory getVerificationFactory() {
        return VERIFICATION_FACTORY;
    }

    /** Creates captures (connections to the reader). */
    public static final class CaptureFactory {
        private CaptureFactory() {
        }

        /** @return a new, stopped capture */
        public DPFPCapture createCapture() {
            return new DPFPCapture();
        }
    }

    /** Turns samples into pictures that can be shown. */
    public static final class SampleConversionFactory {
        /** Size of the plain picture used when the sample is not an image file. */
        private static final int WIDTH = 100;
        private static final int HEIGHT = 146;

        private SampleConversionFactory() {
        }

        /**
         * @param sample the sample
         * @return the picture in the sample's bytes when ImageIO can read them, else a plain grey picture
         */
        public Image createImage(DPFPSample sample) {
            byte[] data = Objects.requireNonNull(sample, "sample").serialize();
            if (data.length > 0) {
                try {
                    BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
                    if (image != null) {
                        return image;
                    }
                } catch (IOException | RuntimeException ex) {
                    // not an image file: fall through to the plain picture
                }
            }
            BufferedImage grey = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = grey.createGraphics();
            try {
                g.setColor(Color.LIGHT_GRAY);
                g.fillRect(0, 0, WIDTH, HEIGHT);
            } finally {
                g.dispose();
            }
            return grey;
        }
    }

    /** Creates feature extractions. */
    public static final class FeatureExtractionFactory {
        private FeatureExtractionFactory() {
        }

        public DPFPFeatureExtraction createFeatureExtraction() {
            return new DPFPFeatureExtraction();
        }
    }

    /** Creates enrolments. */
    public static final class EnrollmentFactory {
        private EnrollmentFactory() {
        }

        /** @return a new enrolment needing 4 feature sets */
        public DPFPEnrollment createEnrollment() {
            return new DPFPEnrollment();
        }
    }

    /** Rebuilds templates from their serialized bytes. */
    public static final class TemplateFactory {
        private TemplateFactory() {
        }

        /**
         * @param serialized bytes from DPFPTemplate.serialize()
         * @return the template
         */
        public DPFPTemplate createTemplate(byte[] serialized) {
            return new DPFPTemplate(Objects.requireNonNull(serialized, "serialized"));
        }
    }

    /** Creates verifications. */
    public static final class VerificationFactory {
        private VerificationFactory() {
        }

        public DPFPVerification createVerification() {
            return new DPFPVerification();
        }
    }
}
