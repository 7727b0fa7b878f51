package Device.Panel.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando DB del panel de pesaje.
 */
public class JPanelDBTask extends JParametersCommandTask {

    /**
     * Constructor de la tarea de comando DB del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     * @param parameters Parametros de la tarea en una cadena de caracteres.
     */
    public JPanelDBTask(JProtocol protocol, JLoggable loggable, String parameters) {
        // The parameter string is kept by the base task and is sent unchanged as the body of the
        // DB frame.
        super(protocol, loggable, parameters);
    } // constructor

    /**
     * Método Call
     * @return Respuesta del protocolo de comunicacion.
     */
    @Override
    protected String call() {                                
        // Sends the DB frame with the stored parameters and expects a reply tagged IN; the empty
        // last argument is passed the same way by every panel command.
        return protocol.Send("DB", parameters, "IN", loggable, "");   
    } // call

} // JPanelDBTask
