package jalralio.sutil;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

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
        ByteArrayOutputStream salida = new ByteArrayOutputStream(datos.length);
        byte[] buffer = new byte[1024];
        while(!deflater.finished()) {
            int n = deflater.deflate(buffer);
            salida.write(buffer, 0, n);
        }
        deflater.end();
        return salida.toByteArray();
    }
}
