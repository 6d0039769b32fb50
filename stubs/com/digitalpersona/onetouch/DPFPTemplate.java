/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPTemplate: an enrolled finger; its bytes are what gets stored for the client and
 * DPFPGlobal.getTemplateFactory().createTemplate(bytes) rebuilds it from them.
 */
package com.digitalpersona.onetouch;

import java.util.Arrays;
import java.util.Objects;

/**
 * An enrolled fingerprint: its bytes.
 */
public class DPFPTemplate {

    private final byte[] data;

    /**
     * @param data the template's bytes (copied; not null)
     */
    public DPFPTemplate(byte[] data) {
        this.data = Arrays.copyOf(Objects.requireNonNull(data, "data"), data.length);
    }

    /**
     * @return a copy of the template's bytes, suitable for DPFPGlobal.getTemplateFactory().createTemplate
     */
    public byte[] serialize() {
        return data.clone();
    }
}
