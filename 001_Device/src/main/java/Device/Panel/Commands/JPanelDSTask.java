package Device.Panel.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando DS del panel de pesaje.
 */
public class JPanelDSTask extends JParametersCommandTask {

    /**
     * Constructor de la tarea de comando DS del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     * @param parameters Parametros de la tarea en una cadena de caracteres.
     */
    public JPanelDSTask(JProtocol protocol, JLoggable loggable, String parameters) {
        // The parameters are stored by the base task for use as the body of the DS frame.
        super(protocol, loggable, parameters);
    } // constructor

    /**
     * Método Call
     * @return Respuesta del protocolo de comunicacion.
     */
    @Override
    protected String call() {                            
        // Sends the DS frame with the stored parameters and expects a reply tagged IN.
        return protocol.Send("DS", parameters, "IN", loggable, "");   
    } // call

} // JPanelDSTask
