/*
 * Shows a dialog that lists every Complemento row, sorted by name, and returns the one the user
 * picks. The rows are read once through the given EntityManagerFactory. abrir builds the dialog,
 * shows it, and then reads the seleccion field. The constructor wires a double click, the Enter
 * key and the button to seleccionar, which stores the chosen item and hides the dialog. Hiding it
 * rather than disposing it is what lets abrir still read seleccion after a modal setVisible(true)
 * returns.
 */
package jalralio.secomplemento;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;

import jalralio.smodulos.jpa.Complemento;
import jalralio.sutil.Dialogo;

/**
 * Diálogo para seleccionar un complemento de la lista de complementos registrados
 */
public class DSelComplemento extends JDialog {

    private final JList<Complemento> lComplementos = new JList<>();
    /**
     * Stays null until seleccionar succeeds, and abrir returns it as it is, so closing with Escape
     * or the window button gives null.
     */
    private Complemento seleccion;

    private DSelComplemento(Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        Dialogo.addEscapeListener(this);
        setTitle("Seleccionar Complemento");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        lComplementos.setName("lComplementos");
        lComplementos.setFont(new java.awt.Font("Lucida Sans", 0, 12));
        lComplementos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list is loaded once, here; rows added to the table later appear only in a dialog
        // built afterwards.
        lComplementos.setListData(cargar(emf).toArray(new Complemento[0]));
        lComplementos.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                // Only a double click selects; a single click just moves the highlighted row.
                if(e.getClickCount() == 2)
                    seleccionar();
            }
        });
        // Enter is bound under WHEN_FOCUSED, so it acts only while the list itself has focus; the
        // name "seleccionar" ties this input map entry to the action map entry below.
        lComplementos.getInputMap(JComponent.WHEN_FOCUSED)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "seleccionar");
        lComplementos.getActionMap().put("seleccionar", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                seleccionar();
            }
        });
        JScrollPane sp = new JScrollPane(lComplementos);
        sp.setPreferredSize(new Dimension(300, 250));
        sp.getViewport().setBackground(Color.WHITE);

        JButton bSeleccionar = new JButton("Seleccionar");
        bSeleccionar.setName("bSeleccionar");
        bSeleccionar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bSeleccionar.addActionListener(e -> seleccionar());
        JPanel pBar = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        pBar.setBackground(Color.WHITE);
        pBar.add(bSeleccionar);

        JPanel pCont = new JPanel(new BorderLayout(5, 5));
        pCont.setBackground(Color.WHITE);
        pCont.add(sp, BorderLayout.CENTER);
        pCont.add(pBar, BorderLayout.SOUTH);
        setContentPane(pCont);
        pack();
    }

    /**
     * Consulta los complementos registrados ordenados por nombre
     */
    private List<Complemento> cargar(EntityManagerFactory emf) {
        EntityManager em = emf.createEntityManager();
        try {
            // The EntityManager is closed in finally right after the query, so the returned
            // Complemento objects are detached from any persistence context.
            return em.createQuery("SELECT c FROM Complemento c ORDER BY c.nombre", Complemento.class)
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Toma el complemento seleccionado y cierra el diálogo
     */
    private void seleccionar() {
        Complemento c = lComplementos.getSelectedValue();
        // With nothing selected the message is shown and the dialog stays open, so the user can
        // pick again.
        if(c == null) {
            JOptionPane.showMessageDialog(this, "Debes seleccionar un complemento de la lista",
                    "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        seleccion = c;
        // setVisible(false) ends the modal wait in abrir without disposing the dialog, so
        // seleccion can still be read there.
        setVisible(false);
    }

    /**
     * Muestra el diálogo y regresa el complemento elegido
     * @param parent ventana padre
     * @param modal si es modal
     * @param emf fábrica de EntityManager para consultar los complementos
     * @return el complemento elegido, o null si se cerró sin elegir
     */
    public static Complemento abrir(Frame parent, boolean modal, EntityManagerFactory emf) {
        DSelComplemento d = new DSelComplemento(parent, modal, emf);
        d.setLocationRelativeTo(parent);
        d.setVisible(true);
        // For a modal dialog this line runs only after the user closes it. For a non-modal one,
        // setVisible returns at once, so c is still null and the dialog stays open.
        Complemento c = d.seleccion;
        // Only the modal dialog is disposed here, since only then has the user finished with it.
        if(modal)
            d.dispose();
        return c;
    }
}
