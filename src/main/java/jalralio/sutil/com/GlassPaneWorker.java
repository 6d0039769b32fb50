package jalralio.sutil.com;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.RootPaneContainer;
import javax.swing.SwingWorker;

/**
 * Tarea en segundo plano que, mientras se ejecuta, cubre la ventana con un panel
 * translúcido con un mensaje y bloquea el ratón y el teclado
 */
public abstract class GlassPaneWorker extends SwingWorker<Object, Object> {

    private JComponent glass;

    /**
     * Muestra el panel sobre la ventana y comienza la tarea
     * @param color color (translúcido) del panel
     * @param ventana ventana a cubrir
     * @param mensaje mensaje a mostrar al centro
     * @param icono icono junto al mensaje (puede ser null)
     */
    public void execute(final Color color, RootPaneContainer ventana, String mensaje, Icon icono) {
        // Paints the translucent color itself, since a plain JComponent paints no background.
        glass = new JComponent() {

            @Override
            protected void paintComponent(Graphics g) {
                g.setColor(color);
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        glass.setLayout(new GridBagLayout());
        JLabel lMensaje = new JLabel(mensaje, icono, JLabel.CENTER);
        lMensaje.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        glass.add(lMensaje);
        // Se consumen los eventos para que no lleguen a la ventana
        MouseAdapter raton = new MouseAdapter() { };
        // An empty adapter is enough: any mouse listener makes the glass pane the event target, so
        // clicks do not reach the components below.
        glass.addMouseListener(raton);
        glass.addMouseMotionListener(raton);
        glass.addMouseWheelListener(raton);
        glass.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                e.consume();
            }

            @Override
            public void keyReleased(KeyEvent e) {
                e.consume();
            }

            @Override
            public void keyTyped(KeyEvent e) {
                e.consume();
            }
        });
        // The pane must hold the focus to receive key events. Disabling traversal keys keeps Tab
        // from moving the focus to the window below.
        glass.setFocusable(true);
        glass.setFocusTraversalKeysEnabled(false);
        ventana.setGlassPane(glass);
        glass.setVisible(true);
        glass.requestFocusInWindow();
        // The task starts only after the pane is shown, so the window is blocked before the work
        // begins.
        super.execute();
    }

    /**
     * Oculta el panel al terminar la tarea
     */
    @Override
    protected void done() {
        // Runs on the event thread once the task ends, even if it threw. glass is null when the
        // worker was started with the inherited execute().
        if(glass != null)
            glass.setVisible(false);
    }
}
