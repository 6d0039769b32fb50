/*
 * Drives the client, client-account and payment-type dialogs from a plain visible frame and checks
 * what each one hands back. The selectors receive clientes::add or cuentas::add as their callback,
 * and the tests read those lists afterwards, expecting a null entry before the chosen item. Each
 * dialog is opened with despues, found by its title and passed to listo, which waits until it
 * holds focus before keys or clicks are sent. Rows are written to the base before a dialog opens,
 * and results are read back through buscar.
 */
package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.jpa.CuentaCliente;

/**
 * Selectores que abren otros módulos: cliente, cuenta del cliente y forma de pago
 */
public class SelectoresTest extends Prueba {

    /**
     * Synchronized because the callbacks add from the EDT while the test thread reads.
     */
    private final List<Cliente> clientes = Collections.synchronizedList(new ArrayList<>());
    private final List<CuentaCliente> cuentas = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void ventana() throws Exception {
        // Owner frame for every dialog in these tests; Prueba.cerrar disposes it with the other
        // windows.
        frame = edt(() -> {
            JFrame f = new JFrame("Ventas");
            f.setSize(900, 600);
            f.setVisible(true);
            return f;
        });
    }

    @Test
    public void seleccionarClientePaginaBuscaYEntregaElCliente() throws Exception {
        // The test expects one client already in the base; with these 43 and Zeta Activo that
        // makes 45 listed rows, or 3 pages at 20 rows each, and page 2 starts at "Cliente 21".
        for (int i = 2; i <= 44; i++) {
            nuevoCliente("Cliente " + i, "Rep " + i);
        }
        Cliente zeta = nuevoCliente("Zeta Activo", "Zeta");
        Cliente borrado = nuevoCliente("Zeta Borrado", "Zeta");
        // Status -1 marks this client as one the search must not list: the "zeta" search below
        // expects a single row.
        borrado.setStatus(-1);
        actualizar(borrado);
        DSelCliente sel = abrirSelCliente();
        JTable tabla = componente(sel, "tClientes");
        JLabel pagina = componente(sel, "lPagina");
        assertEquals(20, (int) edt(() -> tabla.getRowCount()));
        assertEquals("Página 1 de 3", edt(() -> pagina.getText()));

        JTextField buscar = componente(sel, "tfBuscar");
        tecla(buscar, KeyEvent.VK_PAGE_DOWN);
        esperar(() -> "Página 2 de 3".equals(pagina.getText()));
        assertTrue(String.valueOf(edt(() -> tabla.getValueAt(0, 1))).contains("Cliente 21"));

        edt(() -> buscar.setText("zeta"));
        // Enter in the search field filters the list; lowercase "zeta" must find "Zeta Activo" and
        // leave it selected in row 0.
        tecla(buscar, KeyEvent.VK_ENTER);
        esperar(() -> tabla.getRowCount() == 1 && tabla.getSelectedRow() == 0);
        // Enter on the table delivers the selected client and closes the selector.
        tecla(tabla, KeyEvent.VK_ENTER);
        esperar(() -> !sel.isVisible());
        // Two callback entries are expected, null and then the chosen client; its country shows
        // the entity carries the saved data.
        assertEquals(2, clientes.size());
        assertNull(clientes.get(0));
        assertEquals(zeta.getCliId(), clientes.get(1).getCliId());
        assertEquals("MÉXICO", clientes.get(1).getPais());
    }

    @Test
    public void agregarDesdeElSelectorDejaSeleccionadoAlNuevoCliente() throws Exception {
        // With the client already in the base, Ana makes two rows, so after Beto is saved the test
        // expects 3 rows with row 2 selected.
        nuevoCliente("Ana", "Ana");
        DSelCliente sel = abrirSelCliente();
        AbstractButton agregar = componente(sel, "bAgregar");
        despues(agregar::doClick);
        DCliente d = dialogo("Cliente");
        edt(() -> {
            ((JTextField) componente(d, "tfRep")).setText("Beto");
            ((JTextField) componente(d, "tfNom")).setText("Beto Ruiz");
        });
        AbstractButton guardar = componente(d, "bGuardar");
        despues(guardar::doClick);
        esperar(() -> !d.isVisible());
        JTable tabla = componente(sel, "tClientes");
        esperar(() -> tabla.getRowCount() == 3 && tabla.getSelectedRow() == 2);
        assertEquals("Beto Ruiz", edt(() -> sel.getCliente().getNombre()));
        // The selector stays open after an add; choosing the client is a separate step.
        assertTrue(edt(() -> sel.isVisible()));
    }

    @Test
    public void seleccionarCuentaListaSoloLasDelClienteYBusca() throws Exception {
        Cliente ana = conCuentas("Ana", "BANAMEX", "1234", "BBVA", "5678");
        // Beto's account is saved so that the count of 2 proves only Ana's accounts are listed.
        conCuentas("Beto", "BANORTE", "9999");
        DSelCuentaCliente sel = abrirSelCuenta(ana);
        JTable tabla = componente(sel, "tBancos");
        assertEquals(2, (int) edt(() -> tabla.getRowCount()));

        JTextField buscar = componente(sel, "tfBuscar");
        // The search matches the bank name regardless of case and, in the next step, the account
        // number too.
        edt(() -> buscar.setText("bbva"));
        tecla(buscar, KeyEvent.VK_ENTER);
        esperar(() -> tabla.getRowCount() == 1 && "BBVA".equals(tabla.getValueAt(0, 0)));
        edt(() -> buscar.setText("1234"));
        tecla(buscar, KeyEvent.VK_ENTER);
        esperar(() -> tabla.getRowCount() == 1 && "BANAMEX".equals(tabla.getValueAt(0, 0))
                && tabla.getSelectedRow() == 0);
        tecla(tabla, KeyEvent.VK_ENTER);
        esperar(() -> !sel.isVisible());
        assertEquals(2, cuentas.size());
        assertNull(cuentas.get(0));
        // The chosen account keeps the exact number it was saved with.
        assertEquals("1234", cuentas.get(1).getUltimosCuatro());
    }

    @Test
    public void agregarCuentaLaMuestraYMarcaAlClienteParaLaNube() throws Exception {
        Cliente ana = conCuentas("Ana", "BANAMEX", "1234");
        DSelCuentaCliente sel = abrirSelCuenta(ana);
        JDialog d = agregarCuenta(sel, "HSBC", "4321");
        despues(((AbstractButton) componente(d, "bGuardar"))::doClick);
        esperar(() -> !d.isVisible());
        JTable tabla = componente(sel, "tBancos");
        esperar(() -> tabla.getRowCount() == 2 && "HSBC".equals(tabla.getValueAt(1, 0))
                && "4321".equals(tabla.getValueAt(1, 1)));
        // Saving an account must set editarNube on the owning client in the base.
        assertTrue(buscar(Cliente.class, ana.getCliId()).getEditarNube());
    }

    @Test
    public void formaDePagoDevuelveLaOpcionElegida() throws Exception {
        // Accepting without changes gives 1, choosing rbPar gives 2, and Escape or closing the
        // window gives -1.
        assertEquals(1, formaPago(d -> despues(boton(d, "bAceptar")::doClick)));
        assertEquals(2, formaPago(d -> {
            edt(() -> boton(d, "rbPar").doClick());
            despues(boton(d, "bAceptar")::doClick);
        }));
        assertEquals(-1, formaPago(d -> tecla(boton(d, "rbExh"), KeyEvent.VK_ESCAPE)));
        assertEquals(-1, formaPago(d -> despues(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)))));
    }

    @Test
    public void rechazosSinSeleccionYCamposVacios() throws Exception {
        // The base holds no client added by this test, so "seleccionar" has nothing selected; the
        // selector must stay open, and Escape must close it without calling the callback.
        DSelCliente selCli = abrirSelCliente();
        despues(selCli::seleccionar);
        assertTrue(responder().contains("Debes seleccionar un cliente de la lista"));
        assertTrue(edt(() -> selCli.isVisible()));
        tecla(componente(selCli, "tfBuscar"), KeyEvent.VK_ESCAPE);
        esperar(() -> !selCli.isVisible());
        assertTrue(clientes.isEmpty());

        Cliente ana = conCuentas("Ana", "BANAMEX", "1234");
        DSelCuentaCliente sel = abrirSelCuenta(ana);
        despues(sel::seleccionar);
        assertTrue(responder().contains("Debes seleccionar una cuenta de la lista"));
        assertTrue(edt(() -> sel.isVisible()) && cuentas.isEmpty());

        // An account of only spaces counts as empty, and so does an empty bank; either way the
        // dialog stays open and nothing is saved, so the table and the base still show just one
        // account.
        JDialog d = agregarCuenta(sel, "HSBC", "   ");
        AbstractButton guardar = componente(d, "bGuardar");
        despues(guardar::doClick);
        assertTrue(responder().contains("Debes completar todos los campos"));
        edt(() -> {
            ((JTextField) componente(d, "tfBan")).setText("");
            ((JTextField) componente(d, "tfCue")).setText("4321");
        });
        despues(guardar::doClick);
        assertTrue(responder().contains("Debes completar todos los campos"));
        assertTrue(edt(() -> d.isVisible()));
        assertEquals(1, (int) edt(() -> ((JTable) componente(sel, "tBancos")).getRowCount()));
        assertEquals(1, buscar(Cliente.class, ana.getCliId()).getCuentaClienteList().size());
    }

    private DSelCliente abrirSelCliente() throws Exception {
        DSelCliente sel = edt(() -> new DSelCliente(frame, true, emf, clientes::add, true));
        despues(sel::abrir);
        return listo(dialogo("Seleccionar Cliente"));
    }

    private DSelCuentaCliente abrirSelCuenta(Cliente c) throws Exception {
        DSelCuentaCliente sel = edt(() -> new DSelCuentaCliente(frame, true, emf, cuentas::add, true));
        despues(() -> sel.abrir(c));
        return listo(dialogo("Seleccionar Cuenta"));
    }

    /** F3 en el selector de cuentas y llena el diálogo "Cuenta Bancaria" */
    private static JDialog agregarCuenta(DSelCuentaCliente sel, String banco, String cuenta) throws Exception {
        // F3 on the search field opens the "Cuenta Bancaria" dialog; its fields are filled on the
        // EDT.
        tecla(componente(sel, "tfBuscar"), KeyEvent.VK_F3);
        JDialog d = listo(dialogo("Cuenta Bancaria"));
        edt(() -> {
            ((JTextField) componente(d, "tfBan")).setText(banco);
            ((JTextField) componente(d, "tfCue")).setText(cuenta);
        });
        return d;
    }

    /**
     * Lets the test's action throw checked exceptions, which the java.util.function types do not.
     */
    private interface Accion {
        void en(JDialog d) throws Exception;
    }

    /** Abre la forma de pago como lo hacen las ventas, la contesta con la acción y regresa el resultado */
    private int formaPago(Accion accion) throws Exception {
        // 0 means no result yet: showDialog blocks on its modal dialog inside the invokeLater
        // task, so r is set only once the dialog closes, and esperar waits for that.
        AtomicInteger r = new AtomicInteger(0);
        despues(() -> r.set(DFormaPago.showDialog(frame, true)));
        accion.en(listo(dialogo("Tipo de Pago")));
        esperar(() -> r.get() != 0);
        return r.get();
    }

    /**
     * Fixes the type inferred from componente to AbstractButton, so doClick can be used as a
     * method reference.
     */
    private static AbstractButton boton(JDialog d, String nombre) {
        return componente(d, nombre);
    }

    private Cliente conCuentas(String nombre, String... bancoYCuenta) {
        Cliente c = nuevoCliente(nombre, nombre);
        // Arguments come in bank and number pairs; an odd count would make bancoYCuenta[i + 1]
        // throw.
        for (int i = 0; i < bancoYCuenta.length; i += 2) {
            CuentaCliente cc = new CuentaCliente(null, bancoYCuenta[i], bancoYCuenta[i + 1]);
            cc.setCliente(c);
            guardar(cc);
        }
        return c;
    }

    /**
     * merge rather than persist, because the entity passed in is detached once guardar has closed
     * its manager.
     */
    private void actualizar(Object entidad) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.merge(entidad);
        em.getTransaction().commit();
        em.close();
    }

    /** La ventana recién abierta ya recibe el teclado */
    private static <T extends Window> T listo(T ventana) throws Exception {
        // Waiting for a focus owner makes sure the dialog is shown and active before the test
        // types or clicks in it.
        esperar(() -> ventana.getFocusOwner() != null);
        return ventana;
    }
}
