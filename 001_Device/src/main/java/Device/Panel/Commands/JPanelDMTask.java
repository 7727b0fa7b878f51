package Device.Panel.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando DM del panel de pesaje.
 */
public class JPanelDMTask extends JParametersCommandTask {

    /**
     * Constructor de la tarea de comando DM del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     * @param parameters Parametros de la tarea en una cadena de caracteres.
     */
    public JPanelDMTask(JProtocol protocol, JLoggable loggable, String parameters) {
        // The parameters are kept by the base task to be used as the body of the DM frame.
        super(protocol, loggable, parameters);
    } // constructor

    /**
     * Método Call
     * @return Respuesta del protocolo de comunicacion.
     */
    @Override
    protected String call() {               
        // Sends the DM frame with the stored parameters and expects a reply tagged IN.
        return protocol.Send("DM", parameters, "IN", loggable, "");   
    } // call

} // JPanelDMTask
