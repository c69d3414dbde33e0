package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * Scheme for logon settings. Is serializable and can be loaded / saved to
 * disk since it is a PNode by itself. The derived scheme must provide one
 * single constructor, that calls super().
 */
public final class SchLogon extends SchemeJWT implements Serializable {
    /******************** constants ********************/

    /******************** members ********************/
    public boolean logAuto; // automatic logon ?

    public boolean useHOB; // use Workstation Profile ?

    public boolean useSSO; // use single signon ?

    /**
     * Per the comment in onDefault, false means the user name is queried.
     */
    public boolean bNotQueryUsr; // query user name ?

    public String usrNme; // user name

    public String pwd; // password clear text (for export)

    public String pwenc; // encrypted password

    public String domain; // domain name

    public int compNmeTyp; // which computer name do we send ?

    public String custCompNme; // custom computer name

    /******************** construction / initialisation ********************/
    /**
     * Constructor.
     */
    public SchLogon() {
        super((short) 2);
    }

    /**
     * Sets default values.
     */
    @Override
    public void onDefault() {
        // show login dialogs
        logAuto = false;

        // don't use Workstation Profile
        useHOB = false;

        // default: don't use single signon
        useSSO = false;

        // query user name?
        bNotQueryUsr = false;

        // no username
        usrNme = "";

        // password
        pwenc = "";

        // no domain name
        domain = "";

        // default computer name as logon source
        compNmeTyp = 0;
        // pwenc is reset here but pwd is not; pwd keeps whatever value it already holds.
        custCompNme = "";
    }

    /**
     * Save to disk.
     */
    public void save(PNode node, boolean dspDefault) throws InvocationTargetException,
            IllegalAccessException {
        // call super
        super.save(node, new SchLogon(), dspDefault);
    }
}
