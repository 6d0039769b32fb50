/*
 * Shows a dialog that lists clients page by page from a ClienteController, lets the user filter
 * them through a search field and pick one, and hands the picked client to an ICliente receiver.
 * Table rows, the search text and the selected row are tied to the controller and to the cliente
 * property through Beans Binding, so setCliente fires a property change to keep that binding in
 * step. abrir refreshes the controller's results and shows the dialog. Enter or a double click on
 * a selected row calls seleccionar, which reloads the entity by id and hides the dialog. Adding a
 * client, by button or F3, goes through ActionAspect before doAgregar opens a DCliente that is
 * created once and then reused.
 */
package jalralio.secliente;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.persistence.EntityManagerFactory;
import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import jalralio.selemento.ActionAspect;
import jalralio.selemento.ActionValidator;
import jalralio.smodulos.ClienteAux;
import jalralio.smodulos.comp.JPagePanel;
import jalralio.smodulos.controller.ClienteController;
import jalralio.smodulos.jpa.Cliente;
import jalralio.sutil.Dialogo;
import jalralio.sutil.Focus;

/**
 * The dialog is the IClienteRP callback that doAgregar hands to DCliente, and the ActionListener
 * for the F3 keystroke; the page keys go straight to the controller instead.
 */
public class DSelCliente extends JDialog implements IClienteRP,
        ActionListener
{
    /* ENTITYMANAGERFACTORY */
    private EntityManagerFactory emf;
    /**
     * Receives the final choice: seleccionar first passes it null, then passes it the entity found
     * by id.
     */
    private ICliente iCli;
    /* CONTROLADOR */
    private ClienteController clienteController = new ClienteController();
    /* PROPIEDADES */
    private ClienteAux cliente;
    public static final String PROP_CLIENTE = "cliente";

    /**
     * Null until the first add, then kept, so every later add reuses the same DCliente window.
     */
    private DCliente dCli;
    // Punto de union de la ejecucion de agregar, usado por ActionAspect.
    private static JoinPoint.StaticPart agregarStaticPart;

    /**
     * Builds the static join-point description once per class load, before any instance can call
     * agregar.
     */
    static
    {
        initStaticPart();
    }

    /**
     * Creates new form DSelCliente
     */
    @SuppressWarnings("LeakingThisInConstructor")
    public DSelCliente(java.awt.Frame parent, boolean modal, EntityManagerFactory emf,
            ICliente ic, boolean agregar)
    {
        super(parent, modal);
        // Registered before the components are built, so Escape handling does not depend on the
        // form's own layout.
        Dialogo.addEscapeListener(this);

        initComponents();

        // Without agregar the button is removed, and so is the F3 shortcut once it is registered.
        if(!agregar)
            pBar.remove(bAgregar);

        // Gives the header the same bold font as the rows so both are drawn alike.
        tClientes.getTableHeader().setFont(tClientes.getFont());
        // In a JTable, Enter is mapped to selectNextRowCell, which would move the selection down
        // one row before tClientesKeyPressed runs; the empty action keeps the selection on the row
        // the user pressed Enter on, so seleccionar picks that row.
        tClientes.getActionMap().put("selectNextRowCell", new AbstractAction()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
            }
        });
        this.iCli = ic;
        this.emf = emf;
        // Must run before abrir, because actualizarResultados and the paging keys all query
        // through this factory.
        createControllers(this.emf);
        registrarShortcuts();
        // This must follow registrarShortcuts, which always registers F3; unregistering before
        // that point would find nothing, and F3 would still reach agregar later.
        if(!agregar)
            getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F3, 0));
    }

    /**
     * All three keystrokes use WHEN_IN_FOCUSED_WINDOW, so they fire whether focus is in the search
     * field or in the table.
     */
    private void registrarShortcuts()
    {
        JRootPane rp = getRootPane();

        rp.registerKeyboardAction(this, "Agregar", KeyStroke.getKeyStroke(
                KeyEvent.VK_F3, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(clienteController, "PGUP",
                KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        rp.registerKeyboardAction(clienteController, "PGDN",
                KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Only the "Agregar" command from F3 reaches here; the button has its own listener, and PGUP
     * and PGDN are delivered to clienteController directly.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        String cmd = e.getActionCommand();

        if(cmd.equals("Agregar"))
        {
            agregar();
        }
    }

    public ClienteController getClienteController()
    {
        return clienteController;
    }

    /**
     * Page 0 is treated as page 1 so the controller never gets asked for page zero; for example, 0
     * becomes 1 and 3 stays 3.
     */
    @Override
    public void setPaginaSeleccionada(int pag)
    {
        clienteController.setPagina(pag == 0 ? 1 : pag);
    }

    @Override
    public void setClienteRP(Cliente c, int hisMov)
    {
        // The position is found with equals on the controller's current page list, so a client
        // that is not on the loaded page gives -1 and the selection is left as it was.
        int i = clienteController.getListaElementos().indexOf(c);

        // The list position is used directly as the table row; the two agree as long as the rows
        // are shown in list order.
        if(i != -1)
            tClientes.getSelectionModel().setSelectionInterval(i, i);
    }

    public ClienteAux getCliente()
    {
        return cliente;
    }

    public void setCliente(ClienteAux cliente)
    {
        ClienteAux oldCliente = this.cliente;
        this.cliente = cliente;
        // Firing the change lets the selectedElement binding and any other listener on
        // PROP_CLIENTE follow a value set from code, not just from a click.
        firePropertyChange(PROP_CLIENTE, oldCliente, cliente);
    }

    private void createControllers(EntityManagerFactory emf)
    {
        clienteController.setEntityManagerFactory(emf);
    }

    public void abrir()
    {
        // Results are refreshed before the first-row scroll, so primerRegistro sees the new row
        // count.
        clienteController.actualizarResultados();

        tfBuscar.requestFocus();

        primerRegistro();

        setLocationRelativeTo(getParent());
        // setVisible comes last, once the data, focus request and position are ready; when the
        // dialog is modal, the call returns only after seleccionar or Escape hides it.
        setVisible(true);
    }

    public void seleccionar()
    {
        // Without a selected row a message is shown and the receiver is left unchanged.
        if(cliente == null)
        {
            JOptionPane.showMessageDialog(this, "Debes seleccionar un cliente de"
                    + " la lista", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        iCli.setCliente(null);

        // The row holds a ClienteAux, so the entity is fetched again by cliId through the
        // controller, and the receiver gets a Cliente read through the controller instead of the
        // row object.
        iCli.setCliente((Cliente) clienteController.find(cliente.getCliId()));

        setVisible(false);
    }

    /**
     * The annotation names the class, action and message that permission checks use when agregar
     * is invoked.
     */
    @ActionValidator(clazz = "jalralio.secliente.PClientes",
            action = "editar",
            message = "No tienes permiso de editar clientes")
    public void agregar()
    {
        // Builds a join point for this call, then hands ActionAspect a closure that carries the
        // dialog and that point, so the aspect decides whether doAgregar runs.
        JoinPoint point = Factory.makeJP(agregarStaticPart, this, this);
        // El aspecto valida el permiso y luego ejecuta doAgregar.
        ActionAspect.aspectOf().actionValidator(new DSelClienteAgregarClosure(new Object[] { this, point }).linkClosureAndJoinPoint(69648));
    }

    // Cuerpo de agregar, ejecutado por ActionAspect una vez validado el permiso.
    static final void doAgregar(DSelCliente dialogo, JoinPoint point)
    {
        // The editor gets the same factory and controller as this dialog, plus the dialog itself
        // as callback, so it can refresh the list and report back through setPaginaSeleccionada
        // and setClienteRP.
        if(dialogo.dCli == null)
            dialogo.dCli = new DCliente((Frame) dialogo.getParent(), true, dialogo.emf, dialogo.clienteController, dialogo);

        // The current page number is passed in so the editor can report a page to return to after
        // the add.
        dialogo.dCli.agregar(dialogo.clienteController.getPagina());
    }

    private static void initStaticPart()
    {
        Factory factory = new Factory("DSelCliente.java", DSelCliente.class);
        // Describes agregar's execution as a public void method of DSelCliente with no parameters;
        // agregar reuses this one description for every join point it builds.
        agregarStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "agregar", "jalralio.secliente.DSelCliente", "", "", "", "void"), 196);
    }

    private void primerRegistro()
    {
        // An empty table has no cell 0,0, so nothing is scrolled.
        if(tClientes.getRowCount() > 0)
        {
            // Deferred to the event queue so the scroll runs after the refreshed rows have been
            // laid out; scrolling to cell 0,0 returns the view to the top.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    Rectangle r = tClientes.getCellRect(0, 0, true);
                    tClientes.scrollRectToVisible(r);
                }
            });
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        org.jdesktop.beansbinding.Binding binding;

        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        pCont = new javax.swing.JPanel();
        pBar = new javax.swing.JPanel();
        bAgregar = new javax.swing.JButton();
        tfBuscar = new javax.swing.JTextField();
        lBuscar = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tClientes = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        // The page panel shares this dialog's controller and receives the table and its scroll
        // pane, so page changes made there act on the same list the table shows.
        jPagePanel1 = new JPagePanel(clienteController, new JComponent[]{tClientes, jScrollPane1});

        // Closing with the window button disposes the dialog, whereas seleccionar only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar Cliente");

        pCont.setBackground(new java.awt.Color(255, 255, 255));
        pCont.setName("pCont"); // NOI18N

        pBar.setBackground(new java.awt.Color(255, 255, 255));
        pBar.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        pBar.setName("pBar"); // NOI18N

        bAgregar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        bAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/secliente/resources/add16.png"))); // NOI18N
        bAgregar.setText("Agregar (F3)");
        bAgregar.setName("bAgregar"); // NOI18N
        bAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAgregarActionPerformed(evt);
            }
        });

        tfBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tfBuscar.setName("tfBuscar"); // NOI18N
        org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${clienteController.busqueda}");
        // With text_ON_ACTION_OR_FOCUS_LOST, the search text is written to
        // clienteController.busqueda only when Enter is pressed or the field loses focus, not on
        // each keystroke.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tfBuscar, org.jdesktop.beansbinding.BeanProperty.create("text_ON_ACTION_OR_FOCUS_LOST"));
        bindingGroup.addBinding(binding);

        tfBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                tfBuscarActionPerformed(evt);
            }
        });
        tfBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                tfBuscarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                tfBuscarFocusLost(evt);
            }
        });

        lBuscar.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        lBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/jalralio/secliente/resources/search16.png"))); // NOI18N
        lBuscar.setText("Buscar:");
        lBuscar.setName("lBuscar"); // NOI18N

        javax.swing.GroupLayout pBarLayout = new javax.swing.GroupLayout(pBar);
        pBar.setLayout(pBarLayout);
        pBarLayout.setHorizontalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lBuscar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfBuscar, javax.swing.GroupLayout.DEFAULT_SIZE, 565, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bAgregar)
                .addContainerGap())
        );
        pBarLayout.setVerticalGroup(
            pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pBarLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pBarLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lBuscar)
                    .addComponent(tfBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bAgregar))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        tClientes.setFont(new java.awt.Font("Lucida Sans", 1, 12));
        tClientes.setName("tClientes"); // NOI18N
        // Fifty pixels leaves room for the two- and three-line HTML cells built by the column
        // expressions below.
        tClientes.setRowHeight(50);
        tClientes.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tClientes.getTableHeader().setReorderingAllowed(false);

        eLProperty = org.jdesktop.beansbinding.ELProperty.create("${clienteController.listaElementos}");
        // Rows come straight from clienteController.listaElementos, so changing the page or the
        // search changes what the table shows.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tClientes);
        // With an empty clave the cell is just the id; with a clave, for example id 5 and clave
        // A12, the cell becomes "<html>5<br>A12" so the clave sits on a second line.
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${empty clave == false ? '<html>' : '' }${cliId}${empty clave == false ? '<br>' : '' }${empty clave == false ? clave : '' }"));
        columnBinding.setColumnName("No. Cli");
        columnBinding.setEditable(false);
        // The name is wrapped in HTML only if a second line is needed: a representante different
        // from the name, a non-empty mail, or both, each on its own line below the name.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${representante != nombre || mail != '' ? '<html>' : ''}${nombre}${representante != nombre ? '<br>' : ''}${representante != nombre ? representante : ''}${mail != '' ? '<br>' : ''}${mail != '' ? mail : ''}"));
        columnBinding.setColumnName("Nombre/Representante");
        columnBinding.setEditable(false);
        // HTML and a line break are used only when both numbers are present; with only telefono
        // 555 the cell reads "Tel: 555", and with neither it is empty.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${empty telefono == false && empty celular == false ? '<html>' : '' }${empty telefono ? '' : 'Tel: ' }${empty telefono ? '' : telefono }${empty telefono == false && empty celular == false ? '<br>' : '' }${empty celular ? '' : 'Cel: ' }${empty celular ? '' : celular }"));
        columnBinding.setColumnName("Tel/Cel");
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${precio}"));
        columnBinding.setColumnName("#$");
        // Declaring Integer lets the table use its numeric renderer, which right-aligns the value.
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${huella}"));
        columnBinding.setColumnName("Huella");
        // A Boolean column class makes the default JTable renderer draw a checkbox, as it also
        // does for Foto below.
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${foto}"));
        columnBinding.setColumnName("Foto");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        eLProperty = org.jdesktop.beansbinding.ELProperty.create("${cliente}");
        // This READ_WRITE binding makes every row selection call setCliente, and setCliente calls
        // move the selection in turn.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, tClientes, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
        bindingGroup.addBinding(binding);

        tClientes.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tClientesMouseClicked(evt);
            }
        });
        tClientes.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tClientesKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tClientes);
        // The widths are applied only once the column binding has produced columns, so indexes 0
        // to 5 exist.
        if (tClientes.getColumnModel().getColumnCount() > 0) {
            tClientes.getColumnModel().getColumn(0).setPreferredWidth(50);
            tClientes.getColumnModel().getColumn(1).setPreferredWidth(430);
            tClientes.getColumnModel().getColumn(2).setPreferredWidth(150);
            tClientes.getColumnModel().getColumn(3).setPreferredWidth(30);
            tClientes.getColumnModel().getColumn(4).setPreferredWidth(50);
            tClientes.getColumnModel().getColumn(5).setPreferredWidth(50);
        }

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 1, 0, new java.awt.Color(205, 205, 205)));
        jPanel2.setName("jPanel2"); // NOI18N
        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 0));

        jPagePanel1.setName("jPagePanel1"); // NOI18N
        jPanel2.add(jPagePanel1);

        javax.swing.GroupLayout pContLayout = new javax.swing.GroupLayout(pCont);
        pCont.setLayout(pContLayout);
        pContLayout.setHorizontalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                    .addComponent(pBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE))
                .addContainerGap())
        );
        pContLayout.setVerticalGroup(
            pContLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pContLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 352, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(pCont, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Bindings take effect here, after every component and binding has been set up, so the
        // table is filled before pack computes the dialog's size.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void bAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bAgregarActionPerformed
        agregar();
    }//GEN-LAST:event_bAgregarActionPerformed

    private void tClientesKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tClientesKeyPressed
        // Enter picks the row only if one is selected; Backspace instead drops the selection and
        // sends the user back to the search field.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER && tClientes.getSelectedRow() != -1)
            seleccionar();
        else if(evt.getKeyCode() == KeyEvent.VK_BACK_SPACE)
        {
            tClientes.clearSelection();
            tfBuscar.requestFocus();
        }
    }//GEN-LAST:event_tClientesKeyPressed

    private void tfBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_tfBuscarActionPerformed
        // Enter in the search field moves to the table and selects the first row when there are
        // results, so a second Enter there selects that client; with no rows, focus stays in the
        // field.
        if(tClientes.getRowCount() > 0)
        {
            tClientes.requestFocusInWindow();
            tClientes.getSelectionModel().setSelectionInterval(0, 0);
        }
        else tfBuscar.requestFocus();
    }//GEN-LAST:event_tfBuscarActionPerformed

    private void tClientesMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tClientesMouseClicked
        // A double click selects only when a row is selected, so a double click on empty space
        // below the rows does nothing.
        if(evt.getClickCount() == 2 && tClientes.getSelectedRow() != -1)
            seleccionar();
    }//GEN-LAST:event_tClientesMouseClicked

    private void tfBuscarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfBuscarFocusGained
        Focus.gainFocus(evt);
    }//GEN-LAST:event_tfBuscarFocusGained

    private void tfBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_tfBuscarFocusLost
        Focus.looseFocus(evt);
    }//GEN-LAST:event_tfBuscarFocusLost
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bAgregar;
    private javax.swing.JPanel jPanel2;
    private jalralio.smodulos.comp.JPagePanel jPagePanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lBuscar;
    private javax.swing.JPanel pBar;
    private javax.swing.JPanel pCont;
    private javax.swing.JTable tClientes;
    private javax.swing.JTextField tfBuscar;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

}
