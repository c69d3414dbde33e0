// Lists the sessions of a running launcher through its remote-control service (the client
// library hob.dhom.DhomClient) and starts the session of the given id:
//   java -cp target/classes examples/DhomList.java [ID [TYPE [OWNER]]]
// TYPE: 0 display, 1 printer, 2 JWT, 3 FTP; OWNER: the owner's member id (default: this user)
import hob.dhom.DhomClient;
import hob.dhom.IdhomClient;
import hob.tools.CHM;
import hob.tools.PNode;

public class DhomList implements IdhomClient
{
	public void onNotify(short cmd, PNode pnNotify, byte[] rawData)
	{
	}

	public void onDisconnect()
	{
	}

	public static void main(String[] args)
	{
		// the user's folder, where the launcher publishes its port
		CHM.setSysParam(new String[0], null);
		DhomClient client = new DhomClient(new DhomList(), CHM.m_OurHome);
		if (!client.connectEx("H_DHOM_JTERM", 0x100f))
		{
			System.out.println("No launcher is running.");
			System.exit(1);
		}
		PNode list = new PNode();
		client.sendCmd((short) 1, new PNode(), list);
		for (int i = 0; i < list.readInt("Cnt", 0); i++)
		{
			PNode s = list.getNode(Integer.toString(i));
			System.out.println("ID " + s.readInt("ID", 0) + "  type " + s.readInt("Typ", 0) + "  owner " + s.readString("LO", "")
				+ "  state " + s.readInt("State", 6) + "  " + s.readString("Name", ""));
		}
		if (args.length > 0)
		{
			PNode params = new PNode();
			params.writeString("ID", args[0], null);
			params.writeString("Typ", args.length > 1 ? args[1] : "0", null);
			params.writeString("LO", args.length > 2 ? args[2] : System.getProperty("user.name"), null);
			PNode reply = new PNode();
			client.sendCmd((short) 3, params, reply);
			System.out.println("start " + args[0] + ": " + (reply.readBool("Res", false) ? "started, port " + reply.readInt("Port", 0)
				: "no terminal session started (JWT and FTP sessions start but answer false)"));
		}
		client.disconnect();
		System.exit(0);
	}
}
