package hob.tools;

/**
 * A dialog or page driven by ProveAid.
 */
public interface Proveable
{
	public boolean isDirty();

	public void setDirty(boolean dirty);

	/** Builds the components. */
	public void onAddComps();

	/** Fills the fields (load true) or stores their values (load false). */
	public void onCarry(boolean load);

	/** Checks the fields. */
	public void onProve() throws ProveException;

	/** Enables and disables components. */
	public void onGreyComps();
}
