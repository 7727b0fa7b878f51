package Device.Panel.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando DD del panel de pesaje.
 */
public class JPanelDDTask  extends JParametersCommandTask {

    /**
     * Constructor de la tarea de comando DD del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     * @param parameters Parametros de la tarea en una cadena de caracteres.
     */
    public JPanelDDTask(JProtocol protocol, JLoggable loggable, String parameters) { 
        // The parameters are stored by the base task and later go out as the body of the DD frame.
        super(protocol, loggable, parameters);
    } // constructor

    /**
     * Método Call
     * @return Respuesta del protocolo de comunicacion.
     */
    @Override
    protected String call() {
        // Sends the DD frame with the stored parameters; the reply tag is IN, the same tag DB, DF,
        // DM and DS expect.
        return protocol.Send("DD", parameters, "IN", loggable, "");   
    } // call

} // JPanelDDTask
