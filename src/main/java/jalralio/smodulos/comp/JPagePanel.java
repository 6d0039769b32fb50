/*
 * Drives a Paginado and mirrors its state as a navigation bar. The buttons and the Page Up and
 * Page Down keys call into the Paginado, either through lambdas or through its ActionListener with
 * the commands PGUP and PGDN. The panel listens for any property change on the Paginado and then
 * redraws the "Página x de y" label and enables or disables the four buttons.
 */
package jalralio.smodulos.comp;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import jalralio.smodulos.util.Paginado;

/**
 * Barra de paginado: primera, anterior, "página de páginas", siguiente y última. Las teclas Re Pág
 * y Av Pág en los componentes dados cambian de página.
 */
public class JPagePanel extends JPanel implements PropertyChangeListener {

    private final Paginado paginado;
    private final JButton bPrimera = new JButton("<<");
    private final JButton bAnterior = new JButton("<");
    private final JLabel lPagina = new JLabel();
    private final JButton bSiguiente = new JButton(">");
    private final JButton bUltima = new JButton(">>");

    public JPagePanel(Paginado paginado, JComponent[] componentes) {
        this.paginado = paginado;
        setOpaque(false);
        setLayout(new FlowLayout(FlowLayout.CENTER, 5, 2));
        Font font = new Font("Lucida Sans", 1, 12);
        JButton[] botones = {bPrimera, bAnterior, bSiguiente, bUltima};
        String[] nombres = {"bPrimera", "bAnterior", "bSiguiente", "bUltima"};
        for (int i = 0; i < botones.length; i++) {
            botones[i].setFont(font);
            botones[i].setName(nombres[i]);
            // The buttons are not focusable, so clicking one leaves keyboard focus in the
            // registered components, where the Page Up and Page Down bindings work.
            botones[i].setFocusable(false);
        }
        lPagina.setFont(font);
        lPagina.setName("lPagina");
        bPrimera.addActionListener(e -> paginado.setPagina(1));
        // The Paginado itself is the ActionListener; the action command set on the next line tells
        // it which way to move.
        bAnterior.addActionListener(paginado);
        bAnterior.setActionCommand("PGUP");
        bSiguiente.addActionListener(paginado);
        bSiguiente.setActionCommand("PGDN");
        bUltima.addActionListener(e -> paginado.ultimaPagina());
        add(bPrimera);
        add(bAnterior);
        add(lPagina);
        add(bSiguiente);
        add(bUltima);
        for (JComponent c : componentes) {
            // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the keys work while focus is in c or in any
            // child of it, such as a table inside a scroll pane.
            c.registerKeyboardAction(paginado, "PGUP", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            c.registerKeyboardAction(paginado, "PGDN", KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        }
        // The listener is added last, and actualizar then runs once so the bar shows the current
        // page before any event arrives.
        paginado.addPropertyChangeListener(this);
        actualizar();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        actualizar();
    }

    private void actualizar() {
        int pagina = paginado.getPagina();
        int maxPag = paginado.getMaxPag();
        lPagina.setText("Página " + pagina + " de " + maxPag);
        // For example, page 1 of 1 disables all four buttons, page 3 of 5 enables all four, and
        // page 5 of 5 enables only first and previous.
        bPrimera.setEnabled(pagina > 1);
        bAnterior.setEnabled(pagina > 1);
        bSiguiente.setEnabled(pagina < maxPag);
        bUltima.setEnabled(pagina < maxPag);
    }
}
