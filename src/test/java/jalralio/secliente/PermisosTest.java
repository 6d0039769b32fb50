/*
 * Checks that the clients panel and the two selector dialogs refuse an action until the permission
 * list held by ActionAspect contains it. Each test first grants every action except the one under
 * test, then triggers that action through a button, a key or a method call. It reads and dismisses
 * the refusal message, sets the list to just the missing permission, and confirms the action now
 * goes on. Actions that open modal windows are queued with despues, so the test thread stays free
 * to wait for the message or dialog.
 */
package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Test;

import jalralio.selemento.ActionAspect;
import jalralio.smodulos.jpa.Cliente;

/**
 * Las acciones corren sólo con el permiso del usuario firmado
 */
public class PermisosTest extends Prueba {

    /**
     * Prefix that permisos puts before each short action name, so "editar" becomes the same full
     * name that crearBase grants.
     */
    private static final String P = "jalralio.secliente.PClientes.";

    @Test
    public void eliminarSoloConSuPermiso() throws Exception {
        // The id is kept to check later that the refused delete left this client in the base;
        // selecting row 1 expects it to be the second row listed.
        int id = nuevoCliente("Cliente Dos", "Rep").getCliId();
        abrirPanel();
        JTable tabla = campo(panel, "tClientes");
        edt(() -> tabla.setRowSelectionInterval(1, 1));
        // Everything except eliminar is allowed, so the refusal can only come from that missing
        // permission.
        permisos("agregar", "editar", "recargar");
        despues(() -> panel.eliminar());
        assertEquals("No tienes permiso para realizar esta acción", responder());
        // After the refusal is answered, the pause gives any continuation of the action time to
        // show a further message; none must appear.
        Thread.sleep(500);
        assertTrue("No debió seguir la acción", edt(() -> !hayMensaje()));
        // Status 1 is what nuevoCliente saves, so an unchanged status means nothing was deleted.
        assertEquals(1, (int) buscar(Cliente.class, id).getStatus());
        permisos("eliminar");
        despues(() -> panel.eliminar());
        // With eliminar allowed, the action reaches its confirmation question; answering NO keeps
        // the client.
        assertTrue(responder(JOptionPane.NO_OPTION).startsWith("Estás seguro"));
    }

    @Test
    public void agregarCuentaPideElPermisoDeEditarClientes() throws Exception {
        // The test expects a client with id 1 to exist already in a fresh base.
        Cliente c = buscar(Cliente.class, 1);
        JFrame f = edt(() -> new JFrame("Programa"));
        permisos("agregar", "eliminar", "recargar");
        DSelCuentaCliente d = edt(() -> new DSelCuentaCliente(f, true, emf, cc -> { }, true));
        despues(() -> d.abrir(c));
        dialogo("Seleccionar Cuenta");
        JButton agregar = componente(d, "bAgregar");
        despues(agregar::doClick);
        assertEquals("No tienes permiso de editar datos de clientes", responder());
        // F3 on the root pane is a second way to the same add action and must be refused with the
        // same text.
        tecla(d.getRootPane(), KeyEvent.VK_F3);
        assertEquals("No tienes permiso de editar datos de clientes", responder());
        permisos("editar");
        despues(agregar::doClick);
        assertTrue(dialogo("Cuenta Bancaria") instanceof DAddCuentaCliente);
    }

    @Test
    public void agregarClienteDesdeElSelectorPideElPermisoDeEditar() throws Exception {
        JFrame f = edt(() -> new JFrame("Programa"));
        permisos("agregar", "eliminar", "recargar");
        DSelCliente d = edt(() -> new DSelCliente(f, true, emf, c -> { }, true));
        despues(d::abrir);
        dialogo("Seleccionar Cliente");
        JButton agregar = componente(d, "bAgregar");
        despues(agregar::doClick);
        assertEquals("No tienes permiso de editar clientes", responder());
        // In this selector, F3 is sent to the search field rather than to the root pane.
        tecla(componente(d, "tfBuscar"), KeyEvent.VK_F3);
        assertEquals("No tienes permiso de editar clientes", responder());
        permisos("editar");
        despues(agregar::doClick);
        assertTrue(dialogo("Cliente") instanceof DCliente);
    }

    /**
     * Replaces the whole list rather than adding to it, so after each call only the given actions
     * are allowed.
     */
    private static void permisos(String... acciones) {
        ActionAspect.aspectOf().setPermisos(Arrays.stream(acciones).map(a -> P + a).collect(Collectors.toList()));
    }

    /**
     * True while any showing dialog contains a JOptionPane, that is, while a message or question
     * is still open; it is meant to be called on the EDT.
     */
    private static boolean hayMensaje() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof JDialog && buscarComponente(w, JOptionPane.class) != null) {
                return true;
            }
        }
        return false;
    }
}
