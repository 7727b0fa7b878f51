package Device.Panel;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

/**Opción de texto */
public class JStringOption extends SimpleStringProperty
{
        /**Binding asociado a la respuesta */

	private final StringBinding response_binding;
	
	//Constructor
	public JStringOption(StringProperty response,int offset,int size)
	{
		super();
		
		//Binding de la parte de respuesta donde está el parámetro
		response_binding=new StringBinding()
		{
			{
				bind(response);
			}
			protected String computeValue()
			{
				String temp;
				try
				{
					temp=response.getValueSafe().substring(offset,offset+size);
				}
				catch(IndexOutOfBoundsException ex)
				{
					temp="";
				}
				//Se sustituyen los caracteres que no se pueden mostrar en la cadena
				temp=temp.replace("\u0005","[");
				temp=temp.replace("\u0006","]");
				return temp;
			}
		};
		response_binding.addListener(new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue observable,String oldValue,String newValue)
			{
				setValue(newValue);
			}
		});
	}
	
	//Copia el texto del TextField en la opción, y la opción en el texto del TextField
	public void SetTextFieldString(TextField text_field)
	{
		text_field.textProperty().addListener(new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue observable,String oldValue,String newValue)
			{
				setValue(newValue);
			}
		});
		
		addListener(new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue observable,String oldValue,String newValue)
			{
				text_field.setText(newValue);
			}
		});
	}
    
}
