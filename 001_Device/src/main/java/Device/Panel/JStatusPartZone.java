package Device.Panel;

import Led.JLed;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.StringProperty;
import javafx.scene.control.TitledPane;
import javafx.scene.image.Image;

/**
 * Status of one zone. Each zone takes Z_SIZE characters of the ES reply: alarm at offset 0, fault
 * at 1, mode at 2.
 */
public class JStatusPartZone extends JMonitorable
{
	//Tipos de datos enviados a los bindings
	public enum JAlarmValue
	{
		NONE,DETECTOR,PULSADOR;
	}
	public enum JModeValue
	{
		DISABLED,TEST,NORMAL;
	}
	
	//Offsets y tamaño
	public final static int ZA_OFFSET=0,ZF_OFFSET=1,ZE_OFFSET=2,Z_SIZE=3;
	
	//Getters
	public ObjectBinding<JLed.JStatus> getFaultLed()
	{
		return fault_led;
	}
	public ObjectBinding<JLed.JStatus> getAlarmLed()
	{
		return alarm_led;
	}
	
	//Bindings para los leds de alarma y averia
	private final ObjectBinding<JLed.JStatus> fault_led;
	private final ObjectBinding<JLed.JStatus> alarm_led;
	//Binding para obtener el tipo de alarma
	private final ObjectBinding<JAlarmValue> alarm;
	//Visibilidad de imagen de alarma
	private final BooleanBinding alarm_visible;
	//Binding de imagen de alarma
	private final ObjectBinding<Image> alarm_image;
	//Modo de la zona
	protected final ObjectBinding<JModeValue> mode;
	
	//Constructor
	public JStatusPartZone(StringProperty es_response,StringProperty el_response,int index,int max_num_zones)
	{
		//Se llama al constructor padre con la secuencia (offset) según el índice
		//Se añade 1 al offset correspondiente al estado global
		super(es_response,index*Z_SIZE+1);
		
		//Alarm binding
		alarm=new ObjectBinding<JAlarmValue>()
		{
			{
				bind(es_response);
			}
			protected JAlarmValue computeValue()
			{
				try
				{
					//Se obtiene el octeto de la secuencia de estado correspondiente
					String parameter=es_response.getValueSafe().substring(index*Z_SIZE+ZA_OFFSET,index*Z_SIZE+ZA_OFFSET+1);

					// "1" is a detector alarm, "2" a manual call point; anything else, or a reply
					// too short for this zone, counts as no alarm.
					if(parameter.equalsIgnoreCase("1"))
					{
						return JAlarmValue.DETECTOR;
					}
					else if(parameter.equalsIgnoreCase("2"))
					{
						return JAlarmValue.PULSADOR;
					}
					else
					{
						return JAlarmValue.NONE;
					}
				}
				catch(IndexOutOfBoundsException ex)
				{
					return JAlarmValue.NONE;
				}
			}
		};
		
		//Mode binding
		mode=new ObjectBinding<JModeValue>()
		{
			{
				bind(es_response);
			}
			protected JModeValue computeValue()
			{
				try
				{
					//Se obtiene el octeto de la secuencia de estado correspondiente
					String parameter=es_response.getValueSafe().substring(index*Z_SIZE+ZE_OFFSET,index*Z_SIZE+ZE_OFFSET+1);

					// "1" is test, "0" disabled; anything else, or a short reply, is treated as
					// normal.
					if(parameter.equalsIgnoreCase("1"))
					{
						return JModeValue.TEST;
					}
					else if(parameter.equalsIgnoreCase("0"))
					{
						return JModeValue.DISABLED;
					}
					else
					{
						return JModeValue.NORMAL;
					}
				}
				catch(IndexOutOfBoundsException ex)
				{
					return JModeValue.NORMAL;
				}
			}
		};
		
		//Fault led
		//Se corresponde con máx número de zonas+índice
		fault_led=new JLedBinding(el_response,max_num_zones+index);
		//Alarm led
		alarm_led=new JLedBinding(el_response,index);
		
		//Alarm visible binding
		alarm_visible=new BooleanBinding()
		{
			{
				bind(alarm);
			}
			protected boolean computeValue()
			{
				return alarm.getValue()!=JAlarmValue.NONE;
			}
		};
		
		//Alarm image binding
		alarm_image=new ObjectBinding<Image>()
		{
			{
				bind(alarm);
			}
			protected Image computeValue()
			{
				switch(alarm.getValue())
				{
					case DETECTOR:
						return new Image(getClass().getResource("resources/detector.png").toString());
					// Covers PULSADOR and NONE; for NONE the image is hidden through
					// alarm_visible.
					default:
						return new Image(getClass().getResource("resources/switch.png").toString());
				}
			}
		};
	}
	
	public void SetPanel(TitledPane pane)
	{
		//Visible si se cumple cualquiera de las visibilidades afectadas
		pane.visibleProperty().bind(fault_visible.or(alarm_visible));
		
		//Se crea un vbox para meter en él el panel
		JPanelableVBox vbox=new JPanelableVBox();
		//Se usa el método del padre para añadir cada parte
		super.SetPanel(vbox);
		
		//Imagen de alarma
		AddImage(vbox,alarm_image,alarm_visible);
		
		//Se añade al panel
		pane.setContent(vbox);
	}
}
