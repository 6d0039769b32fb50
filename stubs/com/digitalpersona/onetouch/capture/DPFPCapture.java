/*
 * Stand-in for the fingerprint reader's SDK used by the clients module (DCliente).
 * DPFPCapture: simulates the reader with a folder. While started, a daemon thread polls
 * the folder named by the system property "huella.carpeta" (default
 * <java.io.tmpdir>/lector-huella, created if missing) every ~200 ms. Each regular file in it
 * (names starting with "." are ignored, so a file can be written under a dot-name and then
 * renamed) is one touch: its bytes become a DPFPSample, the file is deleted and every
 * listener gets dataAcquired on the polling thread. A file is taken once two consecutive
 * polls saw the same size and modification time, so half-written files are not read.
 */
package com.digitalpersona.onetouch.capture;

import com.digitalpersona.onetouch.DPFPSample;
import com.digitalpersona.onetouch.capture.event.DPFPDataEvent;
import com.digitalpersona.onetouch.capture.event.DPFPDataListener;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Connection to the (simulated) reader.
 */
public class DPFPCapture {

    /** System property naming the folder the simulated reader reads from. */
    private static final String FOLDER_PROPERTY = "huella.carpeta";
    private static final long POLL_MILLIS = 200;
    private static final long STOP_WAIT_MILLIS = 2000;
    private static final Logger LOG = Logger.getLogger(DPFPCapture.class.getName());

    private final List<DPFPDataListener> listeners = new CopyOnWriteArrayList<>();
    /** The running poller, or null when stopped. Guarded by this. */
    private Poller poller;

    /**
     * @param listener told about every touch while the capture is started
     */
    public void addDataListener(DPFPDataListener listener) {
        listeners.add(Objects.requireNonNull(listener, "listener"));
    }

    /**
     * Starts polling the folder (read from "huella.carpeta" now). Does nothing when already started.
     * @throws UncheckedIOException when the folder cannot be created
     */
    public synchronized void startCapture() {
        if (poller != null) {
            return;
        }
        Path folder = folder();
        try {
            Files.createDirectories(folder);
        } catch (IOException ex) {
            throw new UncheckedIOException("Cannot create the reader folder " + folder, ex);
        }
        Poller p = new Poller(folder);
        Thread thread = new Thread(p, "lector-huella");
        thread.setDaemon(true);
        p.thread = thread;
        poller = p;
        thread.start();
    }

    /**
     * Stops polling. Unless called from a listener, waits (briefly) for the polling thread to end,
     * so no touch is delivered after it returns. Does nothing when not started.
     */
    public void stopCapture() {
        Poller p;
        synchronized (this) {
            p = poller;
            poller = null;
        }
        if (p == null) {
            return;
        }
        p.halt();
        if (Thread.currentThread() != p.thread) {
            try {
                p.thread.join(STOP_WAIT_MILLIS);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * @return true between startCapture and stopCapture
     */
    public synchronized boolean isStarted() {
        return poller != null;
    }

    private static Path folder() {
        String name = System.getProperty(FOLDER_PROPERTY);
        if (name == null || name.trim().isEmpty()) {
            return Paths.get(System.getProperty("java.io.tmpdir"), "lector-huella");
        }
        return Paths.get(name.trim());
    }

    private void deliver(DPFPSample sample) {
        DPFPDataEvent event = new DPFPDataEvent(sample);
        for (DPFPDataListener listener : listeners) {
            try {
                listener.dataAcquired(event);
            } catch (RuntimeException ex) {
                LOG.log(Level.WARNING, "Fingerprint listener failed", ex);
            }
        }
    }

    /** Polls one folder until halted. */
    private final class Poller implements Runnable {

        private final Path folder;
        private final Object lock = new Object();
        private volatile boolean halted;
        private Thread thread;
        /** Size and modification time of each file seen in the previous poll. */
        private Map<Path, String> previous = new HashMap<>();
        /** Files that were read but could not be deleted, with the state they had then. */
        private final Map<Path, String> undeletable = new HashMap<>();

        Poller(Path folder) {
            this.folder = folder;
        }

        void halt() {
            synchronized (lock) {
                halted = true;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (!halted) {
                try {
                    poll();
                } catch (RuntimeException ex) {
                    LOG.log(Level.WARNING, "Fingerprint reader folder poll failed", ex);
                }
                synchronized (lock) {
                    if (halted) {
                        break;
                    }
                    try {
                        lock.wait(POLL_MILLIS);
                    } catch (InterruptedException ex) {
                        break;
                    }
                }
            }
        }

        private void poll() {
            Map<Path, String> current = new HashMap<>();
            Map<Path, Long> modified = new HashMap<>();
            try (DirectoryStream<Path> files = Files.newDirectoryStream(folder)) {
                for (Path file : files) {
                    Path name = file.getFileName();
                    if (name == null || name.toString().startsWith(".")) {
                        continue;
                    }
                    BasicFileAttributes attrs;
                    try {
                        attrs = Files.readAttributes(file, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
                    } catch (IOException ex) {
                        continue; // vanished meanwhile
                    }
                    if (!attrs.isRegularFile()) {
                        continue;
                    }
                    long time = attrs.lastModifiedTime().toMillis();
                    current.put(file, attrs.size() + "@" + time);
                    modified.put(file, time);
                }
            } catch (IOException ex) {
                // folder missing or unreadable: try to recreate it and look again next time
                try {
                    Files.createDirectories(folder);
                } catch (IOException ignored) {
                    // reported by the next poll again
                }
                previous = current;
                return;
            }

            undeletable.keySet().retainAll(current.keySet());
            List<Path> ready = new ArrayList<>();
            for (Map.Entry<Path, String> e : current.entrySet()) {
                String state = e.getValue();
                if (state.equals(previous.get(e.getKey())) && !state.equals(undeletable.get(e.getKey()))) {
                    ready.add(e.getKey());
                }
            }
            previous = current;
            Collections.sort(ready, (a, b) -> {
                int c = Long.compare(modified.get(a), modified.get(b));
                return c != 0 ? c : a.getFileName().toString().compareTo(b.getFileName().toString());
            });

            for (Path file : ready) {
                if (halted) {
                    return;
                }
                byte[] data;
                try {
                    data = Files.readAllBytes(file);
                } catch (IOException ex) {
                    continue; // gone or locked: retried on a later poll if still there
                }
                if (halted) {
                    return; // leave the file for the next capture
                }
                try {
                    Files.delete(file);
                } catch (NoSuchFileException ex) {
                    continue; // taken meanwhile by someone else (e.g. another capture on the same folder)
                } catch (IOException ex) {
                    // a file that cannot be removed is delivered once, not on every poll
                    undeletable.put(file, current.get(file));
                    LOG.log(Level.WARNING, "Cannot delete fingerprint file " + file, ex);
                }
                deliver(new DPFPSample(data));
            }
        }
    }
}
