package jalralio.sutil;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresión de arreglos de bytes
 */
public class Compressor {

    private Compressor() {
    }

    /**
     * Comprime los bytes con Deflater
     * @param datos bytes a comprimir
     * @return los bytes comprimidos
     */
    public static byte[] compressBytes(byte[] datos) {
        Deflater deflater = new Deflater();
        deflater.setInput(datos);
        deflater.finish();
        // Sized to the input as an initial guess; the stream grows if the output is larger.
        ByteArrayOutputStream salida = new ByteArrayOutputStream(datos.length);
        byte[] buffer = new byte[1024];
        // Each deflate call fills at most 1024 bytes, so the loop runs until all output is
        // drained.
        while(!deflater.finished()) {
            int n = deflater.deflate(buffer);
            salida.write(buffer, 0, n);
        }
        // end releases the native zlib memory at once rather than at finalization.
        deflater.end();
        return salida.toByteArray();
    }

    /**
     * Descomprime los bytes comprimidos con compressBytes
     * @param datos bytes comprimidos
     * @return los bytes originales
     * @throws DataFormatException si los bytes no están comprimidos
     */
    public static byte[] decompressBytes(byte[] datos) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(datos);
        ByteArrayOutputStream salida = new ByteArrayOutputStream(datos.length);
        byte[] buffer = new byte[1024];
        while(!inflater.finished()) {
            int n = inflater.inflate(buffer);
            // Without this check, truncated input would loop forever, since inflate keeps
            // returning 0.
            if(n == 0 && inflater.needsInput())
                throw new DataFormatException("Datos comprimidos incompletos");
            salida.write(buffer, 0, n);
        }
        inflater.end();
        return salida.toByteArray();
    }
}
