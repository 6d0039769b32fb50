/*
 * Swing panel that lists clients in a paged, searchable table backed by one ClienteController, and
 * lets the user add, edit, soft-delete and reload them. initComponents binds the search field to
 * the controller's search text, the table rows to its current page of ClienteAux items, and the
 * selected row to the cliente property. Each of the four actions builds an AspectJ join point and
 * hands a closure to ActionAspect's around advice, and the closure calls the matching static do
 * method. Adding and editing share one DCliente dialog that is created on first use.
 * formAncestorRemoved and recuperarFocus work as a pair: the first records the page when the panel
 * leaves its parent, and the second reloads the results and restores that page when the panel is
 * shown again.
 */
package jalralio.secliente;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jdesktop.application.Action;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.beansbinding.Property;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import jalralio.selemento.ActionAspect;
import jalralio.selemento.PanelElement;
import jalralio.smodulos.ClienteAux;
import jalralio.smodulos.comp.JPagePanel;
import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.jpa.Cliente;
import jalralio.smodulos.util.IPanelPaginado;
import jalralio.smodulos.util.Paginado;
import jalralio.sutil.Focus;

public class PClientes extends PanelElement implements IClienteRP, IPanelPaginado {
    
    /**
     * One controller is shared by the table bindings, the page panel, the dialog and getPaginado,
     * and it holds the search text, the current page and the element list.
     */
    private ClienteController clienteController = new ClienteController();
    /**
     * Created on the first add or edit and reused afterwards, so both actions drive the same
     * dialog instance.
     */
    private DCliente dCli;
    
    /**
     * Row currently selected in the table, written through the selectedElement binding; null when
     * no row is selected.
     */
    private ClienteAux cliente;
    public static final String PROP_CLIENTE = "cliente";
    /**
     * True until recuperarFocus has reloaded the results, and set back to true when the panel is
     * removed from its parent, so the next recuperarFocus reloads again.
     */
    private boolean first = true;
    /**
     * Page recorded when the panel was removed. It stays -1 until then, which skips the page
     * restore on the first display.
     */
    private int pagina = -1;

    /**
     * Join-point descriptors for the four actions, built once in the static block and reused on
     * every invocation.
     */
    private static JoinPoint.StaticPart editarStaticPart;
    private static JoinPoint.StaticPart agregarStaticPart;
    private static JoinPoint.StaticPart eliminarStaticPart;
    private static JoinPoint.StaticPart recargarStaticPart;

    static {
        // Each descriptor describes a method-execution of the named method of this class, with no
        // parameters and a void return.
        Factory factory = new Factory("PClientes.java", PClientes.class);
        editarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "editar", "jalralio.secliente.PClientes", "", "", "", "void"), 99);
        agregarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agregar", "jalralio.secliente.PClientes", "", "", "", "void"), 113);
        eliminarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "eliminar", "jalralio.secliente.PClientes", "", "", "", "void"), 122);
        recargarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recargar", "jalralio.secliente.PClientes", "", "", "", "void"), 160);
    }
    
    public ClienteAux getCliente() {
        return cliente;
    }

    /**
     * Fires PROP_CLIENTE with the old and new values so that listeners on the cliente property see
     * the change.
     */
    public void setCliente(ClienteAux cliente) {
        ClienteAux oldCliente = this.cliente;
        this.cliente = cliente;
        firePropertyChange(PROP_CLIENTE, oldCliente, cliente);
    }
    
    public ClienteController getClienteController() {
        return clienteController;
    }
    
    @Override
    public void setPaginaSeleccionada(int pag) {
        // Page 0 is mapped to 1 before it reaches the controller, e.g. 0 → 1 and 4 → 4.
        clienteController.setPagina(pag == 0 ? 1 : pag);
    }
    
    @Override
    public void setClienteRP(Cliente c, int hisMov) {
        // The row is found with indexOf on the controller's current list, so c must equal an
        // element of the loaded page; if it is absent, the selection is left unchanged.
        final int i = clienteController.getListaElementos().indexOf(c);
        if (i != -1) {
            tClientes.getSelectionModel().setSelectionInterval(i, i);
            // The scroll is queued on the event thread so it runs after events already pending,
            // and it then brings the first cell of row i into view.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    Rectangle r = tClientes.getCellRect(i, 0, true);
                    tClientes.scrollRectToVisible(r);
                }
            });
        }
    }
    
    public PClientes() {
        initComponents();
        tClientes.getTableHeader().setFont(tClientes.getFont());
        // Replaces the table's Enter action (selectNextRowCell) with a no-op so Enter no longer
        // moves the selection down, which leaves tClientesKeyPressed to open the editor on the
        // current row.
        tClientes.getActionMap().put("selectNextRowCell", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        ((JComponent)tClientes.getDefaultRenderer(Boolean.class)).setOpaque(true); // the Boolean renderer paints its own background
    }
    
    // each action body runs through the around advice of ActionAspect
    @Action
    public void editar() {
        // The join point uses this panel as both this and target, and the closure carries the
        // panel and the point so the advice can run doEditar through it.
        JoinPoint point = Factory.makeJP(editarStaticPart, this, this);
        ActionAspect.aspectOf().around(new PClientesEditarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    /**
     * Requires a selected client; otherwise it shows a message and returns. The entity is reloaded
     * by id through the controller instead of passing the table's ClienteAux, and the dialog also
     * receives the current page.
     */
    static final void doEditar(PClientes panel, JoinPoint point) {
        if (panel.cliente == null) {
            JOptionPane.showMessageDialog(panel.getMainFrame(), "Debes seleccionar un cliente de la lista para editarlo", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        // Same lazy creation as in doAgregar; the dialog is given the shared controller and this
        // panel.
        if (panel.dCli == null) {
            panel.dCli = new DCliente(panel.getMainFrame(), true, panel.getEntityManagerFactory(), panel.clienteController, panel);
        }
        panel.dCli.editar((Cliente)panel.clienteController.find(panel.cliente.getCliId()), panel.clienteController.getPagina());
    }
    
    @Action
    public void agregar() {
        JoinPoint point = Factory.makeJP(agregarStaticPart, this, this);
        ActionAspect.aspectOf().around(new PClientesAgregarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    /**
     * Opens the shared dialog in add mode with the controller's current page.
     */
    static final void doAgregar(PClientes panel, JoinPoint point) {
        if (panel.dCli == null) {
            panel.dCli = new DCliente(panel.getMainFrame(), true, panel.getEntityManagerFactory(), panel.clienteController, panel);
        }
        panel.dCli.agregar(panel.clienteController.getPagina());
    }
    
    @Action
    public void eliminar() {
        JoinPoint point = Factory.makeJP(eliminarStaticPart, this, this);
        ActionAspect.aspectOf().around(new PClientesEliminarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    /**
     * The guards run in order: a selection is required, client id 1 can't be removed, and the
     * controller's puedeRemoverse check must pass (its message cites pending credit). Only after
     * all three does the user get asked to confirm.
     */
    static final void doEliminar(PClientes panel, JoinPoint point) {
        if (panel.cliente == null) {
            JOptionPane.showMessageDialog(panel.getMainFrame(), "Debes seleccionar un cliente de la lista para eliminarlo", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (panel.cliente.getCliId().intValue() == 1) {
            JOptionPane.showMessageDialog(panel.getMainFrame(), "No puedes eliminar al cliente: " + panel.cliente.getNombre(), "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (!panel.clienteController.puedeRemoverse(panel.cliente.getCliId())) {
            JOptionPane.showMessageDialog(panel.getMainFrame(), "El cliente no puede ser eliminado ya que tiene cr\u00e9dito pendiente", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (JOptionPane.showConfirmDialog(panel.getMainFrame(), "Est\u00e1s seguro de eliminar el cliente seleccionado?", "Mensaje", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Cliente c = (Cliente)panel.clienteController.find(panel.cliente.getCliId());
                // Deletion is a status change to -1 saved through edit, not a removal of the
                // record.
                c.setStatus(-1);
                panel.clienteController.edit(c);
                // Refreshes the current page. If that leaves it empty, the results are recounted
                // and the view jumps to the last page when more than one page remains. Example:
                // removing the only client on the last of three pages empties it,
                // actualizarResultados then gives maxPag 2, so ultimaPagina is called.
                panel.clienteController.actualizarPagina();
                if (panel.clienteController.getListaElementos().isEmpty()) {
                    panel.clienteController.actualizarResultados();
                    if (panel.clienteController.getMaxPag() > 1) {
                        panel.clienteController.ultimaPagina();
                    }
                }
            } catch (Exception ex) {
                // A failure in find, edit or the page refresh is logged and reported in an error
                // dialog, and the steps already done are not undone.
                Logger.getLogger(PClientes.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(panel.getMainFrame(), "Error al eliminar el cliente", "Mensaje", JOptionPane.ERROR_MESSAGE);
            }
        }
    }
    
    @Action
    public void recargar() {
        JoinPoint point = Factory.makeJP(recargarStaticPart, this, this);
        ActionAspect.aspectOf().around(new PClientesRecargarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    static final void doRecargar(PClientes panel, JoinPoint point) {
        // Delegates to the controller's actualizarResultados, the same call recuperarFocus makes
        // before the first display.
        panel.clienteController.actualizarResultados();
    }
    
    public Paginado getPaginado() {
        // The controller itself serves as the pager.
        return clienteController;
    }

    private JPagePanel jPagePanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lBuscar;
    private JPanel pBar;
    private JPanel pCont;
    private JTable tClientes;
    private JTextField tfBuscar;
    private BindingGroup bindingGroup;
    private void initComponents() {
        bindingGroup = new BindingGroup();

        pCont = new JPanel();
        pBar = new JPanel();
        tfBuscar = new JTextField();
        lBuscar = new JLabel();
        jScrollPane1 = new JScrollPane();
        tClientes = new JTable();
        jPanel2 = new JPanel();
        // The page panel drives the same controller and is given the scroll pane and the table.
        jPagePanel1 = new JPagePanel(clienteController, new JComponent[] { jScrollPane1, tClientes,  });

        setOpaque(false);
        // Only removal is handled; it records the page for recuperarFocus.
        addAncestorListener(new AncestorListener() {
            public void ancestorAdded(AncestorEvent evt) {
            }
            public void ancestorMoved(AncestorEvent evt) {
            }
            public void ancestorRemoved(AncestorEvent evt) {
                formAncestorRemoved(evt);
            }
        });
        setLayout(new BorderLayout());

        pCont.setBackground(new Color(255, 255, 255));
        pCont.setOpaque(false);

        pBar.setBackground(new Color(255, 255, 255));
        pBar.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        pBar.setOpaque(false);

        tfBuscar.setFont(new Font("Lucida Sans", 1, 12));
        
        // Two-way link between the search field and clienteController.busqueda. The
        // _ON_ACTION_OR_FOCUS_LOST variant pushes typed text to the controller only on Enter or
        // when the field loses focus, not on every keystroke, and a null or unreadable value shows
        // as an empty field.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, 
                this, ELProperty.create("${clienteController.busqueda}"), tfBuscar, BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);
        tfBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tfBuscarActionPerformed(evt);
            }
        });
        tfBuscar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                tfBuscarFocusLost(evt);
            }
            public void focusGained(FocusEvent evt) {
                tfBuscarFocusGained(evt);
            }
        });

        lBuscar.setFont(new Font("Lucida Sans", 1, 12));
        lBuscar.setIcon(new ImageIcon(getClass().getResource("/jalralio/secliente/resources/search16.png")));
        lBuscar.setText("Buscar:");
        lBuscar.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                lBuscarMouseClicked(evt);
            }
        });

        GroupLayout pBarLayout = new GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar)
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar)
                    .addComponent(tfBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tClientes.setFont(new Font("Lucida Sans", 1, 12));
        tClientes.setRowHeight(50);
        // Single selection keeps the selectedElement binding to one ClienteAux at a time.
        tClientes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tClientes.getTableHeader().setReorderingAllowed(false);

        Property<PClientes, List<ClienteAux>> listaElementosProperty = ELProperty.create("${clienteController.listaElementos}");

        // Rows come from the controller's listaElementos, so a page change or refresh there
        // replaces the table contents.
        JTableBinding<ClienteAux, PClientes, JTable> jTableBinding = 
                SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, listaElementosProperty, tClientes);

        // The id cell becomes two HTML lines only when clave is non-empty. For example, cliId 12
        // with clave A7 gives "<html>12<br>A7", while an empty clave gives just "12".
        Property<ClienteAux, Object> idClaveProperty = ELProperty.create("${empty clave == false ? '<html>' : '' }${cliId}${empty clave == false ? '<br>' : '' }${empty clave == false ? clave : '' }");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(idClaveProperty);
        columnBinding.setColumnName("No. Cli");
        columnBinding.setEditable(false);

        // The name cell adds the representative on a second line when it differs from the name,
        // and the mail on a further line when it isn't empty. HTML mode is on if either applies,
        // and the 50-pixel row height leaves room for the extra lines.
        Property<ClienteAux, Object> nombreProperty = ELProperty.create("${representante != nombre || mail != '' ? '<html>' : ''}${nombre}${representante != nombre ? '<br>' : ''}${representante != nombre ? representante : ''}${mail != '' ? '<br>' : ''}${mail != '' ? mail : ''}");
        columnBinding = jTableBinding.addColumnBinding(nombreProperty);
        columnBinding.setColumnName("Nombre/Representante");
        columnBinding.setEditable(false);

        // Phone and mobile each get a label only when present, and HTML with a line break is used
        // only when both exist; e.g. a telefono of 555 with no celular gives "Tel: 555".
        Property<ClienteAux, Object> telefonoProperty = ELProperty.create("${empty telefono == false && empty celular == false ? '<html>' : '' }${empty telefono ? '' : 'Tel: ' }${empty telefono ? '' : telefono }${empty telefono == false && empty celular == false ? '<br>' : '' }${empty celular ? '' : 'Cel: ' }${empty celular ? '' : celular }");
        columnBinding = jTableBinding.addColumnBinding(telefonoProperty);
        columnBinding.setColumnName("Tel/Cel");
        columnBinding.setEditable(false);

        Property<ClienteAux, Object> precioProperty = ELProperty.create("${precio}");
        columnBinding = jTableBinding.addColumnBinding(precioProperty);
        columnBinding.setColumnName("No. Precio");
        // The Integer and Boolean column classes select the table's numeric and check-box
        // renderers.
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);

        Property<ClienteAux, Object> huellaProperty = ELProperty.create("${huella}");
        columnBinding = jTableBinding.addColumnBinding(huellaProperty);
        columnBinding.setColumnName("Huella");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);

        Property<ClienteAux, Object> fotoProperty = ELProperty.create("${foto}");
        columnBinding = jTableBinding.addColumnBinding(fotoProperty);
        columnBinding.setColumnName("Foto");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        Property<PClientes, Object> clienteProperty = ELProperty.create("${cliente}");
        Property<JTable, Object> selectedElementProperty = BeanProperty.create("selectedElement");

        // Selecting a row writes that ClienteAux into cliente through setCliente, which is the
        // value the actions read.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, clienteProperty, tClientes, selectedElementProperty);

        bindingGroup.addBinding(binding);
        tClientes.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tClientesMouseClicked(evt);
            }
        });
        tClientes.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tClientesKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tClientes);
        // Widths are set by index 0 to 5, matching the order of the six column bindings above. The
        // guard skips them if the bound table has no columns.
        if (tClientes.getColumnModel().getColumnCount() > 0) {
            tClientes.getColumnModel().getColumn(0).setPreferredWidth(50);
            tClientes.getColumnModel().getColumn(1).setPreferredWidth(430);
            tClientes.getColumnModel().getColumn(2).setPreferredWidth(150);
            tClientes.getColumnModel().getColumn(3).setPreferredWidth(30);
            tClientes.getColumnModel().getColumn(4).setPreferredWidth(30);
            tClientes.getColumnModel().getColumn(5).setPreferredWidth(30);
        }

        jPanel2.setBackground(new Color(255, 255, 255));
        jPanel2.setBorder(BorderFactory.createMatteBorder(1, 0, 1, 0, new Color(205, 205, 205)));
        jPanel2.setOpaque(false);

        jPanel2.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));

        jPanel2.add(jPagePanel1);

        GroupLayout pContLayout = new GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 747, Short.MAX_VALUE)
                    .addComponent(pBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 747, Short.MAX_VALUE))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        add(pCont, BorderLayout.CENTER);

        // Binds the rest of the group; the table binding was already bound right after its columns
        // were added.
        bindingGroup.bind();
    }

    /**
     * Enter in the search field moves focus to the table and selects its first row if there are
     * results; otherwise focus stays in the field.
     */
    private void tfBuscarActionPerformed(ActionEvent evt) {
        if (tClientes.getRowCount() > 0) {
            tClientes.requestFocusInWindow();
            tClientes.getSelectionModel().setSelectionInterval(0, 0);
        } else {
            tfBuscar.requestFocus();
        }
    }

    private void tClientesMouseClicked(MouseEvent evt) {
        // A double-click opens the editor only when a row is selected.
        if (evt.getClickCount() == 2 && tClientes.getSelectedRow() != -1) {
            editar();
        }
    }

    private void tClientesKeyPressed(KeyEvent evt) {
        // Enter edits the selected row, since the table's own Enter action is disabled in the
        // constructor. Backspace drops the selection and returns to the search field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && tClientes.getSelectedRow() != -1) {
            editar();
        } else if (evt.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            tClientes.clearSelection();
            tfBuscar.requestFocus();
        }
    }

    private void tfBuscarFocusGained(FocusEvent evt) {
        Focus.gainFocus(evt);
    }

    private void tfBuscarFocusLost(FocusEvent evt) {
        Focus.looseFocus(evt);
    }

    /**
     * Marks the panel for reload and records the current page so recuperarFocus can restore it.
     */
    private void formAncestorRemoved(AncestorEvent evt) {
        first = true;
        pagina = clienteController.getPagina();
    }

    private void lBuscarMouseClicked(MouseEvent evt) {
        // Clicking the search label prints each client on the current page to standard output.
        clienteController.getListaElementos().stream().forEach(System.out::println);
    }

    /**
     * On the first call after construction or removal, this reloads the results and restores the
     * recorded page if it is in range: with pagina 3 and maxPag 5 page 3 is set, but with maxPag 3
     * it is not. It then focuses the search field.
     */
    public void recuperarFocus() {
        if (first) {
            clienteController.actualizarResultados();
            if (pagina >= 0 && pagina < clienteController.getMaxPag()) {
                clienteController.setPagina(pagina);
            }
            first = false;
        }
        tfBuscar.requestFocus();
    }
    
    /**
     * Passes the factory to the controller that lists and deletes clients; the dialog instead
     * takes getEntityManagerFactory from the base panel.
     */
    public void initEntityManagerFactory(EntityManagerFactory emf) {
        clienteController.setEntityManagerFactory(emf);
    }

    public void onSelected() {
    }
    
}
