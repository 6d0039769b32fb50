package jalralio.sutil;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusEvent;

import javax.swing.JComponent;

/**
 * Resalta el componente que tiene el foco
 */
public class Focus {

    /** Color de fondo del componente con el foco */
    private static final Color COLOR_FOCO = new Color(255, 255, 204);
    /** Propiedad donde se guarda el fondo anterior del componente */
    private static final String PROP_FONDO = "Focus.fondoAnterior";

    private Focus() {
    }

    /**
     * Marca el componente que ganó el foco guardando su fondo anterior
     * @param evt evento de foco
     */
    public static void gainFocus(FocusEvent evt) {
        Component c = evt.getComponent();
        if(c instanceof JComponent) {
            JComponent jc = (JComponent) c;
            // Saves the original background only once, so a repeated focus gain does not store the
            // highlight color as the original.
            if(jc.getClientProperty(PROP_FONDO) == null)
                jc.putClientProperty(PROP_FONDO, jc.getBackground());
            jc.setBackground(COLOR_FOCO);
        }
    }

    /**
     * Restaura el fondo del componente que perdió el foco
     * @param evt evento de foco
     */
    public static void looseFocus(FocusEvent evt) {
        Component c = evt.getComponent();
        if(c instanceof JComponent) {
            JComponent jc = (JComponent) c;
            Object fondo = jc.getClientProperty(PROP_FONDO);
            // Restores only if a color was saved. Clearing the property lets the next gain store a
            // fresh original.
            if(fondo instanceof Color) {
                jc.setBackground((Color) fondo);
                jc.putClientProperty(PROP_FONDO, null);
            }
        }
    }
}
