package jalralio.smodulos.comp;

import java.awt.Color;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import jalralio.sutil.Dialogo;

/**
 * Diálogo que muestra una imagen a tamaño completo
 */
public class DImagen extends JDialog {

    private final JLabel lImagen = new JLabel();

    /**
     * Crea el diálogo
     * @param parent ventana padre
     * @param modal si es modal
     */
    public DImagen(Frame parent, boolean modal) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        setTitle("Imagen");
        lImagen.setHorizontalAlignment(JLabel.CENTER);
        lImagen.setOpaque(true);
        lImagen.setBackground(Color.WHITE);
        getContentPane().add(new JScrollPane(lImagen));
    }

    /**
     * Muestra la imagen en el diálogo
     * @param imagen bytes de la imagen
     */
    public void abrir(byte[] imagen) {
        // The bytes are decoded on every call. pack then resizes the dialog to the new image
        // before it is centered on the parent.
        lImagen.setIcon(new ImageIcon(imagen));
        pack();
        setLocationRelativeTo(getParent());
        // When modal, this blocks until the dialog is closed.
        setVisible(true);
    }
}
