package Device.Panel;

/**Tab con advertencia de cierre */
public class JWarningClosePermissionTab extends JClosePermissionTab
{
	/** Constructor */
        public JWarningClosePermissionTab(String text)
	{
		super(text);
	}
	
	/**
	 * Closing this tab always asks for confirmation.
	 */
	@Override
	public boolean NeedsCloseWarning()
	{
		return true;
	}
}
