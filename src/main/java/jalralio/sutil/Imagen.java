package jalralio.sutil;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import jalralio.sutil.com.JPanelB;

/**
 * Utilerías para leer y escalar imágenes
 */
public class Imagen {

    private Imagen() {
    }

    /**
     * Lee un archivo de imagen, lo escala para que quepa en ancho x alto conservando
     * su proporción y lo regresa como bytes PNG
     * @param archivo archivo de imagen
     * @param ancho ancho máximo
     * @param alto alto máximo
     * @return los bytes PNG de la imagen escalada
     * @throws IOException si el archivo no se puede leer o no es una imagen
     */
    public static byte[] imageToArray(File archivo, int ancho, int alto) throws IOException {
        // ImageIO.read returns null instead of throwing when no reader recognizes the format.
        BufferedImage img = ImageIO.read(archivo);
        if(img == null)
            throw new IOException("El archivo no es una imagen: " + archivo);
        // The smaller ratio makes the image fit both limits: a 400x200 image in 100x100 gives
        // scale 0.25, so 100x50. Smaller images are enlarged the same way.
        double esc = Math.min((double) ancho / img.getWidth(), (double) alto / img.getHeight());
        // At least one pixel, since BufferedImage rejects zero sizes.
        int w = Math.max(1, (int) Math.round(img.getWidth() * esc));
        int h = Math.max(1, (int) Math.round(img.getHeight() * esc));
        // ARGB keeps transparency, which PNG can store.
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = res.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        ImageIO.write(res, "png", salida);
        return salida.toByteArray();
    }

    /**
     * Muestra en el panel la imagen contenida en los bytes
     * @param bytes bytes de la imagen (null la quita)
     * @param panel panel donde se muestra
     */
    public static void loadByteImageToPanel(byte[] bytes, JPanelB panel) {
        BufferedImage img = null;
        if(bytes != null) {
            try {
                // Bytes that cannot be read, or are in an unknown format, clear the panel instead
                // of failing.
                img = ImageIO.read(new ByteArrayInputStream(bytes));
            } catch(IOException ex) {
                img = null;
            }
        }
        panel.setImagen(img);
    }
}
