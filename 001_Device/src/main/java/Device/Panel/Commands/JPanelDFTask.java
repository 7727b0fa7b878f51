package Device.Panel.Commands;

import Device.JParametersCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando DF del panel de pesaje.
 */
public class JPanelDFTask extends JParametersCommandTask {

    /**
     * Constructor de la tarea de comando DF del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     * @param parameters Parametros de la tarea en una cadena de caracteres.
     */
    public JPanelDFTask(JProtocol protocol, JLoggable loggable, String parameters) {
        // The parameter string goes to the base task without any change or check.
        super(protocol, loggable, parameters);
    } // constructor

    /**
     * Método Call
     * @return Respuesta del protocolo de comunicacion.
     */
    @Override
    protected String call() {                            
        // Sends the DF frame with the stored parameters and waits for a reply tagged IN.
        return protocol.Send("DF", parameters, "IN", loggable, "");   
    } // call

} // JPanelDFTask
