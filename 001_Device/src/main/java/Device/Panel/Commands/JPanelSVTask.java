package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de lectura SV del panel de pesaje.
 */
public class JPanelSVTask extends JCommandTask {

    /**
     * Constructor de la tarea de lectura SV del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSVTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SV frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SV with an empty body and expects a reply tagged VA.
        return protocol.Send("SV", new String(), "VA", loggable, "");   
    } // call

} // JPanelSVTask
