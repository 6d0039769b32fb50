package jalralio.smodulos.comp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jalralio.smodulos.jpa.Imagen;
import jalralio.sutil.com.JPanelB;

/**
 * Recuadro de foto: muestra una imagen y debajo una barra para seleccionar,
 * eliminar y ampliar la imagen. Quien lo usa agrega los listeners de las etiquetas.
 */
public class JPImg extends JPanel {

    /** Etiqueta para elegir la imagen */
    public JLabel lEdi = new JLabel();
    /** Etiqueta para eliminar la imagen */
    public JLabel lDel = new JLabel();
    /** Etiqueta para ampliar la imagen */
    public JLabel lZoo = new JLabel();
    /** Casilla para marcar la imagen */
    public JCheckBox chbSel = new JCheckBox();

    private final JPanelB pImagen = new JPanelB();
    private Imagen imagen;

    /**
     * Crea el recuadro sin imagen
     */
    public JPImg() {
        setLayout(new BorderLayout());
        setBackground(Color.WHITE);
        pImagen.setBackground(Color.WHITE);
        pImagen.setBorder(BorderFactory.createLineBorder(new Color(205, 205, 205)));
        // Thumbnail 71x85 plus the 71x18 bar below gives a preferred size of 71x103.
        pImagen.setPreferredSize(new Dimension(71, 85));
        add(pImagen, BorderLayout.CENTER);

        JPanel pBar = new JPanel();
        pBar.setLayout(new BoxLayout(pBar, BoxLayout.X_AXIS));
        pBar.setBackground(Color.WHITE);
        pBar.setPreferredSize(new Dimension(71, 18));
        chbSel.setBackground(Color.WHITE);
        chbSel.setToolTipText("Seleccionar");
        configurar(lEdi, "edit16.png", "Elegir imagen");
        configurar(lDel, "delete16.png", "Eliminar imagen");
        configurar(lZoo, "search16.png", "Ampliar imagen");
        pBar.add(chbSel);
        pBar.add(Box.createHorizontalGlue());
        pBar.add(lEdi);
        pBar.add(Box.createHorizontalStrut(2));
        pBar.add(lDel);
        pBar.add(Box.createHorizontalStrut(2));
        pBar.add(lZoo);
        add(pBar, BorderLayout.SOUTH);
    }

    private void configurar(JLabel l, String icono, String tip) {
        // Icons come from the secliente resources folder on the classpath. A missing icon leaves
        // the label with only its tooltip and throws nothing.
        java.net.URL url = getClass().getResource("/jalralio/secliente/resources/" + icono);
        if(url != null)
            l.setIcon(new ImageIcon(url));
        l.setToolTipText(tip);
    }

    /**
     * Obtiene la imagen mostrada
     * @return la imagen o null
     */
    public Imagen getImagen() {
        return imagen;
    }

    /**
     * Establece y muestra la imagen
     * @param imagen la imagen (null la quita)
     */
    public void setImagen(Imagen imagen) {
        // The field is set before painting so getImagen matches what is shown. A null imagen
        // passes null bytes, which clears the panel.
        this.imagen = imagen;
        jalralio.sutil.Imagen.loadByteImageToPanel(imagen == null ? null : imagen.getImagen(), pImagen);
    }
}
