package jalralio.secliente;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

/**
 * La lista de clientes: páginas, búsqueda, recargar, eliminar y regreso del panel
 */
public class PClientesTest extends Prueba {

    @Test
    public void listaLosClientesPorPaginas() throws Exception {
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
        assertTrue(String.valueOf(edt(() -> tabla.getValueAt(0, 1))).contains("Cliente 21"));
    }
}
