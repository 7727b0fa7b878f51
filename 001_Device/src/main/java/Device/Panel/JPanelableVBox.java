/*
 * Vertical box that stretches children to full width, centred, with 5-pixel padding and spacing.
 */
package Device.Panel;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.layout.VBox;

public class JPanelableVBox extends VBox
{
	public JPanelableVBox()
	{
		setFillWidth(true);
		setAlignment(Pos.CENTER);
		setPadding(new Insets(5,5,5,5));
		setSpacing(5);
	}
}
