package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SI del panel de pesaje.
 */
public class JPanelSITask extends JCommandTask {

    /**
     * Constructor de la tarea de comando SI del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSITask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SI frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Ejecuta el comando SI del panel de pesaje.
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SI with an empty body and expects a reply tagged IN.
        return protocol.Send("SI", new String(), "IN", loggable, "");   
    } // call

} // JPanelSITask
