package jalralio.sutil.com;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel que muestra una imagen escalada a su tamaño conservando la proporción
 */
public class JPanelB extends JPanel {

    private Image imagen;

    /**
     * Obtiene la imagen del panel
     * @return la imagen o null
     */
    public Image getImagen() {
        return imagen;
    }

    /**
     * Establece la imagen del panel y lo repinta
     * @param imagen la imagen (null la quita)
     */
    public void setImagen(Image imagen) {
        this.imagen = imagen;
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if(imagen == null)
            return;
        // Passing this as observer repaints once a loading image reports its size. Until then the
        // size is -1 and nothing is drawn.
        int iw = imagen.getWidth(this);
        int ih = imagen.getHeight(this);
        if(iw <= 0 || ih <= 0)
            return;
        double esc = Math.min((double) getWidth() / iw, (double) getHeight() / ih);
        int w = (int) Math.round(iw * esc);
        int h = (int) Math.round(ih * esc);
        // Centered: in a 200x100 panel, an image scaled to 100x100 starts at x = 50.
        g.drawImage(imagen, (getWidth() - w) / 2, (getHeight() - h) / 2, w, h, this);
    }
}
