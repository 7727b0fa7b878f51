package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de lectura EV del panel de pesaje.
 */
public class JPanelEVTask extends JCommandTask {

    /**
     * Constructor de la tarea de lectura EV del panel de pesaje.
     * <br> Parametros del constructor:
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelEVTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface, because the EV frame
        // carries no data.
        super(protocol, loggable);
    } // constructor

    /**
     * Método call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends EV with an empty body and expects a reply tagged IN.
        return protocol.Send("EV", new String(), "IN", loggable, "");   
    } // call

} // JPanelEVTask
