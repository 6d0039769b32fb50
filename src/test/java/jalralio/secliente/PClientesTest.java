/*
 * Tests the client list panel. It covers pages of 20 rows, search with Enter, reload, deletion
 * with its checks and confirmation, and restoring the page when the panel is shown again. Clients
 * are added through the Prueba helpers or cliente(). The current page is read as client ids taken
 * from ClienteController's element list.
 */
package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import jalralio.smodulos.ClienteAux;
import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.jpa.Cliente;

/**
 * La lista de clientes: páginas, búsqueda, recargar, eliminar y regreso del panel
 */
public class PClientesTest extends Prueba {

    @Test
    public void listaLosClientesPorPaginas() throws Exception {
        // Twenty-four new clients plus client 1 make 25: 20 rows on page 1 and 5 on page 2.
        for (int i = 2; i <= 25; i++) {
            nuevoCliente("Cliente " + i, "Rep " + i);
        }
        abrirPanel();
        JTable tabla = campo(panel, "tClientes");
        JLabel pagina = componente(panel, "lPagina");
        assertEquals(20, (int) edt(() -> tabla.getRowCount()));
        assertEquals(6, (int) edt(() -> tabla.getColumnCount()));
        assertEquals("Página 1 de 2", edt(() -> pagina.getText()));
        tecla(tabla, KeyEvent.VK_PAGE_DOWN);
        esperar(() -> tabla.getRowCount() == 5);
        assertEquals("Página 2 de 2", edt(() -> pagina.getText()));
        // Page 2 starts with the 21st client, "Cliente 21".
        assertTrue(String.valueOf(edt(() -> tabla.getValueAt(0, 1))).contains("Cliente 21"));
    }

    @Test
    public void buscarConEnterPasaAlPrimerResultado() throws Exception {
        nuevoCliente("Ana", "Ana");
        int bruno = nuevoCliente("Bruno", "Bruno").getCliId();
        abrirPanel();
        JTable tabla = campo(panel, "tClientes");
        JTextField buscar = campo(panel, "tfBuscar");
        esperar(() -> buscar.isFocusOwner());
        // When the search matches, focus moves to the table and row 0 is selected. When nothing
        // matches, focus stays in the search box and the table is empty.
        filtrar("bruno");
        esperar(() -> tabla.isFocusOwner());
        assertEquals(Arrays.asList(bruno), ids());
        assertEquals(0, (int) edt(() -> tabla.getSelectedRow()));
        filtrar("nadie");
        esperar(() -> buscar.isFocusOwner());
        assertEquals(0, (int) edt(() -> tabla.getRowCount()));
    }

    @Test
    public void laBusquedaVeSeisCamposSinMayusculasYOmiteEliminados() throws Exception {
        // Each client matches only through a different field, searched without regard to case and
        // by part of the text. The status -1 client also contains "Ochoa", but the "OCHOA" search
        // must still return only the live one.
        int clave = cliente("K-501", "Uno", "", "", "", "", 1);
        int nombre = cliente("", "Ferreteria Ochoa", "", "", "", "", 1);
        int rep = cliente("", "Tres", "Marta Quiroz", "", "", "", 1);
        int mail = cliente("", "Cuatro", "", "ventas@Acme.mx", "", "", 1);
        int tel = cliente("", "Cinco", "", "", "5551234", "", 1);
        int cel = cliente("", "Seis", "", "", "", "33-3317788", 1);
        cliente("", "Ochoa Borrado", "", "", "", "", -1);
        abrirPanel();
        String[] textos = { "k-5", "OCHOA", "quiroz", "ACME", "5551", "3317788" };
        int[] esperados = { clave, nombre, rep, mail, tel, cel };
        for (int i = 0; i < textos.length; i++) {
            filtrar(textos[i]);
            assertEquals(textos[i], Arrays.asList(esperados[i]), ids());
        }
    }

    @Test
    public void recargarMuestraLosClientesNuevos() throws Exception {
        abrirPanel();
        int id = nuevoCliente("Guardado Aparte", "Otro").getCliId();
        // A client saved after the panel opened appears only after recargar.
        edt(() -> panel.recargar());
        assertTrue(ids().contains(id));
    }

    @Test
    public void eliminarRechazaSinSeleccionAlPublicoYConCredito() throws Exception {
        // A saldo of 10 is the pending credit that must block deletion.
        Cliente deudor = nuevoCliente("Deudor", "Deudor");
        deudor.setSaldo(BigDecimal.TEN);
        actualizar(deudor);
        abrirPanel();
        despues(() -> panel.eliminar());
        assertEquals("Debes seleccionar un cliente de la lista para eliminarlo", responder());
        seleccionar(1);
        despues(() -> panel.eliminar());
        assertEquals("No puedes eliminar al cliente: PÚBLICO EN GENERAL", responder());
        seleccionar(deudor.getCliId());
        despues(() -> panel.eliminar());
        assertEquals("El cliente no puede ser eliminado ya que tiene crédito pendiente", responder());
        deudor.setSaldo(BigDecimal.ZERO);
        actualizar(deudor);
        despues(() -> panel.eliminar());
        // With the saldo back at zero, every check passes and the panel asks for confirmation.
        // Answering NO keeps the status at 1.
        assertTrue(responder(JOptionPane.NO_OPTION).startsWith("Estás seguro"));
        assertEquals(1, (int) buscar(Cliente.class, deudor.getCliId()).getStatus());
    }

    @Test
    public void eliminarMarcaElClienteYSeVaALaNuevaUltimaPagina() throws Exception {
        // Forty-one new clients plus client 1 make 42 in three pages of 20, 20 and 2. Deleting
        // client 2 leaves 41: still three pages, and the last holds only client 42. Deleting 42
        // leaves 40, so the panel moves to the new last page, page 2 of 2, with 20 rows.
        for (int i = 2; i <= 42; i++) {
            nuevoCliente("Cliente " + i, "Rep " + i);
        }
        abrirPanel();
        eliminarConfirmando(2);
        assertEquals(-1, (int) buscar(Cliente.class, 2).getStatus());
        assertEquals("Página 1 de 3", edt(() -> ((JLabel) componente(panel, "lPagina")).getText()));
        assertTrue(!ids().contains(2));
        edt(() -> ((JButton) componente(panel, "bUltima")).doClick());
        assertEquals(Arrays.asList(42), ids());
        eliminarConfirmando(42);
        assertEquals("Página 2 de 2", edt(() -> ((JLabel) componente(panel, "lPagina")).getText()));
        assertEquals(20, ids().size());
    }

    @Test
    public void lasPaginasNoSalenDeSusLimites() throws Exception {
        for (int i = 2; i <= 25; i++) {
            nuevoCliente("Cliente " + i, "Rep " + i);
        }
        abrirPanel();
        ClienteController c = panel.getClienteController();
        // setPagina clamps 0 or -3 up to 1 and 99 down to the last page, 2. PGUP on the first page
        // and PGDN on the last page do not move.
        assertEquals(1, (int) edt(() -> { c.setPagina(0); return c.getPagina(); }));
        assertEquals(1, (int) edt(() -> { c.setPagina(-3); return c.getPagina(); }));
        assertEquals(1, (int) edt(() -> { c.actionPerformed(new ActionEvent(c, 0, "PGUP")); return c.getPagina(); }));
        assertEquals(2, (int) edt(() -> { c.setPagina(99); return c.getPagina(); }));
        assertEquals(2, (int) edt(() -> { c.actionPerformed(new ActionEvent(c, 0, "PGDN")); return c.getPagina(); }));
    }

    @Test
    public void alMostrarseDeNuevoRecargaYRegresaALaPagina() throws Exception {
        // Forty clients fill two pages. One more added while the panel is away makes three, and on
        // showing again the panel reloads and keeps page 2.
        for (int i = 2; i <= 40; i++) {
            nuevoCliente("Cliente " + i, "Rep " + i);
        }
        abrirPanel();
        JLabel pagina = componente(panel, "lPagina");
        edt(() -> panel.getClienteController().setPagina(2));
        quitarYMostrar(() -> nuevoCliente("Mientras Tanto", "Otro"));
        assertEquals("Página 2 de 3", edt(() -> pagina.getText()));
        edt(() -> panel.getClienteController().ultimaPagina());
        // The third page holds only the client added while the panel was away, id 41.
        assertEquals(Arrays.asList(41), ids());
        // La última página no es menor que getMaxPag: no se recupera
        quitarYMostrar(() -> { });
        assertEquals("Página 1 de 3", edt(() -> pagina.getText()));
    }

    /**
     * Removes the panel from the frame and runs the change meanwhile. It then adds the panel back
     * and calls recuperarFocus, the path that makes the panel reload.
     */
    private void quitarYMostrar(Runnable mientras) throws Exception {
        edt(() -> {
            frame.remove(panel);
            frame.revalidate();
        });
        mientras.run();
        edt(() -> {
            frame.add(panel);
            frame.revalidate();
            panel.recuperarFocus();
        });
    }

    private void eliminarConfirmando(int id) throws Exception {
        seleccionar(id);
        despues(() -> panel.eliminar());
        responder(JOptionPane.YES_OPTION);
        // Waits until the id has left the current page, which shows the deletion has been applied
        // to the list.
        esperar(() -> !enPagina().contains(id));
    }

    private void filtrar(String texto) throws Exception {
        JTextField buscar = campo(panel, "tfBuscar");
        edt(() -> {
            buscar.setText(texto);
            // postActionEvent fires the field's action listeners, as pressing Enter would.
            buscar.postActionEvent();
        });
    }

    private List<Integer> ids() throws Exception {
        return edt(this::enPagina);
    }

    private List<Integer> enPagina() {
        // Reads the controller's current page straight from its element list; ids runs it through
        // edt.
        return panel.getClienteController().getListaElementos().stream().map(ClienteAux::getCliId)
                .collect(Collectors.toList());
    }

    private void seleccionar(int id) throws Exception {
        JTable tabla = campo(panel, "tClientes");
        // The row index is the position of the id on the current page.
        int i = ids().indexOf(id);
        edt(() -> tabla.setRowSelectionInterval(i, i));
    }

    private void actualizar(Cliente c) {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // merge copies the detached client's changes into the database.
        em.merge(c);
        em.getTransaction().commit();
        em.close();
    }

    private int cliente(String clave, String nombre, String rep, String mail, String tel, String cel, int status) {
        // When no representative is given, the name is used for it. A status of -1 marks a deleted
        // client, as the search test shows.
        Cliente c = new Cliente(null, rep.isEmpty() ? nombre : rep, nombre, "", "", "", "", "", "", "MÉXICO", "", "",
                "", "", tel, cel, mail, "", status, BigDecimal.ZERO, 1, 0, false, false);
        c.setClave(clave);
        guardar(c);
        return c.getCliId();
    }
}
