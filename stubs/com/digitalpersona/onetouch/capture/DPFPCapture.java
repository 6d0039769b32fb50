/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPCapture: the reader is a folder. While the capture is started, a daemon thread looks at the
 * folder named by the system property "huella.carpeta" (default <java.io.tmpdir>/lector-huella)
 * every 200 ms; each file in it (names starting with "." are left alone) is one touch: once two
 * looks in a row see the same size, its bytes become a DPFPSample, the file is deleted and every
 * listener gets dataAcquired on that thread.
 */
package com.digitalpersona.onetouch.capture;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPDataListener;

public class DPFPCapture {

    private final List<DPFPDataListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Thread hilo;

    public void addDataListener(DPFPDataListener listener) {
        listeners.add(listener);
    }

    public synchronized void startCapture() {
        if (hilo != null) {
            return;
        }
        File carpeta = new File(System.getProperty("huella.carpeta",
                new File(System.getProperty("java.io.tmpdir"), "lector-huella").getPath()));
        carpeta.mkdirs();
        // Touches come from files polled every 200 ms in a folder here, not from a USB reader as
        // in the DigitalPersona SDK.
        hilo = new Thread(() -> leer(carpeta), "lector-huella");
        hilo.setDaemon(true);
        hilo.start();
    }

    public synchronized void stopCapture() {
        hilo = null;
    }

    public boolean isStarted() {
        return hilo != null;
    }

    private void leer(File carpeta) {
        Map<File, Long> vistos = new HashMap<>();
        while (hilo == Thread.currentThread()) {
            Map<File, Long> ahora = new HashMap<>();
            File[] archivos = carpeta.listFiles(f -> f.isFile() && !f.getName().startsWith("."));
            if (archivos != null) {
                Arrays.sort(archivos, Comparator.comparingLong(File::lastModified).thenComparing(File::getName));
                for (File f : archivos) {
                    long tamano = f.length();
                    if (!Long.valueOf(tamano).equals(vistos.get(f))) {
                        ahora.put(f, tamano);
                        continue;
                    }
                    try {
                        byte[] bytes = Files.readAllBytes(f.toPath());
                        Files.delete(f.toPath());
                        if (hilo != Thread.currentThread()) {
                            return;
                        }
                        DPFPDataEvent evento = new DPFPDataEvent(new DPFPSample(bytes));
                        for (DPFPDataListener l : listeners) {
                            l.dataAcquired(evento);
                        }
                    } catch (IOException ex) {
                        Logger.getLogger(DPFPCapture.class.getName()).log(Level.WARNING, null, ex);
                    }
                }
            }
            vistos = ahora;
            try {
                Thread.sleep(200);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }
}
