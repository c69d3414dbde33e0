package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.CHM;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Vector;

/**
 * Scheme for application agent. Is serializable and can be loaded / saved to
 * disk since it is a PNode by itself. The derived scheme must provide one
 * single constructor, that calls super().
 */
public final class SchConn extends SchemeJWT implements Serializable {
    /******************** constants ********************/

    /******************** members ********************/
    public boolean wtsEnable; // ls enable ?

    public int connType; // connection type: 0 for direct, 1 for web

    public boolean useSOCKS; // who does socks rlay ?

    public boolean bRuntime; // use runtime os cluster to load bal. ?

    public String srvAddr; // server address

    public int srvPort; // server port

    public boolean ssl; // server use ssl ?

    public int iProxyType; // 0 - http, 1 - wts

    public int brSrvChoice; // 0 - explizit, 1 - browse, 2 - cluster

    public int iLoadBalType; // 0 = builtin, 1 = VisEngine

    public int wtsPort; // wts bootstrap http port

    public transient Vector srvList; // server list

    public int lsSrvChoice; // 0 - explizit, 1 - cluster

    public transient Vector wspList; // WSP gateway list

    public int wspSrvChoice; // 0 - explizit, 1 - cluster

    public boolean wspInherit; // inherit defaults from u/http scheme ?

    public boolean wspPromptGate; // allow substitution of wsp gateway ?

    public String wspGateName; // wanted gateway(s) (';' delim)

    public String httpHostName; // HTTP host name

    public String httpPort; // HTTP port

    public int proxySet; // proxy server settings

    public boolean opCompress; // compress data from/to server and client

    public boolean opQEvt; // deferred keyhook call

    public String diskCache; // disk cache size (KByte)

    public String memCache; // memory cache size (KByte)

    public int stType; // what starts as SHELL / APP?

    public String stApp; // command line / appl handle

    public String stStartIn; // start in

    public Vector appList; // list of known applications

    public boolean bClientSet; // use client settings?

    public boolean bAutoCreate; // auto-create scheme?

    public boolean boc_vmwhv_runtime; //use vmwhv runtime?

    public String strc_vmwhv_address; //vmwhv webcalc address

    public Vector dsc_rdg_list; //list of RDGWs

    /**
     * Constructor.
     */
    public SchConn() {
        // Each scheme class passes its own number to the super constructor: 1 here, and 2, 3, 6
        // and 8 in the other schemes.
        super((short) 1);
    }

    /**
     * Load scheme. Overrides basic load to do a fixup.
     */
    @Override
    public void load(PNode node) throws ClassNotFoundException, IllegalAccessException,
            InstantiationException, InvocationTargetException {
        // call super
        super.load(node);

        // schemes of version 0: no gateway prompt if a gateway name is set
        if (imc_version == 0)
            if (wspPromptGate && wspGateName != null) {
                // A version 0 scheme that already names a gateway is loaded without the gateway
                // prompt.
                wspPromptGate = false;
                // Marks the scheme modified, since its values no longer match what was read.
                dirty = true;
            }

        // reinstate lists
        srvList = CHM.deserStrucVec(node.getNode("srvList"), new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" });
        // The gateway list lives under the node "gateList", not under its field name. save must
        // use the same node names and the same class and key arrays.
        wspList = CHM.deserStrucVec(node.getNode("gateList"), new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" });
        dsc_rdg_list = CHM.deserStrucVec(node.getNode("rdgList"), new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" });
    }

    /**
     * Save to disk.
     */
    public void save(PNode node, boolean dspDefault) throws InvocationTargetException,
            IllegalAccessException {
        // call super
        super.save(node, new SchConn(), dspDefault);

        // store lists
        CHM.serStrucVec(node.getNode("srvList"), srvList, new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" }, dspDefault);
        CHM.serStrucVec(node.getNode("gateList"), wspList, new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" }, dspDefault);
        CHM.serStrucVec(node.getNode("rdgList"), dsc_rdg_list, new Class[] { String.class,
                Integer.class }, new String[] { "host", "port" }, dspDefault);
    }

    /**
     * Sets default values.
     */
    @Override
    public void onDefault() {
        // vector are not read by setDefaults
        if (srvList == null)
            srvList = new Vector();
        else
            srvList.removeAllElements();
        // Existing vectors are emptied in place rather than replaced, so any other holder of the
        // same Vector also sees an empty list.
        if (wspList == null)
            wspList = new Vector();
        else
            wspList.removeAllElements();
        if (dsc_rdg_list == null)
            dsc_rdg_list = new Vector();
        else
            dsc_rdg_list.removeAllElements();

        // initially, use wts name resolution
        wtsEnable = true;

        // defaut port
        wtsPort = 4095;

        // connection type
        connType = 0;

        useSOCKS = false;

        bRuntime = false;

        srvAddr = "";

        srvPort = 3389;

        ssl = false;

        // 1 selects wts, per the value list on iProxyType.
        iProxyType = 1;

        brSrvChoice = 0;

        lsSrvChoice = 0;

        opCompress = true;

        opQEvt = false;

        diskCache = "0";

        // Cache sizes are strings in KByte: no disk cache, and 8000 KByte, about 7.8 MByte, of
        // memory cache.
        memCache = "8000";

        wspSrvChoice = 0;

        wspInherit = true;

        // load turns this off again for version 0 schemes that name a gateway.
        wspPromptGate = true;

        httpHostName = "";

        httpPort = "8080";

        proxySet = 0;

        stType = 0;

        stApp = "";

        stStartIn = "";

        // wspGateName, iLoadBalType, appList, bClientSet, bAutoCreate and strc_vmwhv_address are
        // not set here and keep their current values.
        boc_vmwhv_runtime = true;

    }

}
