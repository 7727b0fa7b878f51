package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SD del panel de pesaje.
 */
public class JPanelSDTask extends JCommandTask {

    /**
     * Constructor de la tarea de comando SD del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSDTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SD frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Ejecuta el comando SD del panel de pesaje.
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SD with an empty body and expects a reply tagged ED, not IN.
        return protocol.Send("SD", new String(), "ED", loggable, "");   
    } // call

} // JPanelSDTask
