/*
 * A tab that by default reports no need to warn before it is closed.
 */
package Device.Panel;

import javafx.scene.control.Tab;

public class JClosePermissionTab extends Tab
{
    public JClosePermissionTab(String text)
    {
        super(text);
    }
    
    public boolean NeedsCloseWarning()
    {
        return false;
    }
}
