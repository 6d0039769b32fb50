package jalralio.selemento;

import java.awt.Frame;
import java.awt.Window;

import javax.persistence.EntityManagerFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Panel de un módulo que el programa muestra en su ventana principal
 */
public abstract class PanelElement extends JPanel {

    private EntityManagerFactory entityManagerFactory;

    /**
     * La ventana en la que se muestra el panel
     */
    public Frame getMainFrame() {
        Window w = SwingUtilities.getWindowAncestor(this);
        // Null until the panel is inside a Frame.
        return w instanceof Frame ? (Frame) w : null;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    /**
     * El programa entrega la fábrica de EntityManager al panel
     */
    public void setEntityManagerFactory(EntityManagerFactory emf) {
        // Stored before initEntityManagerFactory runs, so subclasses may call
        // getEntityManagerFactory from it.
        this.entityManagerFactory = emf;
        initEntityManagerFactory(emf);
    }

    public abstract void initEntityManagerFactory(EntityManagerFactory emf);

    /**
     * Se llama cuando el panel se muestra de nuevo
     */
    public abstract void recuperarFocus();

    public abstract void onSelected();
}
