package hob.jwt;

import hob.tools.AHM;
import hob.tools.CHM;
import hob.tools.MList;
import hob.tools.MessageDialog;
import hob.tools.ProveAid;
import hob.tools.ProveException;
import hob.tools.Proveable;
import hob.tools.TFHandler;

import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import symantec.itools.awt.BorderPanel;

public class DlgAddLsServ extends Dialog implements ActionListener, WindowListener
{
    protected ResourceBundle resJWT = null;
    protected ResourceBundle resTools = null;
    protected MList mList;
    private boolean isAdd;
    private Proveable pg;
    protected TextField server;
    protected TextField port;
    protected Button add;
    protected Button addCl;
    protected Button cancel;


    /**
    * Creates an instance of the <I>Add/Edit Server</I> modal dialog
    * @param pg The parent container which implements <I>Proveable</I>
    * @param mList The list holding server names and ports
    * @param isAdd Defines whether <I>Add</I> or <I>Edit</I> Operation is requested
    */
    public DlgAddLsServ(Proveable pg, MList mList, boolean isAdd)
    {
        super(AHM.getNearestFrame((Component)pg), true);

        this.isAdd = isAdd;
        this.mList = mList;
        this.pg = pg;

        // Get the resources bundles
        try
        {
            resJWT = CHM.getResourceBundle("hob.jwt.res.RcJwt");
            resTools = CHM.getResourceBundle("hob.tools.res.ResTools");
        }
        catch (MissingResourceException e)
        {
            System.err.println("MessageDialog - " + e.getLocalizedMessage());
        }

        // Create interface
        onAddComps();

        // Retrieve server name and port from list box
        onCarry();
    }

    /**
    * This is the method where a subclass should construct the GUI that appears
    * onscreen of its dialog.
    */
    public void onAddComps()
    {
        // Set dialog properties
        setTitle(isAdd?getResString("\u1401"):getResString("\u131a"));
        setSize(CHM.getResourceDim(resJWT, "\u171f"));
        setBackground(SystemColor.control);
        setLayout(new GridBagLayout());

        // Create Constraints
        GridBagConstraints gbc = new GridBagConstraints();

        // Create border panel
        BorderPanel bp = new BorderPanel(0);

        // Set constraints
        gbc.weightx = 5;
        gbc.weighty = 3;
        gbc.gridwidth = gbc.REMAINDER;
        gbc.gridheight = gbc.RELATIVE;
        gbc.insets = new Insets(6, 6, 6, 6);
        gbc.fill = gbc.BOTH;

        // Add to dialog
        add(bp, gbc);

        // Create border panel layout
        bp.setLayout(new GridBagLayout());

        // Create server name label
        Label serLab = new Label(getResString("\u1706"));

        // Set constraints
        gbc.weighty = 0;
        gbc.weightx = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.fill = gbc.HORIZONTAL;
        gbc.insets = new Insets(5, 6, 5, 6);
        gbc.gridwidth = gbc.RELATIVE;

        // Add to border panel
        bp.add(serLab, gbc);

        // Create server name Textfield
        server = new TextField();

        // Register the server name Textfield
        TFHandler.register(server, 0, 128);

        // Set constraints
        gbc.weightx = 1;
        gbc.gridwidth = gbc.REMAINDER;

        // Add to border panel
        bp.add(server, gbc);

        // Create port label
        Label portLab = new Label(getResString("\u1730"));

        // Set constraints
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.gridheight = gbc.RELATIVE;
        gbc.insets.right = 5;

        // Add to border panel
        bp.add(portLab, gbc);

        // Create port Textfield
        port = new TextField();

        // Register the port Textfield
        TFHandler.register(port, 1, 5);

        // Set constraints
        gbc.weightx = 1;
        gbc.gridwidth = gbc.REMAINDER;

        // Add to border panel
        bp.add(port, gbc);

        // Set constraints
        gbc.weightx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = gbc.REMAINDER;

        // Creating the add and add/close buttons
        if (isAdd)
        {
            add = new Button(getResString("\u1401"));
            add(add, gbc);

            addCl = new Button(getResString("\u1755"));
            add(addCl, gbc);
        }
        else
        {
            add = new Button(getResString("\u1402"));
            add(add, gbc);

            addCl = new Button(getResString("\u1756"));
            add(addCl, gbc);
        }
        // Creating the Cancel button
        cancel = new Button(getResString("\u001a"));

        // Set constraints
        gbc.gridwidth = gbc.REMAINDER;
        gbc.anchor = gbc.NORTH;
        add(cancel, gbc);

        // Add action listeners to buttons
        add.addActionListener(this);
        addCl.addActionListener(this);
        cancel.addActionListener(this);

        // Add window listeners to dialog
        addWindowListener(this);
    }

    public final void onCarry()
    {
         // Edit mode
         if (!isAdd && mList != null)
         {
              server.setText(mList.getCellText(mList.getSelectedRow(), 0));
              port.setText(mList.getCellText(mList.getSelectedRow(), 1));
         }
    }

    /**
    * Checks the entered server name and port.
    * @throws ProveException If a field is empty, the port is invalid or the
    *                        server and port are already in the list
    */
    public void onProve() throws ProveException
    {
        // Server name empty
        if (server.getText().equals(""))
        {
            // Throw exception
            throw new ProveException(CHM.getResourceString(resTools, "\u0503"), server);
        }

        // Port empty
        if (port.getText().equals(""))
        {
            // Throw exception
            throw new ProveException(CHM.getResourceString(resTools, "\u0503"), port);
        }

        // Prove int
        ProveAid.proveIntFld(port, 0, 65535);

        // Check for previous server name in list
        for (int i = 0; i < mList.getNumberOfRows(); i++)
        {
            // Server name is already in the list box
            if (mList.getCellText(i, 0).equals(server.getText()) && mList.getCellText(i, 1).equals(port.getText()) && (isAdd || i != mList.getSelectedRow()))
            {
                // Throw exception
                throw new ProveException(CHM.msgFormat(getResString("\u0005"), new String[] {server.getText()}), server);
            }
        }
    }

    /**
    * Process action events sent to the subclasses of this object. This
    * includes button and text field events.
    * @param e The action event to be handled
    */
    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource().equals(add))
        {
            try
            {
                // Prove data
                onProve();

                // Server name is valid add it to list
                mList.addCell(isAdd?mList.getNumberOfRows():mList.getSelectedRow(), 0, server.getText());
                mList.addCell(isAdd?mList.getNumberOfRows() - 1:mList.getSelectedRow(), 1, port.getText());

                // Set owner dirty
                pg.setDirty(true);
            }
            catch (ProveException pe)
            {
                // Signal error
                MessageDialog.messageBox(add, pe.getLocalizedMessage(), 131073);

                // Focus to add
                requestFocus();
                add.requestFocus();
            }
        }

        else if (e.getSource().equals(addCl))
        {
            try
            {
                // Prove data
                onProve();

                // Server name is valid add it to list
                mList.addCell(isAdd?mList.getNumberOfRows():mList.getSelectedRow(), 0, server.getText());
                mList.addCell(isAdd?mList.getNumberOfRows() - 1:mList.getSelectedRow(), 1, port.getText());

                // Make owner dirty
                pg.setDirty(true);

                // Close dialog
                dispose();
            }
            catch (ProveException pe)
            {
                // Signal error
                MessageDialog.messageBox(add, pe.getLocalizedMessage(), 131073);

                // Focus to add
                requestFocus();
                add.requestFocus();
            }
        }
        else if (e.getSource().equals(cancel))
        {
             dispose();
        }

    }

    /**
    * Closes the dialog when the window is being closed
    */
    public final void windowClosing(WindowEvent we)
    {
        // Close the window
        dispose();
    }

    /**
    * Does nothing
    */
    public void windowIconified(WindowEvent we){}

    /**
    * Does nothing
    */
    public void windowClosed(WindowEvent we){}

    /**
    * Does nothing
    */
    public void windowOpened(WindowEvent we){}

    /**
    * Does nothing
    */
    public void windowDeiconified(WindowEvent we){}

    /**
    * Does nothing
    */
    public void windowActivated(WindowEvent we){}

    /**
    * Does nothing
    */
    public void windowDeactivated(WindowEvent we){}

    private String getResString(String ref)
    {
        // Get resource string
        return CHM.getResourceString(resJWT, ref);
    }
}
