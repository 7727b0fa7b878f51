package Device.Panel;

import Device.JCommandService;
import Device.JOnLineDevice;
import Device.Panel.Commands.JPanelDFService;
import Device.Panel.Commands.JPanelDMService;
import Device.Panel.Commands.JPanelSFService;
import Device.Panel.Commands.JPanelSMService;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import java.util.Optional;
import java.util.ResourceBundle;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.Window;

/**
 * Base for a panel's option settings, read with the SF and SM commands and written with the DF and
 * DM commands; subclasses must assign model, the options and dm_parameters before reading or
 * writing.
 */
public abstract class JOptionsConfigurationPart extends JFileablePart
{
	//Tamaño del fabricante en la respuesta del FA
	protected final static int FA_SIZE=12;
	
	//Tamaños en el comando DM
	protected final static int RELES_SIZE=1,FAULT_SIZE=1;
	/**
	 * Not final, unlike the other sizes, so it can be reassigned.
	 */
	protected static int MODEL_SIZE=12;
	
	//Comandos
	private JCommandService command_service_2;
	
	//Respuesta de FA
	private final StringProperty fa_response=new SimpleStringProperty();
	//Respuesta de mo
	protected final StringProperty mo_response=new SimpleStringProperty();

    /** Respuesta de dg */

    protected final StringProperty dg1_response = new SimpleStringProperty();

    protected final StringProperty dg2_response = new SimpleStringProperty();

    protected final StringProperty dg3_response = new SimpleStringProperty();

    protected final StringProperty dg4_response = new SimpleStringProperty();


	//Manufacturer del FA
	private final StringBinding manufacturer_fa_response_binding;
	
	//Parámetros del DF
	private final StringBinding df_parameters;
	//Parámetros del DM
	protected StringBinding dm_parameters;
	
	//Manufacturer que se muestra
	private final SimpleStringProperty manufacturer=new SimpleStringProperty();
	
	//Getters
	public SimpleStringProperty getManufacturer()
	{
		return manufacturer;
	}
	public SimpleStringProperty getModel()
	{
		return model;
	}
	public JBooleanOption getBatteryFault()
	{
		return battery_fault;
	}
	public JBooleanOption getMainSupplyFault()
	{
		return main_supply_fault;
	}
	public JBooleanOption getCommunicationsFault()
	{
		return communications_fault;
	}
	public JBooleanOption getEnclavadasFault()
	{
		return enclavadas_fault;
	}
	public JNumberOption getReles()
	{
		return reles;
	}
	
        //Modelo que se muestra
	protected SimpleStringProperty model;
	//Opciones
	//Fallo de batería
	protected JBooleanOption battery_fault;
	//Fallo alimentación
	protected JBooleanOption main_supply_fault;
	//Fallo en las comunicaciones
	protected JBooleanOption communications_fault;
	//Fallo de zonas enclavadas
	protected JBooleanOption enclavadas_fault;
	//Número de relés
	protected JNumberOption reles;
	
	//Constructor
	public JOptionsConfigurationPart(JOnLineDevice device,JLoggable loggable)
	{
		super(device,loggable);
		
		//Binding para el manufacturer del FA
		manufacturer_fa_response_binding=new StringBinding()
		{
			{
				bind(fa_response);
			}
			protected String computeValue()
			{
				try
				{
					// Takes the first FA_SIZE characters; a reply shorter than 12 characters gives
					// an empty manufacturer rather than a partial one.
					return fa_response.getValueSafe().substring(0,FA_SIZE);
				}
				catch(IndexOutOfBoundsException ex)
				{
					return "";
				}
			}
		};
		manufacturer_fa_response_binding.addListener(new ChangeListener<String>()
		{
			@Override
			public void changed(ObservableValue observable,String oldValue,String newValue)
			{
				// Copies into manufacturer, not a bind, so Load and the file wrapper can still set
				// manufacturer directly; the next FA reply overwrites it.
				manufacturer.setValue(newValue);
			}
		});
		
		//Binding para los parámetros del DF
		df_parameters=new StringBinding()
		{
			{
				// Bound to the displayed manufacturer, not to the FA reply, so a value loaded from
				// file or edited is what DF writes.
				bind(manufacturer);
			}
			protected String computeValue()
			{
				return manufacturer.getValue();
			}
		};
	}
	
	@Override
	public void ReadOptions(JProgressBarAction progress_bar_action)
	{
		//Se crea y se lanza el servicio de lectura del FA
		command_service_1=new JPanelSFService(device.getProtocol(),fa_response,loggable);
		// Read receives the DF parameters as they are before this reply arrives.
		Read(df_parameters.getValueSafe(),fa_response,command_service_1);
		
		//Se crea y se lanza el servicio de lectura
		command_service_2=new JPanelSMService(device.getProtocol(),mo_response,loggable,progress_bar_action);
		// dm_parameters is set by the subclass; if it is still null here, this throws.
		Read(dm_parameters.getValue(),mo_response,command_service_2);
	}
	
	@Override
	public void WriteOptions(JProgressBarAction progress_bar_action,Window window)
	{
		//Si cumple EN54 o confirmado se escribe
		if(EN54Alert(window))
		{
			//Servicio del DF
			command_service_1=new JPanelDFService(device.getProtocol(),new SimpleStringProperty(),loggable,df_parameters.getValue());
			// The DF and DM services are started one after the other without waiting, so the two
			// writes may overlap.
			command_service_1.start();
			
			//Servicio del DM
			command_service_2=new JPanelDMService(device.getProtocol(),new SimpleStringProperty(),loggable,dm_parameters.getValue(),progress_bar_action);
			command_service_2.start();
		}
		else
		{
			// Stops the progress bar when the user cancels, since neither write service will
			// finish it.
			progress_bar_action.Stop();
		}
	}
	
	protected void Load(JOptionsConfigurationPartXMLWrapper wrapper)
	{
		//Modelo
		manufacturer.set(wrapper.getManufacturer());
		model.set(wrapper.getModel());
		//Fallo de alimentación
		main_supply_fault.set(wrapper.getMainSupplyFault());
		//Fallo de bateria
		battery_fault.set(wrapper.getBatteryFault());
		//Fallo en comunicaciones
		communications_fault.set(wrapper.getCommunicationsFault());
		//Enclavadas
		enclavadas_fault.set(wrapper.getLatchedFault());
		//Reles
		reles.set(wrapper.getRelays());
	}
	
	/**
	 * Returns true straight away when the options meet EN54; otherwise only an explicit OK lets
	 * the write go ahead, and closing the dialog counts as cancel.
	 */
	private boolean EN54Alert(Window window)
	{
		if(!IsEN54())
		{
			Alert alert=new Alert(Alert.AlertType.WARNING,"",ButtonType.OK,ButtonType.CANCEL);
			alert.initOwner(window);
			alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("WRITE"));
			alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("DOESN'T MEET EN54"));
			alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("DON'T CHANGE VALUES WITHOUT AUTHORIZATION"));
			Optional<ButtonType> result=alert.showAndWait();
			return result.isPresent() && result.get()==ButtonType.OK;
		}
		else
		{
			return true;
		}
	}
	
	protected boolean IsEN54()
	{
		// EN54 here means both the battery fault and the main supply fault options are on; the
		// other options do not count.
		return battery_fault.getValue() && main_supply_fault.getValue();
	}
}
