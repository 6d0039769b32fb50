package jalralio.sutil;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/**
 * Utilerías para los diálogos
 */
public class Dialogo {

    private Dialogo() {
    }

    /**
     * Hace que la tecla Escape oculte el diálogo desde cualquiera de sus componentes.
     * El diálogo sólo se oculta (no se destruye) para poder reutilizarlo.
     * @param dialogo el diálogo
     */
    public static void addEscapeListener(final JDialog dialogo) {
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has the focus.
        dialogo.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");
        dialogo.getRootPane().getActionMap().put("escape", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Only hides the dialog. It is not disposed, so it can be shown again with its
                // state intact.
                dialogo.setVisible(false);
            }
        });
    }
}
