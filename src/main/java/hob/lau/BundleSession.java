/*
 * Declares the session operations that each session bundle must provide: create, edit, run, list,
 * replicate and delete sessions, and manage the group tree that holds session references.
 * `sessionTypes` holds a bundle-defined code that the JWT bundle sets to 2 in its constructor.
 */
package hob.lau;

import hob.tools.Bundle;
import hob.tools.PNode;

import java.awt.Frame;
import java.util.Vector;

public abstract class BundleSession extends Bundle
{
   public abstract SchemeSess createSession(int sessionType);
   public abstract void editSession(SchemeSess sData, Frame f);
   public abstract void editAllSessions(Frame f);
   public abstract RSession runSession(SchemeSess sData, PaneLaunch launcher);
   public abstract void getSessions(Vector sData, int method);
   public abstract SchemeSess getLaunchSess(int id, String mid);
   public abstract boolean canCreate(int sessionType);
   public abstract SchemeSess repSession(SchemeSess repSess, String newName);
   public abstract boolean isSessReplica(int sessId, String memberId);
   public abstract void getSessionsGroup(Vector sData, String grpName);
   public abstract void getGroupsAtLevel(Vector grpData, String level);
   public abstract void delGroup(String grpName);
   public abstract SchemeSess repSessionInGrp(SchemeSess repSess, String newName, String grpName);
   public abstract SchemeSess createSessInGrp(int sessionType, String grpName, String level);
   public abstract void delSessFromGrp(SchemeSess sData, String grpName);
   public abstract PNode createGroup(String level, String grpName);
   public abstract boolean canCreateInGrp();
   public abstract PNode getGroupNode(String grpName, PNode node);
   
   public int sessionTypes;
}
