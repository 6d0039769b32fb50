/*
 * Tests the fingerprint tab of DCliente with a simulated reader. Before each test,
 * PPerifericos.leerHuella is turned on and the huella.carpeta system property points to a new
 * temporary folder. Each touch of the reader is a sample file moved into that folder, and the four
 * labels lH1..lH4 turn from grey to blue as samples are taken. The tests cover a full enrollment,
 * the rejection cases and deletion. They also check that the saved client keeps the sample both
 * encrypted, with its id as the password, and compressed.
 */
package jalralio.secliente;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import javax.persistence.EntityManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.commons.codec.binary.Hex;
import org.jasypt.util.text.BasicTextEncryptor;
import org.junit.Before;
import org.junit.Test;

import jalralio.seperifericos.PPerifericos;
import jalralio.smodulos.jpa.Cliente;
import jalralio.sutil.Compressor;

/**
 * Registro de la huella digital en la pestaña "Huella Digital" de DCliente, con el lector simulado
 */
public class HuellaTest extends Prueba {

    private Path carpeta;
    /**
     * Counts touches so each file gets a new name: toque1.bin, toque2.bin, and so on.
     */
    private int toques;

    @Before
    public void lector() throws Exception {
        PPerifericos.leerHuella = true;
        carpeta = Files.createTempDirectory("lector");
        System.setProperty("huella.carpeta", carpeta.toString());
    }

    @Test
    public void cuatroToquesRegistranLaHuellaCifradaAlGuardar() throws Exception {
        abrirPanel();
        despues(panel::agregar);
        DCliente d = dialogo("Cliente");
        edt(() -> {
            ((JTextField) componente(d, "tfRep")).setText("Ana");
            ((JTextField) componente(d, "tfNom")).setText("Ana López");
        });
        pestanaHuella(d);
        byte[] dedo = "índice derecho de Ana".getBytes(StandardCharsets.UTF_8);
        // Each of the first three touches of the same finger turns one more label blue.
        for (String estado : new String[] { "AGGG", "AAGG", "AAAG" }) {
            tocar(dedo);
            esperar(() -> estado.equals(marcas(d)));
        }
        tocar(dedo);
        // The fourth matching touch completes the enrollment and announces it; all four labels are
        // blue.
        assertTrue(responder().contains("completado"));
        assertEquals("AAAA", edt(() -> marcas(d)));

        JButton guardar = componente(d, "bGuardar");
        despues(guardar::doClick);
        esperar(() -> !d.isVisible());
        int id = edt(() -> d.getCliente().getCliId());
        Cliente c = buscar(Cliente.class, id);
        // The stored fingerprint is the hex text of the sample, encrypted by BasicTextEncryptor
        // with the client id as the password. Decrypting and hex-decoding gives back the raw
        // bytes.
        BasicTextEncryptor bte = new BasicTextEncryptor();
        bte.setPassword(String.valueOf(id));
        assertArrayEquals(dedo, Hex.decodeHex(bte.decrypt(new String(c.getHuella())).toCharArray()));
        // The stored sample is the raw bytes compressed by Compressor.
        assertArrayEquals(dedo, Compressor.decompressBytes(c.getMuestra()));

        JTable tabla = campo(panel, "tClientes");
        // Column 4 reads true for clients that have a fingerprint. The new client is row 1.
        esperar(() -> tabla.getRowCount() == 2 && Boolean.TRUE.equals(tabla.getValueAt(1, 4)));
        edt(() -> tabla.setRowSelectionInterval(1, 1));
        tecla(tabla, KeyEvent.VK_ENTER);
        // Enter on the row reopens the same dialog instance, now loaded with that client.
        esperar(() -> d.isVisible() && d.getCliente().getCliId() == id);
        // lHuella shows an icon when the client has a fingerprint.
        assertNotNull(edt(() -> ((JLabel) componente(d, "lHuella")).getIcon()));

        // Guardar otra vez no vuelve a comprimir la muestra guardada
        despues(guardar::doClick);
        esperar(() -> !d.isVisible());
        assertArrayEquals(dedo, Compressor.decompressBytes(buscar(Cliente.class, id).getMuestra()));
    }

    @Test
    public void rechazaHuellaAjenaMuestrasDistintasYPublicoEnGeneral() throws Exception {
        byte[] ajeno = "pulgar de Beto".getBytes(StandardCharsets.UTF_8);
        // Rows follow creation order: 0 is client 1, 1 is Beto with a fingerprint, 2 is Ana
        // without one.
        conHuella(nuevoCliente("Beto", "Beto"), ajeno);
        nuevoCliente("Ana", "Ana");
        abrirPanel();
        // The test waits until the frame has a focused component before sending keys.
        esperar(() -> frame.getFocusOwner() != null);
        JTable tabla = campo(panel, "tClientes");

        DCliente d = editarFila(tabla, 0);
        pestanaHuella(d);
        tocar("índice".getBytes(StandardCharsets.UTF_8));
        // A touch on client 1 is refused and no label turns blue.
        assertTrue(responder().contains("No puedes asignar una huella digital a Público en General"));
        assertEquals("GGGG", edt(() -> marcas(d)));
        tecla(componente(d, "tpCliente"), KeyEvent.VK_ESCAPE);
        esperar(() -> !d.isVisible());

        // The same dialog instance is reused, so the value returned is not kept.
        editarFila(tabla, 2);
        pestanaHuella(d);
        tocar("índice de Ana".getBytes(StandardCharsets.UTF_8));
        esperar(() -> "AGGG".equals(marcas(d)));
        tocar(ajeno);
        // Beto's sample already belongs to another client. It is refused, and the sample already
        // taken is cleared, back to GGGG.
        assertTrue(responder().contains("ya está dada de alta para otro cliente"));
        esperar(() -> "GGGG".equals(marcas(d)));

        for (String estado : new String[] { "AGGG", "AAGG", "AAAG" }) {
            tocar(("muestra " + estado).getBytes(StandardCharsets.UTF_8));
            esperar(() -> estado.equals(marcas(d)));
        }
        // Three different samples were taken, and the fourth does not form a valid set. The
        // enrollment fails, the labels reset and the client has no fingerprint.
        tocar("otra muestra".getBytes(StandardCharsets.UTF_8));
        assertTrue(responder().contains("Hubo un error al registrar la huella"));
        assertEquals("GGGG", edt(() -> marcas(d)));
        assertNull(edt(() -> d.getCliente().getHuella()));
    }

    @Test
    public void eliminarBorraLaHuellaGuardada() throws Exception {
        Cliente ana = conHuella(nuevoCliente("Ana", "Ana"), "índice de Ana".getBytes(StandardCharsets.UTF_8));
        abrirPanel();
        esperar(() -> frame.getFocusOwner() != null);
        JTable tabla = campo(panel, "tClientes");
        DCliente d = editarFila(tabla, 1);
        JLabel huella = componente(d, "lHuella");
        assertNotNull(edt(() -> huella.getIcon()));
        pestanaHuella(d);

        JButton eliminar = componente(d, "bEliminar1");
        despues(eliminar::doClick);
        // Deleting clears the lHuella icon at once. The database changes only when the dialog is
        // saved.
        assertTrue(responder().contains("ha sido borrada"));
        assertNull(edt(() -> huella.getIcon()));
        JButton guardar = componente(d, "bGuardar");
        despues(guardar::doClick);
        esperar(() -> !d.isVisible());
        assertNull(buscar(Cliente.class, ana.getCliId()).getHuella());
        // After saving, column 4 shows false for Ana.
        esperar(() -> Boolean.FALSE.equals(tabla.getValueAt(1, 4)));
    }

    /** Un toque del lector: el archivo se escribe fuera de la carpeta y se mueve a ella */
    private void tocar(byte[] muestra) throws Exception {
        Path tmp = Files.createTempFile("toque", ".bin");
        Files.write(tmp, muestra);
        // The move is atomic, so the file shows up in the folder complete. ATOMIC_MOVE throws if
        // the temporary directory and the folder are on different file stores.
        Files.move(tmp, carpeta.resolve("toque" + (++toques) + ".bin"), StandardCopyOption.ATOMIC_MOVE);
    }

    /** A = marca azul (muestra tomada), G = gris, por cada una de lH1..lH4 */
    private static String marcas(DCliente d) {
        // Icons are compared by identity with the dialog's iAzules and iGrises arrays; any other
        // icon gives '?'. Checked exceptions from campo are wrapped so the method can run inside
        // lambdas.
        try {
            ImageIcon[] azules = campo(d, "iAzules");
            ImageIcon[] grises = campo(d, "iGrises");
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                Object icono = ((JLabel) campo(d, "lH" + (i + 1))).getIcon();
                s.append(icono == azules[i] ? 'A' : icono == grises[i] ? 'G' : '?');
            }
            return s.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    private static void pestanaHuella(DCliente d) throws Exception {
        JTabbedPane tp = campo(d, "tpCliente");
        // The fingerprint tab is assumed to be at index 2.
        edt(() -> tp.setSelectedIndex(2));
    }

    private DCliente editarFila(JTable tabla, int fila) throws Exception {
        // Selects the row and presses Enter, which opens the edit dialog for that client.
        edt(() -> tabla.setRowSelectionInterval(fila, fila));
        tecla(tabla, KeyEvent.VK_ENTER);
        return dialogo("Cliente");
    }

    private Cliente conHuella(Cliente c, byte[] dedo) {
        // Writes the same format the dialog saves: the hex sample encrypted with the client id as
        // the password, plus the compressed sample. The client must already have an id.
        BasicTextEncryptor bte = new BasicTextEncryptor();
        bte.setPassword(String.valueOf(c.getCliId()));
        c.setHuella(bte.encrypt(Hex.encodeHexString(dedo)).getBytes());
        c.setMuestra(Compressor.compressBytes(dedo));
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.merge(c);
        em.getTransaction().commit();
        em.close();
        return c;
    }
}
