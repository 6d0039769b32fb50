/*
 * Shared base for the Swing tests. Before each test it opens a new in-memory H2 base, grants the
 * four PClientes permissions and clears PPerifericos.leerHuella; after each test it disposes every
 * window, stops the OSGi framework if one was started and closes the factory. Subclasses drive the
 * UI as a user would: an action that opens a modal dialog is queued with despues, then the test
 * thread polls with esperar, through dialogo or responder, until the window or message shows.
 * Swing state is read and changed on the EDT through edt, and the JPA helpers each use their own
 * short-lived EntityManager.
 */
package jalralio.secliente;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.osgi.framework.launch.Framework;

import jalralio.host.Host;
import jalralio.selemento.ActionAspect;
import jalralio.seperifericos.PPerifericos;
import jalralio.smodulos.jpa.Cliente;

/**
 * Base de las pruebas: una base H2 en memoria por prueba, el panel unido como lo une el programa
 * y utilerías para manejar ventanas y mensajes como lo haría el usuario.
 */
public abstract class Prueba {

    /**
     * Static, so it counts across every test in the JVM; each increment gives a new database name,
     * and no test sees another's rows.
     */
    private static int bases;
    protected EntityManagerFactory emf;
    protected Framework framework;
    protected JFrame frame;
    protected PClientes panel;

    @Before
    public void crearBase() {
        // DB_CLOSE_DELAY=-1 keeps the in-memory base alive while no connection is open, which the
        // helpers need because each one opens and closes its own EntityManager; the third test,
        // for example, gets "prueba3".
        emf = Host.crearEntityManagerFactory("jdbc:h2:mem:prueba" + (++bases) + ";DB_CLOSE_DELAY=-1");
        ActionAspect.aspectOf().setPermisos(Arrays.asList("jalralio.secliente.PClientes.agregar",
                "jalralio.secliente.PClientes.editar", "jalralio.secliente.PClientes.eliminar",
                "jalralio.secliente.PClientes.recargar"));
        PPerifericos.leerHuella = false;
    }

    @After
    public void cerrar() throws Exception {
        // Disposing on the EDT also removes dialogs that a failing test left open, so they cannot
        // answer the next test's searches.
        edt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
        // Only abrirPanel sets framework, and JUnit makes a new instance for each test, so tests
        // that never open the panel skip this.
        if (framework != null) {
            framework.stop();
        }
        // The named H2 base may stay in memory because of DB_CLOSE_DELAY=-1, but the next test
        // uses a different name.
        emf.close();
    }

    /**
     * Inicia el framework y el activador, y muestra el panel en una ventana como el programa
     */
    protected PClientes abrirPanel() throws Exception {
        // The framework is started on the test thread, before the EDT block that needs its bundle
        // context.
        framework = Host.iniciarFramework();
        edt(() -> {
            frame = new JFrame("Clientes");
            panel = (PClientes) Host.unirPanel(framework.getBundleContext(), emf, frame);
            frame.setSize(900, 600);
            frame.setVisible(true);
            panel.recuperarFocus();
        });
        return panel;
    }

    /**
     * Guarda un cliente activo con esos nombres
     */
    protected Cliente nuevoCliente(String nombre, String representante) {
        // The id is passed as null so it is assigned on persist; callers read getCliId() only
        // after guardar, and the tests check "MÉXICO" back through getPais.
        Cliente c = new Cliente(null, representante, nombre, "", "", "", "", "", "", "MÉXICO", "", "", "", "", "", "",
                "", "", 1, BigDecimal.ZERO, 1, 0, false, false);
        guardar(c);
        return c;
    }

    /**
     * Commits in its own transaction, so the row can be read by other EntityManagers, such as
     * those of the UI.
     */
    protected void guardar(Object entidad) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.persist(entidad);
        em.getTransaction().commit();
        em.close();
    }

    /**
     * The returned entity is detached once the manager closes; find gives null when no row has
     * that id.
     */
    protected <T> T buscar(Class<T> clase, Object id) {
        EntityManager em = emf.createEntityManager();
        try {
            return em.find(clase, id);
        } finally {
            em.close();
        }
    }

    /**
     * invokeAndWait blocks until r has run and throws an Error if called on the EDT itself, so
     * these helpers are for the test thread only.
     */
    protected static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * The result is carried out of the EDT through the AtomicReference; a checked exception is
     * wrapped in a RuntimeException, which invokeAndWait reports as an InvocationTargetException.
     */
    protected static <T> T edt(Callable<T> c) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(c.call());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        return r.get();
    }

    /**
     * Para las acciones que abren una ventana modal
     */
    protected static void despues(Runnable r) {
        // invokeLater returns at once, so a modal dialog opened by r blocks only the EDT's nested
        // event loop, and the test thread can still find and answer it.
        SwingUtilities.invokeLater(r);
    }

    protected static void esperar(BooleanSupplier condicion) throws Exception {
        // Polls up to 200 times with 50 ms pauses, about ten seconds in all, before failing; each
        // check runs on the EDT so the condition may read Swing state.
        for (int i = 0; i < 200; i++) {
            if (edt(() -> condicion.getAsBoolean())) {
                return;
            }
            Thread.sleep(50);
        }
        fail("No se cumplió la condición");
    }

    /**
     * Espera el diálogo visible con ese título
     */
    protected static <T extends Dialog> T dialogo(String titulo) throws Exception {
        AtomicReference<Dialog> d = new AtomicReference<>();
        // The first showing dialog whose title is exactly equal wins; the reference is set only
        // once esperar succeeds, so it is never null here.
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && titulo.equals(((Dialog) w).getTitle())) {
                    d.set((Dialog) w);
                    return true;
                }
            }
            return false;
        });
        // Unchecked: if the caller asks for the wrong dialog type, the ClassCastException appears
        // at the caller's assignment.
        @SuppressWarnings("unchecked")
        T t = (T) d.get();
        return t;
    }

    /**
     * Espera un mensaje, lo contesta con esa opción y regresa su texto
     */
    protected static String responder(int opcion) throws Exception {
        AtomicReference<JOptionPane> op = new AtomicReference<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                // Only showing windows are searched, so panes left inside hidden or disposed
                // windows are not taken.
                JOptionPane p = w.isShowing() ? buscarComponente(w, JOptionPane.class) : null;
                if (p != null) {
                    op.set(p);
                    return true;
                }
            }
            return false;
        });
        // The text is read before answering because setting the value ends the showing call and
        // closes its dialog; String.valueOf turns a non-string message into its toString.
        String mensaje = String.valueOf(op.get().getMessage());
        edt(() -> op.get().setValue(opcion));
        return mensaje;
    }

    protected static String responder() throws Exception {
        // OK_OPTION suits plain messages, whose single button gives that value.
        return responder(JOptionPane.OK_OPTION);
    }

    /**
     * Primer componente de esa clase dentro del contenedor
     */
    protected static <T> T buscarComponente(Container c, Class<T> clase) {
        // Depth-first, in child order: a match deep inside an earlier child wins over a later
        // sibling. It recurses because a dialog's own children hold its content only further down;
        // it returns null when nothing matches.
        for (Component hijo : c.getComponents()) {
            if (clase.isInstance(hijo)) {
                return clase.cast(hijo);
            }
            if (hijo instanceof Container) {
                T t = buscarComponente((Container) hijo, clase);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Componente con ese nombre dentro del contenedor
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Component> T componente(Container c, String nombre) {
        // Same depth-first search, matched on getName(); components without a name never match,
        // because equals(null) is false.
        for (Component hijo : c.getComponents()) {
            if (nombre.equals(hijo.getName())) {
                return (T) hijo;
            }
            if (hijo instanceof Container) {
                T t = componente((Container) hijo, nombre);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Valor de un campo privado
     */
    @SuppressWarnings("unchecked")
    protected static <T> T campo(Object objeto, String nombre) throws Exception {
        // getDeclaredField looks only in the object's own class, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = objeto.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(objeto);
    }

    /**
     * Oprime una tecla sobre el componente
     */
    protected static void tecla(Component c, int codigo) throws Exception {
        // Queued on the EDT and dispatched straight to c, whatever holds focus. Only a KEY_PRESSED
        // with no modifiers is sent, so only bindings that react on press fire.
        despues(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo,
                KeyEvent.CHAR_UNDEFINED)));
    }
}
