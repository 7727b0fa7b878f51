package Device.Panel;

import javafx.beans.value.ObservableValue;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.VBox;

public class JPanelable
{
	//Añade una imagen
	private ImageView AddImage(VBox vbox,ObservableValue<Boolean> visible_property)
	{
		ImageView image_view=new ImageView();
		image_view.visibleProperty().bind(visible_property);//Visible según visible_property
		image_view.managedProperty().bind(visible_property);//Gestionado según visible_property
		vbox.getChildren().add(image_view);
		return image_view;
	}
	//Añade una imagen desde un observable
	protected void AddImage(VBox vbox,ObservableValue<Image> image,ObservableValue<Boolean> visible_property)
	{
		// The image follows the observable for as long as the view exists.
		AddImage(vbox,visible_property).imageProperty().bind(image);
	}
	//Añade una imagen fija
	protected void AddFixImage(VBox vbox,Image image,ObservableValue<Boolean> visible_property)
	{
		AddImage(vbox,visible_property).setImage(image);
	}
}
